/*
 * Feeds a health chart with the records of one vital sign over a date range. setPeriod,
 * setSettings and setMeasure each change the selection and rerun updateChart. updateChart labels
 * the view, loads the records in the range and keeps only those holding a reading for the chosen
 * sign. The sign defaults to temperature until one is set.
 */
package org.welletra.weightanalyzer.presenter2;

import java.util.ArrayList;
import java.util.List;

import org.welletra.weightanalyzer.R;
import org.welletra.weightanalyzer.data.DataProvider;
import org.welletra.weightanalyzer.model.HealthRecord;
import org.welletra.weightanalyzer.presenter.BasePresenter;
import org.welletra.weightanalyzer.events2.HealthChartView;
import org.welletra.weightanalyzer.ui.items.DateRangeSettings;
import org.welletra.weightanalyzer.utils.EnumLookup;
import org.welletra.weightanalyzer.utils.SpanUtils;

public class ChartPresenter extends BasePresenter<HealthChartView> {

    /**
     * getSettings hands out this same object, so changes made through it show up on the next
     * updateChart.
     */
    private DateRangeSettings settings = new DateRangeSettings();
    private EnumLookup.VitalSign measure;

    public DateRangeSettings getSettings() {
        return settings;
    }

    public void setPeriod(EnumLookup.Period period) {
        settings.setPeriod(period);
        updateChart();
    }

    public void setSettings(DateRangeSettings settings) {
        // The passed object is stored by reference, not copied, so later changes to it by the
        // caller also affect this presenter.
        this.settings = settings;
        updateChart();
    }

    private EnumLookup.VitalSign getMeasure() {
        if (measure == null) {
            measure = EnumLookup.VitalSign.Temperature;
        }
        return measure;
    }

    public void setMeasure(EnumLookup.VitalSign measure) {
        this.measure = measure;
        updateChart();
    }

    @Override
    protected void onStart() {
        super.onStart();
        updateChart();
    }

    public void updateChart() {
        String[] array = getStringArray(R.array.array_chart);
        String[] measures = getStringArray(R.array.array_graph_measures_health);
        // Labels are picked by enum ordinal, so each string array must list its entries in the
        // enum's order.
        getView().showMeasureType(measures[getMeasure().ordinal()]);
        getView().showGraphFilterType(array[getSettings().getPeriod().ordinal()]);
        getView().showGraphDates(SpanUtils.formatDateRange(getSettings().getStart(), getSettings().getEnd()));
        List<HealthRecord> records = DataProvider.getHealthBetween(getSettings().getStart(), getSettings().getEnd());
        ArrayList<HealthRecord> valid = new ArrayList<>();
        if (!records.isEmpty()) {
            for (HealthRecord r: records) {
                addIfValid(r, valid);
            }
        }
        getView().setData(valid, getMeasure());
    }

    /**
     * A field value of -1 marks a missing reading, and a sign not handled in the switch adds no
     * records. Each accepted record is inserted at index 0, so the list ends up in the reverse of
     * the order it was fed in.
     */
    public void addIfValid(HealthRecord record, List<HealthRecord> list) {
        boolean addit = false;
        switch (getMeasure()) {
            case Temperature:
                if (record.getTemperature() != -1) {
                    addit = true;
                }
                break;
            case Pulse:
                if (record.getPulse() != -1) {
                    addit = true;
                }
                break;
            case Sugar:
                if (record.getSugar() != -1) {
                    addit = true;
                }
                break;
            case Cholesterol:
                if (record.getCholesterol() != -1) {
                    addit = true;
                }
                break;
            case SystolicBP:
                if (record.getSystolicBp() != -1) {
                    addit = true;
                }
                break;
        }
        if (addit) {
            list.add(0, record);
        }
    }

}
