/*
 * Draws a bar chart of one nutrient over a chosen period behind a full-version lock.
 * NutrientChartPresenter holds the period and nutrient: the date range overrides and the measure
 * popup only forward choices to it, and onActivated asks it to refresh. Data arrives in
 * showWeights, which scales each entry into the band between defaultEntryCount and maxEntryCount,
 * spaces bars by day gaps and hands everything to drawChart. The other IdealWeightsListener
 * callbacks set the titles and the lock overlay.
 */
package org.welletra.weightanalyzer.ui.fragments;

import android.os.Bundle;
import android.text.SpannableString;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.github.mikephil.charting.data.BarEntry;

import java.util.ArrayList;
import java.util.List;

import org.welletra.weightanalyzer.R;
import org.welletra.weightanalyzer.events2.IdealWeightsListener;
import org.welletra.weightanalyzer.entries.ActivityEntry;
import org.welletra.weightanalyzer.presenter2.NutrientChartPresenter;
import org.welletra.weightanalyzer.ui.activities.BaseActivity;
import org.welletra.weightanalyzer.ui.activities.FullVersionActivity;
import org.welletra.weightanalyzer.ui.items.DateRangeSettings;
import org.welletra.weightanalyzer.ui.views.MeasurePopup;
import org.welletra.weightanalyzer.utils.EnumLookup.NutrientType;
import org.welletra.weightanalyzer.utils.EnumLookup.Period;
import org.welletra.weightanalyzer.utils.TimeFormatter;

public class FoodChartFragment extends FloatBarChartFragment implements IdealWeightsListener {

    NutrientChartPresenter presenter;

    @BindView(R.id.layout_food_chart)
    View layout_food_chart;

    @BindView(R.id.layout_calc_lock)
    View layout_calc_lock;

    @BindView(R.id.txt_lock)
    TextView txt_lock;

    @BindView(R.id.btn_food_graph_parametr)
    View btn_food_graph_parametr;

    @BindView(R.id.txt_food_graph_parametr)
    TextView txt_food_graph_parametr;

    @BindView(R.id.space_food_graph_choose_measure)
    View space_food_graph_choose_measure;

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
    protected void initialize() {
        setLayoutId(R.layout.fragment_food_chart);
        setLogTag(FoodChartFragment.class.getSimpleName());
    }

    @Override
    public void onActivated() {
        presenter.refresh();
    }

    /**
     * The base class gets the click first, then this fragment's buy and measure buttons are
     * handled.
     */
    @Override
    protected void handleClick(View v) {
        super.handleClick(v);

        switch (v.getId()) {
            case R.id.btn_buy:
                ((BaseActivity) getActivity()).launchActivityWithTransition(FullVersionActivity.class, false, R.anim.slide_left_enter, R.anim.nothing);
                break;
            case R.id.btn_food_graph_parametr:
                showFilterPopup();
                break;
        }
    }

    @Override
    protected void onDeactivated() {
    }

    @Override
    protected void setupViews(View v, Bundle savedInstanceState) {
        super.setupViews(v, savedInstanceState);
        btn_buy.setOnClickListener(this);
        btn_food_graph_parametr.setOnClickListener(this);
        layout_calc_lock.setOnClickListener(this);
    }


    /**
     * Period state lives in the presenter, and these three overrides only delegate to it.
     */
    @Override
    protected DateRangeSettings getChartPeriod() {
        return presenter.getItems();
    }

    @Override
    protected void setDateRange(Period period) {
        presenter.addItem(period);
    }

    @Override
    protected void setChartPeriod(DateRangeSettings chartPeriod) {
        presenter.setItems(chartPeriod);
    }

    /**
     * The popup is anchored below a spacer view, and a selection goes to onMeasureSelected.
     */
    private void showFilterPopup() {
        final MeasurePopup filterPopup = new MeasurePopup();
        filterPopup.setup(getActivity(), nutrient -> onMeasureSelected(filterPopup, nutrient));
        filterPopup.showAsDropDown(space_food_graph_choose_measure);
    }

    private void onMeasureSelected(MeasurePopup filterPopup, NutrientType nutrient) {
        presenter.setNutrient(nutrient);
        filterPopup.dismiss();
    }

    @Override
    public void showPeriod(String dateRange) {
        txt_graph_filter.setText(dateRange);
    }

    @Override
    public void checkFullVersion(boolean isFullVersion, int textResId) {
        txt_lock.setText(textResId);
        layout_calc_lock.setVisibility(isFullVersion ? View.GONE : View.VISIBLE);
    }

    @Override
    public void showTitle(SpannableString title) {
        txt_graph_dates.setText(title);
    }

    @Override
    public void updateSubtitle(String title) {
        txt_food_graph_parametr.setText(title);
    }

    /**
     * Turns raw entries into scaled bar entries. x is a running count: each entry adds
     * TimeFormatter.daysBetween from the previous start time, and each entry adds 1 afterwards.
     * With gaps of 2 and 1, the x positions are 0, 3 and 5, and maxItem ends as 6.
     */
    @Override
    public void showWeights(List<ActivityEntry> activities, Period period, NutrientType nutrient) {

        List<BarEntry> innerList = new ArrayList<>();
        // Both extremes start from the first amount clamped at 0, and later updates clamp the same
        // way, so neither goes below 0.
        float maxValue = activities.isEmpty() ? 0 : activities.get(0).getAmount() < 0 ? 0 : activities.get(0).getAmount();
        float minValue = activities.isEmpty() ? 0 : activities.get(0).getAmount() < 0 ? 0 : activities.get(0).getAmount();
        // maxDate starts at 0 and minDate at the first start time, so both stay 0 for an empty
        // list.
        long maxDate = 0;
        long minDate = activities.isEmpty() ? 0 : activities.get(0).getStartTime();
        int maxItem = 0;
        float averageScaleSize = 0;

        if (!activities.isEmpty()) {
            for (ActivityEntry item : activities) {
                if (maxValue < item.getAmount()) {
                    maxValue = item.getAmount() < 0 ? 0 : item.getAmount();
                }
                if (minValue > item.getAmount()) {
                    minValue = item.getAmount() < 0 ? 0 : item.getAmount();
                }
                Log.e("Food", "item = " + item.getStartTime());
                if (maxDate < item.getStartTime()) {
                    maxDate = item.getStartTime();
                }
                if (minDate > item.getStartTime()) {
                    minDate = item.getStartTime();
                }
            }

            // Scaling needs at least two entries with differing values. Otherwise every bar is
            // drawn at maxEntryCount / 2.
            boolean isValuable = activities.size() > 1 && maxValue != minValue;
            //if there are not values of extremums presented, create default values
            averageScaleSize = isValuable ? (maxEntryCount - defaultEntryCount) / (activities.size() * 1f - 1f) : maxEntryCount / 2f;
            // (amount - minValue) / range * averageScaleSize equals (amount - minValue) /
            // (maxValue - minValue) * (maxEntryCount - defaultEntryCount). So minValue lands on
            // defaultEntryCount and maxValue on maxEntryCount; with min 10 and max 20, an amount
            // of 15 lands halfway.
            float range = isValuable ? (maxValue - minValue) / (activities.size() - 1) : 1;
            long firstMonth = 0;
            int count = 0;
            for (ActivityEntry item : activities) {
                if (firstMonth == 0) {
                    firstMonth = item.getStartTime();
                } else {
                    count += TimeFormatter.daysBetween(firstMonth, item.getStartTime());
                    firstMonth = item.getStartTime();
                }

                if (item.getAmount() >= 0) {
                    // Each bar keeps its ActivityEntry as attached data.
                    BarEntry currItem = new BarEntry(
                            count,
                            isValuable ? defaultEntryCount + ((item.getAmount() - minValue) / range * averageScaleSize) : averageScaleSize,
                            item);
                    innerList.add(currItem);
                } else {
                    BarEntry currItem = new BarEntry(
                            count,
                            isValuable ? defaultEntryCount + (-minValue / range * averageScaleSize) : averageScaleSize,
                            item);
                    innerList.add(currItem);
                }
                count++;
            }

            maxItem = count;
        }

        // size becomes 1 when several entries share one value, and otherwise stays the entry
        // count, which is 0 for an empty list.
        int size = activities.size();
        if (maxValue == minValue && activities.size() > 1) {
            size = 1;
        } else if (maxValue == minValue && activities.size() <= 1) {
            size = activities.size();
        }
        // The format %.1f is passed for nutrients other than Calories and Weight, and null for
        // those two.
        super.drawChart(period, size, minValue, minDate, maxValue, maxDate, maxItem, averageScaleSize, innerList, (nutrient != NutrientType.Calories && nutrient != NutrientType.Weight) ? "%.1f" : null);
    }
}
