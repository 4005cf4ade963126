/*
 * Screen for configuring and running a data export and sharing the resulting file. Clicking an
 * option row asks the presenter for choices. The presenter sends them back through one of the
 * MessageView list methods, and showDropdown anchors a popup under a row and forwards the picked
 * position to the matching presenter setter. The remaining MessageView methods set the row labels,
 * the visibility of the separator and profile rows, the example text and the short file path,
 * which also reveals the share row. The save button calls exportToFile, and clearFields shows a
 * save-success toast.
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
import org.welletra.weightanalyzer.events.MessageView;
import org.welletra.weightanalyzer.presenter.analysis.ExportPresenter;
import org.welletra.weightanalyzer.ui.adapter.ExportParamAdapter;
import org.welletra.weightanalyzer.ui.views.ExportDropdown;
import org.welletra.weightanalyzer.utils.AndroidVersion;

public class ExportActivity extends BaseActivity implements MessageView {


    @Override
    protected void initViews() {
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_arrow_back_white_24dp);
        // The activity listens to all seven rows; handleClick dispatches by view id.
        btn_export_type.setOnClickListener(this);
        btn_export_separator.setOnClickListener(this);
        btn_export_only_weight.setOnClickListener(this);
        btn_export_group.setOnClickListener(this);
        btn_export_profile.setOnClickListener(this);
        btn_export_file.setOnClickListener(this);
        btn_save.setOnClickListener(this);
    }

    @Override
    public void onBackPressed() {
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
        return true;
    }

    @Override
    protected void setupState() {
        setLayoutId(R.layout.activity_export);
        setTag(ExportActivity.class.getSimpleName());
    }

    @Override
    protected void refreshData() {

    }

    @Override
    protected void handleClick(View v) {
        switch (v.getId()) {
            case R.id.btn_export_type:
                // These cases only ask the presenter for options; the dropdown opens when the
                // presenter calls back with a list.
                presenter.showExportTypes();
                break;
            case R.id.btn_export_separator:
                presenter.showSeparators();
                break;
            case R.id.btn_export_only_weight:
                presenter.showOnlyWeightOptions();
                break;
            case R.id.btn_export_group:
                presenter.showGroupOptions();
                break;
            case R.id.btn_export_profile:
                presenter.showProfiles();
                break;
            case R.id.btn_export_file:
                // Shares the last exported file; this row is visible only after showDialog
                // receives a non-empty path.
                shareExportFile();
                break;
            case R.id.btn_save:
                presenter.exportToFile(this);
                break;
        }
    }

    /**
     * Sends the file at the presenter's export file path through the system chooser. It uses a
     * FileProvider content URI when AndroidVersion.requiresContentUri() is true and a file URI
     * otherwise. The authority must match the provider the app declares, and getUriForFile throws
     * if the file is outside that provider's paths. The read-grant flag lets the receiving app
     * open the content URI.
     */
    private void shareExportFile() {

        // share file
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");

        Uri uri;
        if (AndroidVersion.requiresContentUri()) {
            // use FileProvider to get a content URI
            uri = FileProvider.getUriForFile(ExportActivity.this, "org.welletra.weightanalyzer.fileprovider", new File(presenter.getExportFilePath()));
        } else {
            uri = Uri.parse("file://" + presenter.getExportFilePath());
        }
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        intent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name));
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        startActivity(Intent.createChooser(intent, getString(R.string.btn_share)));

    }

    @Override
    protected void releaseResources() {

    }

    @Override
    public void setSeparatorVisibility(int vis) {
        btn_export_separator.setVisibility(vis);
        hr_export_separator.setVisibility(vis);
    }

    @Override
    public void showIcon(int vis) {
        // Toggles the profile row together with its divider.
        btn_export_profile.setVisibility(vis);
        hr_export_profile.setVisibility(vis);

    }

    /**
     * This and the next four setters each fill one row's value label: in order, the type,
     * separator, only-weight, group and profile rows.
     */
    @Override
    public void showMessage(String message) {
        txt_export_type.setText(message);
    }

    @Override
    public void setHint(String hint) {
        txt_export_separator.setText(hint);
    }

    @Override
    public void setValue(String value) {
        txt_export_only_weight.setText(value);
    }

    @Override
    public void setLabel(String lable) {
        txt_export_group.setText(lable);
    }

    @Override
    public void setButtonText(String btnText) {
        txt_export_profile.setText(btnText);
    }

    @Override
    public void showDialog(String shortPath) {
        // shortPath must not be null, since isEmpty is called on it. An empty path clears the
        // label, makes the share icon invisible while keeping its space, and removes the share row
        // from layout. Any other path shows both.
        txt_export_file.setText(shortPath);
        img_export_path_share.setVisibility(shortPath.isEmpty() ? View.INVISIBLE : View.VISIBLE);
        btn_export_file.setVisibility(shortPath.isEmpty() ? View.GONE : View.VISIBLE);
    }

    /**
     * Opens a popup list under anchor, and target picks the presenter setter that gets the tapped
     * position: 0 export type, 1 separator, 2 detail level, 3 period, 4 profile. The popup closes
     * after any tap, and an unknown target only closes it. For example, tapping the third entry of
     * the list opened by setValues calls setSeparatorIndex(2).
     */
    private void showDropdown(View anchor, String[] exportTypes, int target) {
        final ExportDropdown popupDialog = new ExportDropdown();
        popupDialog.setup(this, exportTypes, new ExportParamAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                switch (target) {
                    case 0:
                        presenter.setExportTypeIndex(position);
                        break;
                    case 1:
                        presenter.setSeparatorIndex(position);
                        break;
                    case 2:
                        presenter.setDetailLevel(position);
                        break;
                    case 3:
                        presenter.setPeriodIndex(position);
                        break;
                    case 4:
                        presenter.setProfileIndex(position);
                        break;
                }
                popupDialog.dismiss();
            }
        });
        popupDialog.showAsDropDown(anchor);
    }

    /**
     * Each list callback fixes the anchor row and target code. setHints anchors on the only-weight
     * row and sets the detail level, setLabels anchors on the group row and sets the period, and
     * setButtonTexts anchors on the profile row and sets the profile.
     */
    @Override
    public void showMessages(String[] exportTypes) {
        showDropdown(btn_export_type, exportTypes, 0);
    }

    @Override
    public void setHints(String[] periods) {
        showDropdown(btn_export_only_weight, periods, 2);
    }

    @Override
    public void setValues(String[] separators) {
        showDropdown(btn_export_separator, separators, 1);
    }

    @Override
    public void setLabels(String[] profiles) {
        showDropdown(btn_export_group, profiles, 3);
    }

    @Override
    public void setButtonTexts(String[] sampleTexts) {
        showDropdown(btn_export_profile, sampleTexts, 4);
    }

    @Override
    public void showWarning(String message) {
        // Fills the example text shown under the options.
        txt_export_example.setText(message);
    }

    /**
     * show toast about success saving
     */
    @Override
    public void clearFields() {
        // show toast
        showToast(R.string.msg_save_success);
    }

    /**
     * Holds the export settings and file path, and receives every option choice and the save
     * request.
     */
    ExportPresenter presenter;


    @BindView(R.id.btn_export_type)
    View btn_export_type;

    @BindView(R.id.btn_export_separator)
    View btn_export_separator;

    @BindView(R.id.btn_export_group)
    View btn_export_group;

    @BindView(R.id.btn_export_only_weight)
    View btn_export_only_weight;

    @BindView(R.id.btn_export_profile)
    View btn_export_profile;

    @BindView(R.id.btn_export_file)
    View btn_export_file;

    @BindView(R.id.btn_save)
    View btn_save;

    @BindView(R.id.txt_export_type)
    TextView txt_export_type;

    @BindView(R.id.txt_export_separator)
    TextView txt_export_separator;

    @BindView(R.id.txt_export_group)
    TextView txt_export_group;

    @BindView(R.id.txt_export_only_weight)
    TextView txt_export_only_weight;

    @BindView(R.id.txt_export_profile)
    TextView txt_export_profile;

    @BindView(R.id.txt_export_file)
    TextView txt_export_file;

    @BindView(R.id.txt_export_example)
    TextView txt_export_example;

    @BindView(R.id.hr_export_separator)
    View hr_export_separator;

    @BindView(R.id.hr_export_profile)
    View hr_export_profile;

    @BindView(R.id.img_export_path_share)
    View img_export_path_share;
}
