/*
 * Shows a pie chart of mood data for a chosen period, built on ChartPieFragment. Period reads and
 * writes from the base class go straight to MoodChartPresenter, which answers through the
 * GraphDataView callbacks. showTitle and showPeriod fill the header texts, setData hands the pie
 * entries and colors to the base chart, and checkFullVersion shows or hides a lock overlay.
 * Activating the fragment asks the presenter to show that lock, and the buy button inside it opens
 * FullVersionActivity.
 */
package org.welletra.weightanalyzer.ui.fragments;

import android.os.Bundle;
import android.text.SpannableString;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import org.welletra.weightanalyzer.R;
import org.welletra.weightanalyzer.presenter2.MoodChartPresenter;
import org.welletra.weightanalyzer.events2.GraphDataView;
import org.welletra.weightanalyzer.ui.activities.BaseActivity;
import org.welletra.weightanalyzer.ui.activities.FullVersionActivity;
import org.welletra.weightanalyzer.ui.items.DateRangeSettings;
import org.welletra.weightanalyzer.ui.items.PieChartItem;
import org.welletra.weightanalyzer.utils.EnumLookup;

public class MoodChartFragment extends ChartPieFragment implements GraphDataView {

    MoodChartPresenter presenter;

    @BindView(R.id.layout_calc_lock)
    View layout_calc_lock;

    @BindView(R.id.txt_lock)
    TextView txt_lock;

    @BindView(R.id.layout_mood_chart)
    View layout_mood_chart;

    @BindView(R.id.btn_buy)
    View btn_buy;

    @BindView(R.id.layout_graph_dates)
    View layout_graph_dates;

    @BindView(R.id.txt_graph_dates)
    TextView txt_graph_dates;

    @BindView(R.id.layout_graph_filter)
    View layout_graph_filter;

    @BindView(R.id.txt_graph_filter)
    TextView txt_graph_filter;

    @BindView(R.id.space_graph_choose_filter)
    View space_graph_choose_filter;

    @Override
    protected DateRangeSettings getChartPeriod() {
        return presenter.getItems();
    }

    @Override
    protected void setDateRange(EnumLookup.Period period) {
        presenter.addItem(period);
    }

    @Override
    protected void setChartPeriod(DateRangeSettings dateRangeSettings) {
        presenter.setItems(dateRangeSettings);
    }

    @Override
    protected void setupViews(View v, Bundle savedInstanceState) {
        // The base setup runs first. The filter row and its divider hr_graph_filter are then
        // hidden, so no filter selector appears for this chart.
        super.setupViews(v, savedInstanceState);
        btn_buy.setOnClickListener(this);
        layout_calc_lock.setOnClickListener(this);
        layout_graph_filter.setVisibility(View.GONE);
        hr_graph_filter.setVisibility(View.GONE);
    }

    @Override
    protected void initialize() {
        setLayoutId(R.layout.fragment_mood_chart);
        setLogTag(MoodChartFragment.class.getSimpleName());
    }

    @Override
    protected void onDeactivated() {
    }

    @Override
    public void onActivated() {
        presenter.showLockScreen();
    }

    @Override
    protected void handleClick(View v) {
        // The base class handles the click first, and here only btn_buy reacts. layout_calc_lock
        // also has this fragment as its listener, which makes it clickable, so it takes taps
        // without starting anything in this method.
        super.handleClick(v);
        switch (v.getId()) {
            case R.id.btn_buy:
                ((BaseActivity) getActivity()).launchActivityWithTransition(FullVersionActivity.class, false,
                        R.anim.slide_left_enter, R.anim.nothing);
                break;
        }
    }

    @Override
    public void showPeriod(String s) {
        txt_graph_filter.setText(s);
    }

    @Override
    public void showTitle(SpannableString s) {
        txt_graph_dates.setText(s);
    }

    @Override
    public void setData(PieChartItem pieChartItem) {
        super.showEntries(pieChartItem.getEntries(), pieChartItem.getColors());
    }

    @Override
    public void checkFullVersion(boolean isFullVersion, int periodName) {
        txt_lock.setText(periodName);
        layout_calc_lock.setVisibility(isFullVersion ? View.GONE : View.VISIBLE);
    }
}
