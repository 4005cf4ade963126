/*
 * Gives chart fragments two header controls: a dates row that opens a date-range dialog, and a
 * filter row that opens a period popup. Clicks on both rows reach handleClick, which opens the
 * matching picker. The picked result goes to the subclass through setChartPeriod or setDateRange,
 * and getChartPeriod supplies the dialog's starting value. Subclasses must call super.setupViews
 * so both rows get their click listener.
 */
package org.welletra.weightanalyzer.ui.fragments;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import org.welletra.weightanalyzer.R;
import org.welletra.weightanalyzer.ui.activities.BaseActivity;
import org.welletra.weightanalyzer.ui.items.DateRangeSettings;
import org.welletra.weightanalyzer.ui.views.FilterPopup;
import org.welletra.weightanalyzer.utils.DialogUtils;
import org.welletra.weightanalyzer.utils.EnumLookup;

/**
 * Base fragment with chart features: date range, filtration
 */
public abstract class ChartBaseFragment extends BaseTouchFragment {
    protected final float labelTextSize = 9f;
    protected int defaultEntryCount = 20;
    protected int maxEntryCount = 100;

    @BindView(R.id.layout_graph_dates)
    View layout_graph_dates;
    @BindView(R.id.txt_graph_dates)
    TextView txt_graph_dates;
    @BindView(R.id.layout_graph_filter)
    View layout_graph_filter;
    @BindView(R.id.txt_graph_filter)
    TextView txt_graph_filter;

    /**
     * Serves as the anchor for the filter popup, which showAsDropDown places just below this view.
     */
    @BindView(R.id.space_graph_choose_filter)
    View space_graph_choose_filter;
    @BindView(R.id.hr_graph_filter)
    View hr_graph_filter;

    @Override
    protected void setupViews(View view, Bundle savedInstanceState) {
        layout_graph_dates.setOnClickListener(this);
        layout_graph_filter.setOnClickListener(this);
    }

    @Override
    protected void handleClick(View view) {
        switch (view.getId()) {
            case R.id.layout_graph_dates:
                showDatePicker();
                break;
            case R.id.layout_graph_filter:
                showFilterPopup();
                break;
        }
    }

    private void showFilterPopup() {
        FilterPopup popup = new FilterPopup();
        // The lambda captures popup so that the chosen period can close the same popup it came
        // from.
        popup.show(getActivity(), period -> onFilterPicked(popup, period));
        popup.showAsDropDown(space_graph_choose_filter);
    }

    private void onFilterPicked(FilterPopup popup, EnumLookup.Period period) {
        setDateRange(period);
        popup.dismiss();
    }

    /**
     * Receives the period chosen in the filter popup; the subclass decides how that period becomes
     * a date range.
     */
    protected abstract void setDateRange(EnumLookup.Period period);

    private void showDatePicker() {
        // The cast requires getActivity() to return a BaseActivity. The dialog opens on the current period
        // and reports the choice to onPeriodPicked.
        DialogUtils.showChangeGraphDatesDialog((BaseActivity)this.getActivity(), getChartPeriod(), this::onPeriodPicked);
    }

    /**
     * Dialog callback that forwards the picked range unchanged to the subclass.
     */
    private void onPeriodPicked(DateRangeSettings dateRangeSettings) {
        setChartPeriod(dateRangeSettings);
    }

    /** Returns current period */
    protected abstract DateRangeSettings getChartPeriod();

    /** Sets custom period */
    protected abstract void setChartPeriod(DateRangeSettings chartPeriod);
}
