/*
 * Screen for backing up and restoring the app's database and sharing the backup file. Button
 * clicks go to handleClick: save calls the presenter's exportDatabase, load asks for confirmation
 * before calling importDatabase, and share builds a send intent for the file at the presenter's
 * export path. The presenter reports back through the FileView callbacks here. saveSucceeded
 * offers to share the new file, loadSucceeded and loadFailed show toasts, and showPath updates the
 * path label and the share button.
 */
package org.welletra.weightanalyzer.ui.activities;

import android.content.Intent;
import android.net.Uri;
import android.support.v4.content.FileProvider;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import java.io.File;

import org.welletra.weightanalyzer.R;
import org.welletra.weightanalyzer.events.FileView;
import org.welletra.weightanalyzer.presenter.analysis.DatabaseBackupPresenter;
import org.welletra.weightanalyzer.ui.dialogs.BaseDialog;
import org.welletra.weightanalyzer.utils.AndroidVersion;
import org.welletra.weightanalyzer.utils.DialogUtils;
import org.welletra.weightanalyzer.utils.PinDialogCallback;

public class DatabaseActivity extends BaseActivity implements FileView {


    @Override
    protected void initViews() {
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_arrow_back_white_24dp);
        // Registers this activity as the listener for all three buttons; handleClick below
        // dispatches on the clicked view's id.
        btn_save_database.setOnClickListener(this);
        btn_load_database.setOnClickListener(this);
        btn_share.setOnClickListener(this);
    }

    @Override
    public void onBackPressed() {
        // The parent handles the back navigation first, then the transition override replaces the
        // default animation for this exit.
        super.onBackPressed();
        this.overridePendingTransition(R.anim.nothing, R.anim.slide_right_exit);
    }

    /**
     * Click on the "home" button in top menu
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home)
            this.onBackPressed();
        // Returns true for every item, so any menu selection counts as handled, not just home.
        return true;
    }

    @Override
    protected void setupState() {
        setLayoutId(R.layout.activity_database);
        setTag(DatabaseActivity.class.getSimpleName());
    }

    @Override
    protected void refreshData() {

    }

    @Override
    protected void handleClick(View v) {
        // Clicks on ids not listed here are ignored.
        switch (v.getId()) {
            case R.id.btn_save_database:
                presenter.exportDatabase(this);
                break;
            case R.id.btn_load_database:
                showLoadDialog();
                break;
            case R.id.btn_share:
                shareDatabase();
                break;
        }
    }

    @Override
    protected void releaseResources() {

    }

    @Override
    public void saveSucceeded(String fileName) {

        /**
         * display success dialog
         */
        DialogUtils.showExportSuccessDialog(this, fileName, new PinDialogCallback() {
            @Override
            public void onConfirm(BaseDialog.DialogType type) {
                // Confirming the success dialog shares the file just exported; reject and cancel
                // do nothing.
                shareDatabase();
            }

            @Override
            public void onReject(BaseDialog.DialogType type) {

            }

            @Override
            public void onCancel(BaseDialog.DialogType type) {

            }
        });

    }

    /**
     * Shares whatever path the presenter reports at call time, so that path should already hold an
     * exported file.
     */
    private void shareDatabase() {
        // share file
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");

        Uri uri;
        // When AndroidVersion.requiresContentUri() is true, a content URI comes from FileProvider.
        // Its authority string must match a provider declared for the app, and the file must lie
        // under that provider's configured paths, or getUriForFile throws. Otherwise a plain file
        // URI is built from the same path.
        if (AndroidVersion.requiresContentUri()) {
            // use FileProvider to get a content URI
            uri = FileProvider.getUriForFile(DatabaseActivity.this, "org.welletra.weightanalyzer.fileprovider", new File(presenter.getExportPath()));
        } else {
            uri = Uri.parse("file://" + presenter.getExportPath());
        }
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        intent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name));
        // Lets the app chosen in the chooser read the content URI without holding its own storage
        // permission.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        startActivity(Intent.createChooser(intent, getString(R.string.btn_share)));
    }

    @Override
    public void loadSucceeded() {
        showToast(R.string.msg_db_load_success);
    }

    @Override
    public void loadFailed() {
        showToast(R.string.msg_db_fail_success);
    }

    public void showLoadDialog() {
        DialogUtils.showCustomDialog(this, R.string.txt_load_db, R.string.msg_db_remove_description,
                R.string.btn_load, R.string.btn_cancel,
                -1, false, new PinDialogCallback() {
                    @Override
                    public void onConfirm(BaseDialog.DialogType type) {
                        // The import runs only after the user confirms; reject and cancel call
                        // nothing on the presenter.
                        presenter.importDatabase(DatabaseActivity.this);
                    }

                    @Override
                    public void onReject(BaseDialog.DialogType type) {

                    }

                    @Override
                    public void onCancel(BaseDialog.DialogType type) {

                    }
                });
    }

    @Override
    public void showPath(String path) {
        // if path is valid, show "share" button
        btn_share.setVisibility(path != null && !path.isEmpty() ? View.VISIBLE : View.GONE);
        // The share button shows only for a non-null, non-empty path, but the label changes for
        // any non-null path. An empty string blanks the label, while null keeps the previous text.
        if (path != null)
            txt_path.setText(path);
    }

    /**
     * Supplies the export and import actions and the export path used for sharing.
     */
    DatabaseBackupPresenter presenter;

    @BindView(R.id.btn_save_database)
    View btn_save_database;

    @BindView(R.id.btn_load_database)
    View btn_load_database;

    @BindView(R.id.btn_share)
    View btn_share;

    @BindView(R.id.txt_path)
    TextView txt_path;
}
