/*
 * Lists user profiles and opens ViewUserActivity to add or edit one. refreshData asks the
 * presenter to refresh. Each list passed to updateUsers gets a fresh adapter, whose callbacks open
 * a profile or, after a confirm dialog, remove it. On the Free purchase state with two or more
 * entries, the add button shows a limit dialog that can lead to FullVersionActivity instead of the
 * add screen.
 */
package org.welletra.weightanalyzer.ui.activities;

import android.content.Intent;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MenuItem;
import android.view.View;

import butterknife.BindView;

import java.util.List;

import javax.inject.Inject;

import org.welletra.weightanalyzer.R;
import org.welletra.weightanalyzer.analytics.AppPreferences;
import org.welletra.weightanalyzer.model.UserProfile;
import org.welletra.weightanalyzer.presenter2.UsersPresenter;
import org.welletra.weightanalyzer.events.UsersView;
import org.welletra.weightanalyzer.ui.adapter.UsersAdapter;
import org.welletra.weightanalyzer.ui.dialogs.BaseDialog;
import org.welletra.weightanalyzer.utils.DialogUtils;
import org.welletra.weightanalyzer.utils.EnumLookup;
import org.welletra.weightanalyzer.utils.PinDialogCallback;

public class UsersActivity extends BaseActivity implements UsersView {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.fab)
    FloatingActionButton fab;

    @Inject
    UsersPresenter presenter;

    @Override
    protected void initViews() {
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_close_white_24dp);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        fab.setOnClickListener(this);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                break;
            default:
                break;
        }
        return true;
    }

    @Override
    protected void refreshData() {
        // Each data refresh goes through loadUsers to the presenter; in this class the list
        // changes only when updateUsers is called.
        loadUsers();
    }

    @Override
    protected void setupState() {
        setLayoutId(R.layout.activity_users);
        setTag(UsersActivity.class.getSimpleName());
    }

    @Override
    protected void handleClick(View view) {
        switch (view.getId()) {
            case R.id.fab:
                // Thanks to &&, the count is read only on Free. E.g. on Free with 2 entries the
                // limit dialog opens, and with 1 the add screen opens; any other purchase state
                // always opens the add screen.
                if (AppPreferences.getInstance().getFullType() == EnumLookup.PurchaseState.Free && presenter.getEntryCount() >= 2){
                    DialogUtils.showMaxUsersDialog(this, new PinDialogCallback() {
                        @Override
                        public void onConfirm(BaseDialog.DialogType dialogType) {
                            // Only confirm leads anywhere; reject and cancel do nothing here.
                            launchActivityWithTransition(FullVersionActivity.class, false, R.anim.slide_left_enter, R.anim.nothing);
                        }

                        @Override
                        public void onReject(BaseDialog.DialogType dialogType) {

                        }

                        @Override
                        public void onCancel(BaseDialog.DialogType dialogType) {

                        }
                    });
                } else {
                    Intent intent = new Intent(this, ViewUserActivity.class);
                    // sub_data is true when adding, and false, with the profile in data, when
                    // onUserSelected opens an existing user.
                    intent.putExtra("sub_data", true);
                    launchActivity(intent, false);
                }
                break;
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Runs after the default back handling finishes the activity, replacing its exit
        // animation.
        overridePendingTransition(R.anim.nothing, R.anim.slide_out_to_bottom);
    }

    public void loadUsers() {
        presenter.refresh();
    }

    @Override
    public void updateUsers(List<UserProfile> userProfiles) {
        // A new adapter on every call rebinds all rows from the given list.
        UsersAdapter adapter = new UsersAdapter(userProfiles, this, new UsersAdapter.UserActionListener() {
            @Override
            public void onUserSelected(UserProfile userProfile) {
                Intent intent = new Intent(UsersActivity.this, ViewUserActivity.class);
                intent.putExtra("data", userProfile);
                intent.putExtra("sub_data", false);
                launchActivity(intent, false);
            }

            @Override
            public void onUserRemove(final UserProfile userProfile) {
                DialogUtils.showRemoveUserDialog(UsersActivity.this, new PinDialogCallback() {
                    @Override
                    public void onConfirm(BaseDialog.DialogType dialogType) {
                        // Removal happens only on confirm.
                        presenter.removeUser(userProfile);
                    }

                    @Override
                    public void onReject(BaseDialog.DialogType dialogType) {

                    }

                    @Override
                    public void onCancel(BaseDialog.DialogType dialogType) {

                    }
                });
            }
        });
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void hideFab(boolean hide) {
        // hide and show animate the button rather than switching its visibility at once.
        if (hide){
            fab.hide();
        } else {
            fab.show();
        }
    }

    @Override
    protected void releaseResources() {

    }
}
