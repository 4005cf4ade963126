/*
 * Draws body measurements of one chosen type as a line chart, where the presenter supplies the
 * data, the type and the date range. setData turns measures into chart entries: x counts entries
 * plus the day gaps between them, and y maps each value linearly from the data range onto the band
 * between defaultEntryCount and maxEntryCount. An optional goal widens the value range and becomes
 * a limit line placed with the same mapping. The parameter button opens a measure-type popup whose
 * choice goes to the presenter, and the inherited date-range hooks read and write state held by
 * the presenter.
 */
package org.welletra.weightanalyzer.ui.fragments;

import android.os.Bundle;
import android.text.SpannableString;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.data.Entry;

import java.util.ArrayList;
import java.util.List;

import org.welletra.weightanalyzer.R;
import org.welletra.weightanalyzer.model.Measure;
import org.welletra.weightanalyzer.model.Milestone;
import org.welletra.weightanalyzer.model.WeightGoal;
import org.welletra.weightanalyzer.presenter2.MeasureChartPresenter;
import org.welletra.weightanalyzer.events2.MeasureGraphView;
import org.welletra.weightanalyzer.ui.items.DateRangeSettings;
import org.welletra.weightanalyzer.ui.views.ChooseMeasurePopup;
import org.welletra.weightanalyzer.utils.TimeFormatter;
import org.welletra.weightanalyzer.utils.EnumLookup.BodyMeasure;
import org.welletra.weightanalyzer.utils.EnumLookup.Period;

public class MyMeasureChartFragment extends ChartLineFragment implements MeasureGraphView {
    @BindView(R.id.btn_measure_graph_parametr)
    View btn_measure_graph_parametr;
    @BindView(R.id.txt_measure_graph_parametr)
    TextView txt_measure_graph_parametr;
    @BindView(R.id.space_measure_graph_choose_measure)
    View space_measure_graph_choose_measure;
    @BindView(R.id.space_graph_choose_filter)
    View space_graph_choose_filter;

    MeasureChartPresenter presenter;


    @Override
    protected void setupViews(View view, Bundle savedInstanceState) {
        // The inherited setup runs first, so the visibility set below is what the filter row ends
        // up with.
        super.setupViews(view, savedInstanceState);

        btn_measure_graph_parametr.setOnClickListener(this);
        layout_graph_dates.setOnClickListener(this);

        // без фильтров
        layout_graph_filter.setVisibility(View.GONE);
        hr_graph_filter.setVisibility(View.GONE);

    }

    @Override
    protected void initialize() {
        setLayoutId(R.layout.fragment_my_measure_graph);
        setLogTag(MyMeasureChartFragment.class.getSimpleName());
    }

    /**
     * Only asks the presenter to refresh, and does nothing when no presenter is set; the parent
     * measures fragment calls it after data changes.
     */
    public void showFilterPopup() {
        if (presenter != null) presenter.refresh();
    }

    @Override
    public void setData(List<Measure> data, BodyMeasure type, WeightGoal goal) {
        ArrayList<Entry> entries = new ArrayList<>();

        // 1. min max values
        float maxValue = goal == null ? 0 : goal.getCurrentValue();
        float minValue = goal == null ? 1000 : goal.getCurrentValue();

        long maxMilestoneTime = 0;
        // With no data the earliest time falls back to the current time, which is what the empty
        // branch passes to the chart.
        long minMilestoneTime = data.isEmpty() ? System.currentTimeMillis() : data.get(0).getDate();

        if (!data.isEmpty()) {
            for (Measure measure : data) {
                maxValue = maxValue < measure.getValue(type) ? measure.getValue(type) : maxValue;
                minValue = minValue > measure.getValue(type) ? measure.getValue(type) : minValue;

                maxMilestoneTime = maxMilestoneTime < measure.getDate() ? measure.getDate() : maxMilestoneTime;
                minMilestoneTime = minMilestoneTime > measure.getDate() ? measure.getDate() : minMilestoneTime;
            }

            // False for a single measure and also when every value, together with any goal, is
            // equal, since the mapping below would then divide by zero.
            boolean moreThanOneValue = data.size() > 1 && maxValue != minValue;

            // 2. step and offset
            float step = moreThanOneValue ? (maxEntryCount - defaultEntryCount) / (data.size() * 1f - 1) : maxEntryCount / 2f;
            float offset = moreThanOneValue ? (maxValue - minValue) / (data.size() - 1) : 1;

            long prevMilestone = 0;
            int milestoneBetweenDays = 0;
            int counter = 0;
            for (Measure measure : data) {
                if (prevMilestone == 0) {
                    prevMilestone = measure.getDate();
                } else {
                    // The day gap is added before this entry's x is taken, and the counter then
                    // adds one more after each entry, so each gap adds its days plus one. Example:
                    // dates on day 0, day 2 and day 3 give x values 0, 3 and 5, and a final count
                    // of 6.
                    int daysBetweenCurrentAndPrev = TimeFormatter.daysBetween(prevMilestone, measure.getDate());
                    prevMilestone = measure.getDate();
                    milestoneBetweenDays += daysBetweenCurrentAndPrev;
                }

                // The first milestone gets -1 as its previous value; each later one gets the value
                // of the measure before it in the list.
                Milestone milestone = new Milestone(measure.getValue(type), measure.getDate(), type, counter == 0 ? -1 : data.get(counter - 1).getValue(type), goal);

                Entry entry = new Entry(milestoneBetweenDays, moreThanOneValue ? defaultEntryCount + (measure.getValue(type) - minValue) / offset * step : step, milestone);
                entries.add(entry);

                milestoneBetweenDays++;
                counter++;
            }

            // 3. goal
            LimitLine goalLimitLine = null;
            if (goal != null) {
                // Uses the same mapping as the entries, so the goal line lines up with the plotted
                // values.
                // With one value, a goal below it lies at the bottom and a goal above it at the top.
                float value = moreThanOneValue ? (defaultEntryCount + (goal.getCurrentValue() - minValue) / offset * step)
                        : goal.getCurrentValue() < maxValue ? defaultEntryCount : goal.getCurrentValue() > minValue ? maxEntryCount : step;
                goalLimitLine = new LimitLine(value, String.format(getString(R.string.txt_goal_with_value), Measure.formatValue(goal.getMeasureType(), goal.getCurrentValue())));
            }

            // The final milestoneBetweenDays, one past the last x, is passed on as the span of the
            // x axis.
            super.updateChart(type, moreThanOneValue, data.size(), minValue, minMilestoneTime, maxValue, maxMilestoneTime, milestoneBetweenDays, step, entries, goalLimitLine);
        }else{
            // An empty list still updates the chart, with no entries, zero counts and no goal
            // line.
            super.updateChart(type, false, 0, minValue, minMilestoneTime, maxValue, 0, 0, 0, entries, null);
        }
    }


    @Override
    protected void handleClick(View v) {
        // The inherited handler runs first, so clicks on views it owns, such as the dates layout,
        // are still handled.
        super.handleClick(v);
        if (v.getId() == R.id.btn_measure_graph_parametr) {
            showDatePicker();
        }
    }

    private void showDatePicker() {
        final ChooseMeasurePopup popup = new ChooseMeasurePopup();
        // Picking a type calls applyParameter with the popup, which closes it.
        popup.setup(getActivity(), type -> applyParameter(popup, type), false);
        // The popup is anchored under the spacer view below the parameter button.
        popup.showAsDropDown(space_measure_graph_choose_measure);
    }

    // presenter + update chart view
    private void applyParameter(ChooseMeasurePopup popup, BodyMeasure type) {
        // The type is handed to the presenter before the popup is dismissed.
        presenter.setMeasureType(type);

        popup.dismiss();

    }

    @Override
    protected DateRangeSettings getChartPeriod() {
        return presenter.getChartState();
    }

    @Override
    protected void setDateRange(Period period) {
        presenter.applyFilter(period);
    }

    @Override
    protected void setChartPeriod(DateRangeSettings range) {
        presenter.setChartState(range);
    }

    @Override
    protected void onDeactivated() {

    }

    @Override
    public void onActivated() {

    }

    @Override
    public void showMeasureType(String text) {
        txt_measure_graph_parametr.setText(text);
    }

    @Override
    public void showGraphFilterType(String text) {
        txt_graph_filter.setText(text);
    }

    @Override
    public void showGraphDates(SpannableString text) {
        txt_graph_dates.setText(text);
    }
}
