/*
 * Settings screen whose rows open other screens, confirm removal of all data, or pick an option
 * for the start page, the graph and the start fragment. handleClick sends each row click to
 * another activity, to a DialogUtils confirmation, or to the presenter. The UnitListView callbacks
 * either show a list dialog or set the text of the current choice. A choice in a list dialog goes
 * back to the matching presenter setter by its index, and a confirmed RemoveAll dialog calls
 * presenter.resetData.
 */
package org.welletra.weightanalyzer.ui.activities;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import org.welletra.weightanalyzer.R;
import org.welletra.weightanalyzer.events2.UnitListView;
import org.welletra.weightanalyzer.presenter2.SettingsPresenter;
import org.welletra.weightanalyzer.ui.dialogs.BaseDialog;
import org.welletra.weightanalyzer.utils.DialogUtils;
import org.welletra.weightanalyzer.utils.PinDialogCallback;

public class SettingsActivity extends BaseActivity implements UnitListView, PinDialogCallback {

    SettingsPresenter presenter;

    @BindView(R.id.btn_settings_db)
    View btn_settings_db;

    @BindView(R.id.btn_settings_export)
    View btn_settings_export;

    @BindView(R.id.btn_settings_remove_all)
    View btn_settings_remove_all;

    @BindView(R.id.btn_settings_start)
    View btn_settings_start;

    @BindView(R.id.btn_settings_graph)
    View btn_settings_graph;

    @BindView(R.id.btn_settings_start_fragment)
    View btn_settings_start_fragment;

    @BindView(R.id.btn_settings_create_pin)
    View btn_settings_create_pin;

    /**
     * Text fields showing the current choice for the start page, graph and start fragment; the
     * update*Txt callbacks set them.
     */
    @BindView(R.id.txt_settings_start)
    TextView txt_settings_start;

    @BindView(R.id.txt_settings_graph)
    TextView txt_settings_graph;

    @BindView(R.id.txt_settings_start_fragment)
    TextView txt_settings_start_fragment;


    /////////////////////////////////////////////////////////////////////////////////////////////
    // Init views
    /////////////////////////////////////////////////////////////////////////////////////////////
    @Override
    protected void initViews() {
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_arrow_back_white_24dp);

        // This activity is the click listener for all seven rows, and handleClick picks the action
        // by view id.
        btn_settings_db.setOnClickListener(this);
        btn_settings_export.setOnClickListener(this);
        btn_settings_remove_all.setOnClickListener(this);
        btn_settings_start.setOnClickListener(this);
        btn_settings_graph.setOnClickListener(this);
        btn_settings_start_fragment.setOnClickListener(this);
        btn_settings_create_pin.setOnClickListener(this);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.nothing, R.anim.slide_right_exit);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home: {
                onBackPressed();
                break;
            }
        }
        return true;
    }

    /////////////////////////////////////////////////////////////////////////////////////////////
    // Setup activity state and layout
    /////////////////////////////////////////////////////////////////////////////////////////////
    @Override
    protected void setupState() {
        setLayoutId(R.layout.activity_settings);
        setTag(SettingsActivity.class.getSimpleName());
    }

    @Override
    protected void handleClick(View view) {
        switch (view.getId()) {
            case R.id.btn_settings_db: {
                launchActivity(DatabaseActivity.class, false);
                break;
            }
            case R.id.btn_settings_export: {
                launchActivity(ExportActivity.class, false);
                break;
            }
            case R.id.btn_settings_remove_all: {
                // This activity is passed as both arguments. onConfirm's RemoveAll case performs
                // the reset.
                DialogUtils.showRemoveAllDialog(this, this);
                break;
            }
            case R.id.btn_settings_start: {
                // These three rows only ask the presenter. The option lists are shown by
                // getStarts, getGraph and getStartFragment, not here.
                presenter.showStartPageOptions();
                break;
            }
            case R.id.btn_settings_graph: {
                presenter.showGraphOptions();
                break;
            }
            case R.id.btn_settings_start_fragment: {
                presenter.showTitleOptions();
                break;
            }
            case R.id.btn_settings_create_pin: {
                launchActivity(PinSettingsActivity.class, false);
                break;
            }
        }
    }

    @Override
    protected void refreshData() {}

    @Override
    protected void releaseResources() {}


    /*****************************************************************************************************
     * Dialog callback method section
     ****************************************************************************************************/
    @Override
    public void onConfirm(BaseDialog.DialogType type) {
        // Only RemoveAll has an action; other dialog types are ignored.
        switch (type) {
            case RemoveAll:
                presenter.resetData();
                break;
        }
    }

    @Override
    public void onReject(BaseDialog.DialogType type) {}

    @Override
    public void onCancel(BaseDialog.DialogType type) {}


    /*****************************************************************************************************
     * Presenter method section
     ****************************************************************************************************/
    @Override
    public void updateStartTxt(String value) {
        txt_settings_start.setText(value);
    }

    @Override
    public void updateGraphTxt(String value) {
        txt_settings_graph.setText(value);
    }

    @Override
    public void updateStartFragmentTxt(String value) {
        txt_settings_start_fragment.setText(value);
    }

    /**
     * The codes 0, 1 and 2 tag which setting a list dialog edits, and onOptionSelected maps them
     * back to a presenter setter.
     */
    @Override
    public void getStarts(String title, String[] items) {
        showOptionsDialog(title, items, 0);
    }

    @Override
    public void getGraph(String title, String[] items) {
        showOptionsDialog(title, items, 1);
    }

    @Override
    public void getStartFragment(String title, String[] items) {
        showOptionsDialog(title, items, 2);
    }

    /**
     * Builds a list dialog with no buttons. Tapping an item closes it and passes the item's index
     * on.
     */
    private void showOptionsDialog(String title, String[] options, int type) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(title);

        // The lambda captures type, so each dialog keeps track of the setting it edits.
        builder.setItems(options, (dialog, which) -> {
            onOptionSelected(type, dialog, which);
        });
        builder.create().show();
    }

    /**
     * Example: picking the second item in the graph dialog gives type 1 and which 1, so
     * presenter.setGraphSetting(1) runs. A type outside 0 to 2 does nothing.
     */
    private void onOptionSelected(int type, DialogInterface dialog, int which) {
        if (type == 0) {
            presenter.setStartPage(which);
        } else if (type == 1) {
            presenter.setGraphSetting(which);
        } else if (type == 2) {
            presenter.setTitleFragment(which);
        }
    }
}
