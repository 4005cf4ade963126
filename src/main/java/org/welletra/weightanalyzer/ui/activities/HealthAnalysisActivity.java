/*
 * Shows measurement analysis in three swipeable pagers, each paired with its own page indicator:
 * one pager for a list of measurement values, and one each for minimum and maximum values.
 * setupState gives the base activity its layout and tag. initViews only configures the action
 * bar's up arrow. Data arrives through the MeasureValuesView callbacks, and each call builds fresh
 * adapters and reattaches the matching indicators. Back navigation, from the system key or the up
 * arrow, ends with a slide-right exit animation, and dialog outcomes are accepted without any
 * action.
 */
package org.welletra.weightanalyzer.ui.activities;

import android.support.v4.view.ViewPager;
import android.view.MenuItem;
import android.view.View;

import butterknife.BindView;

import java.util.List;

import org.welletra.weightanalyzer.R;
import org.welletra.weightanalyzer.events.MeasureValuesView;
import org.welletra.weightanalyzer.model.Measurement;
import org.welletra.weightanalyzer.presenter.analysis.AnalysisPresenter;
import org.welletra.weightanalyzer.ui.adapter.PageHealthAnalysisMinMaxAdapter;
import org.welletra.weightanalyzer.ui.adapter.PageHealthAnalysisValueAdapter;
import org.welletra.weightanalyzer.ui.dialogs.BaseDialog;
import org.welletra.weightanalyzer.ui.views.InkPageIndicator;
import org.welletra.weightanalyzer.utils.PinDialogCallback;

public class HealthAnalysisActivity extends BaseActivity implements MeasureValuesView, PinDialogCallback {

    AnalysisPresenter presenter;

    @BindView(R.id.listitem_analysis_viewpager)
    ViewPager listitem_analysis_viewpager;

    /**
     * Dot indicator that follows listitem_analysis_viewpager once updateMeasureValues attaches it.
     */
    @BindView(R.id.listitem_analysis_indicator)
    InkPageIndicator listitem_analysis_indicator;

    /**
     * Pager and indicator for the minimum values passed to updateMinMaxValue.
     */
    @BindView(R.id.listitem_analysis_min_value_viewpager)
    ViewPager listitem_analysis_min_value_viewpager;

    @BindView(R.id.listitem_analysis_min_value_indicator)
    InkPageIndicator listitem_analysis_min_value_indicator;

    /**
     * Pager and indicator for the maximum values passed to updateMinMaxValue.
     */
    @BindView(R.id.listitem_analysis_max_value_viewpager)
    ViewPager listitem_analysis_max_value_viewpager;

    @BindView(R.id.listitem_analysis_max_value_indicator)
    InkPageIndicator listitem_analysis_max_value_indicator;


    /////////////////////////////////////////////////////////////////////////////////////////////
    // Init views
    /////////////////////////////////////////////////////////////////////////////////////////////
    @Override
    protected void initViews() {
        // Shows the up arrow with a white back icon; onOptionsItemSelected sends its
        // android.R.id.home click to onBackPressed.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_arrow_back_white_24dp);
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed runs first so the override below applies to this exit:
        // slide_right_exit for this screen, R.anim.nothing as the enter animation of the screen
        // beneath.
        super.onBackPressed();
        overridePendingTransition(R.anim.nothing, R.anim.slide_right_exit);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the home item is acted on. Every item, handled or not, returns true, so the
        // selection is reported as consumed.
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
        // The base activity reads this layout id and tag. The tag is the simple class name,
        // "HealthAnalysisActivity".
        setLayoutId(R.layout.activity_health_analysis);
        setTag(HealthAnalysisActivity.class.getSimpleName());
    }

    @Override
    protected void handleClick(View view) {}

    @Override
    protected void refreshData() {}

    @Override
    protected void releaseResources() {}


    /////////////////////////////////////////////////////////////////////////////////////////////
    // Setup data
    /////////////////////////////////////////////////////////////////////////////////////////////
    @Override
    public void updateMeasureValues(List<Measurement> values) {
        // A new adapter is built on every call, so each update replaces the pages instead of
        // merging into them. The adapter receives the values, this activity and the support
        // fragment manager.
        PageHealthAnalysisValueAdapter adapter = new PageHealthAnalysisValueAdapter(values, this, getSupportFragmentManager());
        listitem_analysis_viewpager.setAdapter(adapter);
        // The indicator is attached again after setAdapter so it follows the pager with its new
        // adapter.
        listitem_analysis_indicator.setViewPager(listitem_analysis_viewpager);
    }

    @Override
    public void updateMinMaxValue(List<Measurement> minValues, List<Measurement> maxValues) {
        // The minimum and maximum lists each get their own adapter of the same type and their own
        // pager and indicator pair. Both pairs are replaced on every call.
        PageHealthAnalysisMinMaxAdapter minAdapter = new PageHealthAnalysisMinMaxAdapter(minValues, this, getSupportFragmentManager());
        listitem_analysis_min_value_viewpager.setAdapter(minAdapter);
        listitem_analysis_min_value_indicator.setViewPager(listitem_analysis_min_value_viewpager);

        PageHealthAnalysisMinMaxAdapter maxAdapter = new PageHealthAnalysisMinMaxAdapter(maxValues, this, getSupportFragmentManager());
        listitem_analysis_max_value_viewpager.setAdapter(maxAdapter);
        listitem_analysis_max_value_indicator.setViewPager(listitem_analysis_max_value_viewpager);
    }

    /*****************************************************************************************************
     * Dialog callback method section
     ****************************************************************************************************/
    @Override
    public void onConfirm(BaseDialog.DialogType type) {}

    @Override
    public void onReject(BaseDialog.DialogType type) {}

    @Override
    public void onCancel(BaseDialog.DialogType type) {}
}
