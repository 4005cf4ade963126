/*
 * Wires a menu header's views to a listener. The constructor fills the annotated view fields from
 * the header layout, handles clicks on the add-user button and the user-name area, and wraps both
 * avatar views. bind() shows a profile's name, shows only the avatar that matches its gender, and
 * records the user count. onClick passes a user-name tap on only after bind has recorded more than
 * one user.
 */
package org.welletra.weightanalyzer.ui.views;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import org.welletra.weightanalyzer.R;
import org.welletra.weightanalyzer.model.UserProfile;
import org.welletra.weightanalyzer.utils.EnumLookup;

public class MenuHeaderView implements View.OnClickListener {
    public interface OnMenuActionListener {
        void onAddUserClick();
        void onUserNameClick();
    }

    private int userCount;
    private OnMenuActionListener listener;

    @BindView(R.id.btn_add_user)
    View btn_add_user;
    @BindView(R.id.layout_user_name)
    View layout_user_name;
    @BindView(R.id.img_arrow_down)
    View img_arrow_down;
    @BindView(R.id.txt_user_name)
    TextView txt_user_name;
    @BindView(R.id.boy_avatar)
    View boy_avatar;
    @BindView(R.id.girl_avatar)
    View girl_avatar;
    private AvatarView boyAvatarView;
    private AvatarView girlAvatarView;

    /**
     * ButterKnife.bind must run first, because the click registrations and both AvatarView
     * wrappers read fields that stay null until it fills them.
     */
    public MenuHeaderView(View headerView, OnMenuActionListener listener) {
        ButterKnife.bind(this, headerView);
        btn_add_user.setOnClickListener(this);
        layout_user_name.setOnClickListener(this);
        this.listener = listener;
        boyAvatarView = new AvatarView(boy_avatar);
        girlAvatarView = new AvatarView(girl_avatar);
    }

    public View getLayoutUserName() {
        return layout_user_name;
    }

    /**
     * Both avatars get the profile's colours even though at most one is shown, and a gender that
     * is neither Male nor Female hides both. The stored count is read by onClick, so a count of 1
     * hides the arrow and also makes name taps do nothing.
     */
    public void bind(UserProfile userProfile, int userCount) {
        txt_user_name.setText(userProfile.getUserName());
        boy_avatar.setVisibility(userProfile.getGender() == EnumLookup.Gender.Male ? View.VISIBLE : View.GONE);
        girl_avatar.setVisibility(userProfile.getGender() == EnumLookup.Gender.Female ? View.VISIBLE : View.GONE);
        boyAvatarView.applyColors(userProfile);
        girlAvatarView.applyColors(userProfile);

        // The user switcher is only offered when there is more than one user.
        img_arrow_down.setVisibility(userCount > 1 ? View.VISIBLE : View.GONE);
        this.userCount = userCount;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_add_user:
                if (listener != null) {
                    listener.onAddUserClick();
                }
                break;
            case R.id.layout_user_name:
                // userCount starts at 0, so name taps are ignored until bind is called; a null
                // listener turns both taps into no-ops.
                if (listener != null && userCount > 1) {
                    listener.onUserNameClick();
                }
        }
    }
}
