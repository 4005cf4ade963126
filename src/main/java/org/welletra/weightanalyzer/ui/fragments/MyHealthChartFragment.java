/*
 * Draws a bar chart of health records for one chosen vital sign, on top of
 * WeightBarChartFragment's chart and date controls. The date range and period live in the
 * presenter, and the base class reads and writes them through the three overrides. setData turns
 * the records into BarEntries. Each entry's x is a running day slot, and its y is the value
 * rescaled between defaultEntryCount and maxEntryCount. The records and ranges then go to
 * super.updateChart. A ParameterPopup lets the user pick another vital sign, which the presenter
 * applies.
 */
package org.welletra.weightanalyzer.ui.fragments;

import android.os.Bundle;
import android.text.SpannableString;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.github.mikephil.charting.data.BarEntry;

import java.util.ArrayList;
import java.util.List;

import org.welletra.weightanalyzer.R;
import org.welletra.weightanalyzer.model.HealthRecord;
import org.welletra.weightanalyzer.model.Measurement;
import org.welletra.weightanalyzer.presenter2.ChartPresenter;
import org.welletra.weightanalyzer.events2.HealthChartView;
import org.welletra.weightanalyzer.ui.items.DateRangeSettings;
import org.welletra.weightanalyzer.ui.views.ParameterPopup;
import org.welletra.weightanalyzer.utils.TimeFormatter;
import org.welletra.weightanalyzer.utils.EnumLookup.Period;
import org.welletra.weightanalyzer.utils.EnumLookup.VitalSign;

public class MyHealthChartFragment extends WeightBarChartFragment implements HealthChartView {

    @BindView(R.id.btn_health_graph_parametr)
    View btn_health_graph_parametr;
    @BindView(R.id.txt_health_graph_parametr)
    TextView txt_health_graph_parametr;
    @BindView(R.id.space_health_graph_choose_health)
    View space_health_graph_choose_health;
    @BindView(R.id.space_graph_choose_filter)
    View space_graph_choose_filter;

    /**
     * Must be set before the base class asks for the chart period; nothing here assigns it.
     */
    ChartPresenter presenter;

    /**
     * The base class reads and writes its date settings through these overrides, so the presenter
     * stays the single owner of the range.
     */
    @Override
    protected DateRangeSettings getChartPeriod() {
        return presenter.getSettings();
    }

    @Override
    protected void setDateRange(Period period) {
        presenter.setPeriod(period);
    }

    @Override
    protected void setChartPeriod(DateRangeSettings data) {
        presenter.setSettings(data);
    }


    @Override
    protected void setupViews(View view, Bundle savedInstanceState) {
        // The base class sets up its own views first, including the ones hidden below.
        super.setupViews(view, savedInstanceState);
        btn_health_graph_parametr.setOnClickListener(this);
        // The dates row is handled by super.handleClick, since this class has no case for its id.
        layout_graph_dates.setOnClickListener(this);

        // This chart has no filter, so the base class's filter row and its divider are hidden.
        layout_graph_filter.setVisibility(View.GONE);
        hr_graph_filter.setVisibility(View.GONE);
    }

    @Override
    protected void initialize() {
        setLayoutId(R.layout.fragment_my_health_graph);
        setLogTag(MyHealthChartFragment.class.getSimpleName());
    }

    //region Presenter Commands
    @Override
    public void onActivated() {

    }

    /**
     * Does nothing while presenter is null; otherwise it asks the presenter to rebuild the chart.
     */
    public void showFilterPopup() {
        if (presenter != null) {
            presenter.updateChart();
        }
    }
    //endregion

    @Override
    protected void onDeactivated() {

    }

    //region UI Events
    @Override
    protected void handleClick(final View view) {
        // The base class gets every click first; only the parameter button is handled here.
        super.handleClick(view);

        switch (view.getId()) {
            case R.id.btn_health_graph_parametr:
                // Opens the vital-sign popup anchored below the spacer view.
                showDatePicker();
                break;
        }
    }

    private void showDatePicker() {
        ParameterPopup popup = new ParameterPopup();
        // The callback receives the chosen VitalSign; the lambda parameter is named index.
        popup.init(getActivity(), index -> {
            onParameterPicked(popup, index);
        });
        popup.showAsDropDown(space_health_graph_choose_health);
    }

    private void onParameterPicked(final ParameterPopup popup,
                                   final VitalSign param) {
        // The measure is applied before the popup closes, and the presenter is expected to push
        // showMeasureType and setData.
        presenter.setMeasure(param);
        popup.dismiss();
    }
    //endregion

    //region MvpView
    @Override
    public void showMeasureType(final String name) {
        txt_health_graph_parametr.setText(name);
    }

    @Override
    public void setData(final List<HealthRecord> records, final VitalSign vitalSign) {
        ArrayList<BarEntry> mEntries = new ArrayList<>();

        // With no records, the focus start falls back to the current time and the loops are
        // skipped.
        long mFocusFirst = records.isEmpty() ? System.currentTimeMillis() : records.get(0).getCreatedDate();
        float maxW = 0;
        // Min starts at 1000 and max at 0. Only values below 1000 can lower the min, and only
        // values above 0 can raise the max.
        float minW = 1000;
        float maxWTop = 0;
        float minWTop = 1000;

        long mFocusLast = 0;
        float maxWstep = 1;
        float maxXBars = 0f;

        int barIndex = 0;

        if (!records.isEmpty()) {
            int dayIndex = 0;
            long lastTime = 0;

            for (HealthRecord rec : records) {
                // maxWTop and minWTop keep the DiastolicBP of the record that holds the extreme.
                // On ties the first such record wins, because the comparisons are strict.
                if (maxW < rec.getMeasureValue(vitalSign)) {
                    maxW = rec.getMeasureValue(vitalSign);
                    maxWTop = rec.getMeasureValue(VitalSign.DiastolicBP);
                }
                if (minW > rec.getMeasureValue(vitalSign)) {
                    minW = rec.getMeasureValue(vitalSign);
                    minWTop = rec.getMeasureValue(VitalSign.DiastolicBP);
                }

                // mFocusFirst and mFocusLast end up as the earliest and latest creation times in
                // the list.
                if (mFocusLast < rec.getCreatedDate()) {
                    mFocusLast = rec.getCreatedDate();
                }

                if (mFocusFirst > rec.getCreatedDate()) {
                    mFocusFirst = rec.getCreatedDate();
                }

            }

            // Scaling needs at least two records and a nonzero spread; otherwise maxWstep would
            // divide by zero.
            boolean canScale = records.size() > 1 && maxW != minW;

            if (canScale) {
                // With 5 records ranging from 60 to 80, maxWstep is 20/4 = 5 and maxXBars is
                // (maxEntryCount - defaultEntryCount)/4. A value of 70 gives defaultEntryCount +
                // 2*maxXBars, and 80 lands exactly on maxEntryCount.
                maxXBars = (maxEntryCount - defaultEntryCount) / (records.size() * 1f - 1f);
                maxWstep = (maxW - minW) / (records.size() - 1);
            } else {
                // Without a spread, every bar is drawn at half of maxEntryCount.
                maxXBars = maxEntryCount / 2f;
            }

            for (HealthRecord rec : records) {
                //Find day index
                if (lastTime == 0) {
                    // The first record takes slot 0.
                    lastTime = rec.getCreatedDate();
                } else {
                    // Each later record adds the day gap plus the increment below. For two records
                    // 3 days apart the slots are 0 and 4, and two records on the same day get
                    // slots 0 and 1.
                    dayIndex += TimeFormatter.daysBetween(lastTime, rec.getCreatedDate());
                    lastTime = rec.getCreatedDate();
                }

                // The entry carries both values, the date and the sign, so the chart can show the
                // full reading for a bar.
                Measurement params = new Measurement(rec.getMeasureValue(vitalSign), rec.getMeasureValue(VitalSign.DiastolicBP),
                        rec.getCreatedDate(), vitalSign);

                BarEntry entry = new BarEntry(dayIndex, canScale ? defaultEntryCount + (rec.getMeasureValue(vitalSign) - minW) / maxWstep * maxXBars : maxXBars, params);

                mEntries.add(entry);

                dayIndex++;
            }
            // The total number of slots used, passed on so the base class can size the x-axis.
            barIndex = dayIndex;
        }
        // The count argument becomes 1 when several records all share one value; otherwise it is
        // the number of records.
        super.updateChart(vitalSign, maxW == minW && records.size() > 1 ? 1 : records.size(), minW, minWTop, mFocusFirst, maxW, maxWTop, mFocusLast, barIndex, maxXBars, mEntries);
    }

    @Override
    public void showGraphFilterType(final String type) {
        txt_graph_filter.setText(type);
    }

    @Override
    public void showGraphDates(final SpannableString dates) {
        txt_graph_dates.setText(dates);
    }
    //endregion
}
