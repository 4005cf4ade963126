/*
 * Edits a user profile: the name, the gender and four avatar colors, with removal for existing
 * users. The profile comes through the intent into the presenter. The gender images, the color
 * swatches and the remove button forward their clicks to it. The UserListener methods redraw the
 * name field, gender images, avatars and swatches. The name is saved only on confirm, and only if
 * it is not empty.
 */
package org.welletra.weightanalyzer.ui.activities;

import android.graphics.Color;
import android.support.v7.widget.AppCompatImageView;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import org.welletra.weightanalyzer.R;
import org.welletra.weightanalyzer.app.MyApplication;
import org.welletra.weightanalyzer.data.DataProvider;
import org.welletra.weightanalyzer.model.UserProfile;
import org.welletra.weightanalyzer.presenter.analysis.ProfilePresenter;
import org.welletra.weightanalyzer.events.UserListener;
import org.welletra.weightanalyzer.ui.dialogs.ColorPickerDialog;
import org.welletra.weightanalyzer.ui.views.AvatarView;
import org.welletra.weightanalyzer.utils.EnumLookup;

public class ViewUserActivity extends BaseActivity implements UserListener {
    @BindView(R.id.boy_avatar) View boy_avatar;
    @BindView(R.id.girl_avatar) View girl_avatar;

    @BindView(R.id.img_profile_female) AppCompatImageView img_profile_female;
    @BindView(R.id.img_profile_male) AppCompatImageView img_profile_male;
    @BindView(R.id.ed_username) EditText ed_username;

    @BindView(R.id.avatar_set_color_1) AppCompatImageView avatar_set_color_1;
    @BindView(R.id.avatar_set_color_2) AppCompatImageView avatar_set_color_2;
    @BindView(R.id.avatar_set_color_3) AppCompatImageView avatar_set_color_3;
    @BindView(R.id.avatar_set_color_4) AppCompatImageView avatar_set_color_4;

    @BindView(R.id.layout_profile_sex) View layout_profile_sex;
    @BindView(R.id.hr_profile_sex) View hr_profile_sex;
    @BindView(R.id.txt_profile_sex) TextView txt_profile_sex;

    @BindView(R.id.layout_user_remove) View layout_user_remove;
    @BindView(R.id.btn_remove) View btn_remove;
    /**
     * onSexChanged indexes this array by Gender ordinal, so its order must follow the enum's
     * declaration order. It is read when the activity is constructed, so the app component must be
     * ready by then.
     */
    private final String[] sexNames = MyApplication.getAppComponent().getResourceManager().getStringArray(R.array.array_sex);
    /**
     * Both avatars exist at the same time: onSexChanged shows only the one matching the gender,
     * and onColorsChanged colors both.
     */
    private AvatarView boyAvatarView;
    private AvatarView girlAvatarView;
    ProfilePresenter presenter;

    @Override
    protected void setupState(){
        setLayoutId(R.layout.activity_view_user);
        setTag(ViewUserActivity.class.getSimpleName());
    }

    @Override
    protected void initViews(){
        // The profile arrives as the "data" extra, and a missing "sub_data" flag defaults to true.
        presenter.setProfile((UserProfile) getIntent().getSerializableExtra("data"), getIntent().getBooleanExtra("sub_data", true));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_close_white_24dp);

        btn_remove.setOnClickListener(this);
        img_profile_female.setOnClickListener(this);
        img_profile_male.setOnClickListener(this);
        avatar_set_color_1.setOnClickListener(this);
        avatar_set_color_2.setOnClickListener(this);
        avatar_set_color_3.setOnClickListener(this);
        avatar_set_color_4.setOnClickListener(this);

        // onColorsChanged uses these wrappers, so they must exist before any color update reaches
        // the screen.
        boyAvatarView = new AvatarView(boy_avatar);
        girlAvatarView = new AvatarView(girl_avatar);
    }

    @Override
    protected void refreshData() { }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.nothing, R.anim.slide_out_to_bottom);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        switch (id) {
            case android.R.id.home: {
                onBackPressed();
                return true;
            }
            case R.id.ic_confirm : {
                // An empty name keeps the screen open and saves nothing. Otherwise the typed name
                // is written, notification runs, and the screen closes.
                if (!ed_username.getText().toString().isEmpty()) {
                    presenter.setName(ed_username.getText().toString());
                    onTriggered();
                    onBackPressed();
                }
                return true;
            }
        }
        return true;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.view_menu, menu);
        return true;
    }

    private void onTriggered(){
    }

    @Override
    protected void releaseResources(){
    }

    // Called when the remove button is pressed.
    private void removeUser(){
        presenter.deleteProfile();
        onTriggered();
        onBackPressed();
    }

    @Override
    protected void handleClick(View view) {
        switch (view.getId()) {
            case R.id.img_profile_male:
                presenter.setGender(EnumLookup.Gender.Male);
                break;
            case R.id.img_profile_female:
                presenter.setGender(EnumLookup.Gender.Female);
                break;
            case R.id.avatar_set_color_1:
                // Each swatch opens the picker on its current color, parsed from the profile's
                // color string; Color.parseColor throws on a string it cannot read. The number 1
                // to 4 names the slot.
                showAvatarColorDialog(1, Color.parseColor(presenter.getProfile().getAvatarColor1()));
                break;
            case R.id.avatar_set_color_2:
                showAvatarColorDialog(2, Color.parseColor(presenter.getProfile().getAvatarColor2()));
                break;
            case R.id.avatar_set_color_3:
                showAvatarColorDialog(3, Color.parseColor(presenter.getProfile().getAvatarColor3()));
                break;
            case R.id.avatar_set_color_4:
                showAvatarColorDialog(4, Color.parseColor(presenter.getProfile().getAvatarColor4()));
                break;
            case R.id.btn_remove:
                removeUser();
                break;
        }
    }

    private void showAvatarColorDialog(int id, int color){
        // The lambda keeps the slot number so the chosen color goes back to that same slot.
        ColorPickerDialog cpd = new ColorPickerDialog(this, color, col -> setAvatarColor(id, col));
        cpd.show();
    }

    private void setAvatarColor(int number, String value){
        // The slot number picks which avatar color the presenter's setField changes.
        presenter.setField(number, value);
    }

    @Override
    public void onTitleChanged(String text){
        ed_username.setText(text);
        // Puts the cursor after the last character of the new text.
        ed_username.setSelection(text.length());
    }

    @Override
    public void onSexChanged(EnumLookup.Gender sex){
        txt_profile_sex.setText(sexNames[sex.ordinal()]);

        // The other gender's image is dimmed to 0.1 alpha and tinted black, while the chosen one
        // stays opaque in the primary color. For example, Male dims and blackens the female image.
        img_profile_female.setAlpha(sex == EnumLookup.Gender.Male ? 0.1f : 1f);
        img_profile_male.setAlpha(sex == EnumLookup.Gender.Female ? 0.1f : 1f);

        img_profile_female.setColorFilter(MyApplication.getAppComponent().getResourceManager().getColor(sex == EnumLookup.Gender.Male ? R.color.colorBlack : R.color.colorPrimary));
        img_profile_male.setColorFilter(MyApplication.getAppComponent().getResourceManager().getColor(sex == EnumLookup.Gender.Female ? R.color.colorBlack : R.color.colorPrimary));

        // Only the avatar of the chosen gender is shown.
        boy_avatar.setVisibility(sex == EnumLookup.Gender.Male ? View.VISIBLE : View.GONE);
        girl_avatar.setVisibility(sex == EnumLookup.Gender.Female ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onColorsChanged(UserProfile user){
        // Both avatars get the colors even while hidden, so switching gender shows the current
        // colors at once.
        boyAvatarView.applyColors(user);
        girlAvatarView.applyColors(user);

        avatar_set_color_1.setColorFilter(Color.parseColor(user.getAvatarColor1()));
        avatar_set_color_2.setColorFilter(Color.parseColor(user.getAvatarColor2()));
        avatar_set_color_3.setColorFilter(Color.parseColor(user.getAvatarColor3()));
        avatar_set_color_4.setColorFilter(Color.parseColor(user.getAvatarColor4()));
    }

    @Override
    public void onNewUser(boolean value){
        // The last remaining user cannot be removed.
        layout_user_remove.setVisibility(value || DataProvider.getUsers().size() <= 1 ? View.GONE : View.VISIBLE);
        // A new user gets the add title and the gender row with its divider; an existing user gets
        // the edit title and no gender row.
        setTitle(value ? R.string.title_add_user : R.string.title_edit_user);

        hr_profile_sex.setVisibility(value ? View.VISIBLE : View.GONE);
        layout_profile_sex.setVisibility(value ? View.VISIBLE : View.GONE);
    }
}
