/*
 * Feeds a measurement chart from a chosen measure type and a date-range setting. Each refresh runs
 * on bind or after either of these changes. It shows the matching labels and date range, loads the
 * measures in that range, and keeps only those that hold a value for the chosen type. It then
 * sends them to the view, with the active goal included only for body weight charts.
 */
package org.welletra.weightanalyzer.presenter2;

import java.util.ArrayList;
import java.util.List;

import org.welletra.weightanalyzer.R;
import org.welletra.weightanalyzer.data.DataProvider;
import org.welletra.weightanalyzer.model.Measure;
import org.welletra.weightanalyzer.model.WeightGoal;
import org.welletra.weightanalyzer.presenter.BasePresenter;
import org.welletra.weightanalyzer.events2.MeasureGraphView;
import org.welletra.weightanalyzer.ui.items.DateRangeSettings;
import org.welletra.weightanalyzer.utils.EnumLookup;
import org.welletra.weightanalyzer.utils.SpanUtils;

public class MeasureChartPresenter extends BasePresenter<MeasureGraphView> {
    /**
     * Holds the period and the start and end times the chart uses; getChartState returns this same
     * object.
     */
    private DateRangeSettings chartState = new DateRangeSettings();

    private EnumLookup.BodyMeasure measureType;

    public DateRangeSettings getChartState() {
        return chartState;
    }

    public void applyFilter(EnumLookup.Period period) {
        chartState.setPeriod(period);
        refresh();
    }

    /* chart state */
    public void setChartState(DateRangeSettings chartState) {
        this.chartState = chartState;
        refresh();
    }

    /**
     * Falls back to body weight when unset, so the ordinal lookups never see a null type.
     */
    private EnumLookup.BodyMeasure getMeasureType() {
        if( measureType == null ) {
            measureType = EnumLookup.BodyMeasure.BodyWeight;
        }
        return measureType;
    }

    public void setMeasureType(EnumLookup.BodyMeasure item) {
        this.measureType = item;
        refresh();
    }

    @Override
    protected void onBind() {
        super.onBind();
        refresh();
    }

    /* Internal API */
    public void refresh() {
        String[] chartTypes = getStringArray(R.array.array_chart);
        String[] measureTypes;

        // Labels differ by unit system. Both arrays are indexed by the measure type's enum
        // position, so their order must follow that enum.
        if( DataProvider.getUser().getUnitSystem() == EnumLookup.UnitSystem.Imperial ) {
            measureTypes = getStringArray(R.array.array_menu_measures_with_unit_imperial);
        } else {
            measureTypes = getStringArray(R.array.array_menu_measures_with_unit);
        }

        getViewState().showMeasureType(measureTypes[getMeasureType().ordinal()]);
        getViewState().showGraphFilterType(chartTypes[getChartState().getPeriod().ordinal()]);
        getViewState().showGraphDates(
                SpanUtils.formatDateRange(getChartState().getStart(), getChartState().getEnd()));
        final List<Measure> records = DataProvider.getMeasuresBetween(getChartState().getStart(),
                getChartState().getEnd());

        List<Measure> data = new ArrayList<>();
        List<WeightGoal> goals = DataProvider.getActiveGoals();
        // Only the first active goal is used; with none, the view receives null.
        WeightGoal goal = goals.isEmpty() ? null : goals.get(0);

        if( !records.isEmpty() ) {
            for( Measure item : records ) {
                addIfValid(item, data);
            }
        }
        getViewState().setData(data, getMeasureType(),
                getMeasureType() == EnumLookup.BodyMeasure.BodyWeight ? goal : null);
    }

    public void addIfValid(Measure measure, List<Measure> data) {

        boolean add = true;
        // A value of -1 marks a measure the record does not contain. Body weight is always kept,
        // and any type not listed here is dropped.
        switch( getMeasureType() ) {
        case BodyWeight:
            break;
        case WaistCircumference:
            add = measure.getWaistCircumference() != -1;
            break;
        case HipCircumference:
            add = measure.getHipCircumference() != -1;
            break;
        case BonesMass:
            add = measure.getBonesMass() != -1;
            break;
        case MuscleMass:
            add = measure.getMuscleMass() != -1;
            break;
        case BodyWater:
            add = measure.getBodyWater() != -1;
            break;
        case BodyFat:
            add = measure.getBodyFat() != -1;
            break;
        case ChestCircumference:
            add = measure.getChestCircumference() != -1;
            break;
        default:
            add = false;
            break;
        }

        if( add ) {
            // Inserting at the front reverses the order: records r1, r2, r3 become r3, r2, r1.
            data.add(0, measure);
        }
    }
}
