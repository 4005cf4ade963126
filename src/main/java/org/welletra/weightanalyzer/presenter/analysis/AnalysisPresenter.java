/*
 * Builds the analysis screen's summary of the stored health records. For each vital sign it finds
 * the first record that has a value, and that sign's lowest and highest values. It sends these to
 * the view in two calls, updateMeasureValues and then updateMinMaxValue. Before that, the first
 * attach either counts down the free trial once per calendar day or logs the full-version event.
 * Running figures for each sign are kept in MeasureStats, where 0 means no value has been seen
 * yet.
 */
package org.welletra.weightanalyzer.presenter.analysis;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;

import org.welletra.weightanalyzer.analytics.AppPreferences;
import org.welletra.weightanalyzer.data.AnalyticsTracker;
import org.welletra.weightanalyzer.data.DataProvider;
import org.welletra.weightanalyzer.events.MeasureValuesView;
import org.welletra.weightanalyzer.model.HealthRecord;
import org.welletra.weightanalyzer.model.Measurement;
import org.welletra.weightanalyzer.presenter.BasePresenter;
import org.welletra.weightanalyzer.utils.EnumLookup;

public class AnalysisPresenter extends BasePresenter<MeasureValuesView> {

    private HealthRecord latestRecord;

    @Override
    protected void onFirstViewAttach() {
        super.onFirstViewAttach();
        // Runs before the data check, so the trial countdown and the analytics event happen even
        // when nothing is stored.
        checkSubscription();

        latestRecord = DataProvider.getLastHealth();
        // With no last record the view receives no chart data at all.
        if (latestRecord == null) {
            return;
        }

        buildChartData();
    }

    // In the free version the remaining days are decreased once per calendar day.
    private void checkSubscription() {
        if (!isFullVersion()) {
            final long lastOpenAnalysis = AppPreferences.getInstance().getLastOpenAnalysis();
            final Calendar now = GregorianCalendar.getInstance();
            final Calendar last = GregorianCalendar.getInstance();
            last.setTimeInMillis(lastOpenAnalysis);
            final int days = AppPreferences.getInstance().getTrialDays();
            // Only the day of year is compared, so two opens on the same date one year apart count
            // as the same day.
            if (now.get(Calendar.DAY_OF_YEAR) != last.get(Calendar.DAY_OF_YEAR)) {
                // A last-open time of zero means the screen has never been opened, and the trial
                // days are stored unchanged; otherwise one day less is stored, so 7 becomes 6.
                AppPreferences.getInstance().recordAnalysisOpen(lastOpenAnalysis == 0 ? days : days - 1);
            }
            // Logged on every first attach, not once per day.
            getAnalyticsTracker().logEvent(AnalyticsTracker.AnalyticsEvent.AnalyticsAnalysisFree);
        } else {
            getAnalyticsTracker().logEvent(AnalyticsTracker.AnalyticsEvent.AnalyticsAnalysisFull);
        }
    }

    private void buildChartData() {
        final List<Measurement> values = new ArrayList<>();
        final List<Measurement> min = new ArrayList<>();
        final List<Measurement> max = new ArrayList<>();
        final List<HealthRecord> records = DataProvider.getHealth();

        final MeasureStats sugar = new MeasureStats();
        final MeasureStats cholesterol = new MeasureStats();
        final MeasureStats temperature = new MeasureStats();
        final MeasureStats pulse = new MeasureStats();
        final MeasureStats systolic = new MeasureStats();
        final MeasureStats diastolic = new MeasureStats();

        HealthRecord firstSugar = null;
        HealthRecord firstCholesterol = null;
        HealthRecord firstTemperature = null;
        HealthRecord firstPulse = null;
        HealthRecord firstPressure = null;

        // i counts every record, whether or not it has a given measure, so the min and max indexes
        // point into records.
        int i = 0;
        for (final HealthRecord record : records) {
            // Each first* variable keeps the earliest record, in the order getHealth returns them,
            // that has that measure.
            if (record.getSugar() != -1.0f && firstSugar == null) {
                firstSugar = record;
            }
            if (record.getCholesterol() != -1.0f && firstCholesterol == null) {
                firstCholesterol = record;
            }
            if (record.getTemperature() != -1.0f && firstTemperature == null) {
                firstTemperature = record;
            }
            if (record.getPulse() != -1 && firstPulse == null) {
                firstPulse = record;
            }
            if (record.getSystolicBp() != -1 && firstPressure == null) {
                firstPressure = record;
            }

            // Sugar readings 5.2, missing, 4.8 and 6.0 give first 5.2, sum 16.0, min 4.8 at index
            // 2 and max 6.0 at index 3.
            if (record.getSugar() != -1.0f) {
                // 0.0f means not set, so a stored value of exactly 0 never becomes first, and any
                // later value replaces it as min or max.
                if (sugar.first == 0.0f) {
                    sugar.setFirst(record.getSugar());
                }
                sugar.addToSum(record.getSugar());
                if (sugar.max == 0.0f || record.getSugar() > sugar.max) {
                    sugar.setMaxEntry(i, record.getSugar());
                }
                if (sugar.min == 0.0f || record.getSugar() < sugar.min) {
                    sugar.setMinEntry(i, record.getSugar());
                }
            }
            if (record.getCholesterol() != -1.0f) {
                if (cholesterol.first == 0.0f) {
                    cholesterol.setFirst(record.getCholesterol());
                }
                cholesterol.addToSum(record.getCholesterol());
                if (cholesterol.max == 0.0f || record.getCholesterol() > cholesterol.max) {
                    cholesterol.setMaxEntry(i, record.getCholesterol());
                }
                if (cholesterol.min == 0.0f || record.getCholesterol() < cholesterol.min) {
                    cholesterol.setMinEntry(i, record.getCholesterol());
                }
            }
            if (record.getTemperature() != -1.0f) {
                if (temperature.first == 0.0f) {
                    temperature.setFirst(record.getTemperature());
                }
                temperature.addToSum(record.getTemperature());
                if (temperature.max == 0.0f || record.getTemperature() > temperature.max) {
                    temperature.setMaxEntry(i, record.getTemperature());
                }
                if (temperature.min == 0.0f || record.getTemperature() < temperature.min) {
                    temperature.setMinEntry(i, record.getTemperature());
                }
            }
            if (record.getPulse() != -1) {
                if (pulse.first == 0.0f) {
                    pulse.setFirst(record.getPulse());
                }
                pulse.addToSum(record.getPulse());
                if (pulse.max == 0.0f || record.getPulse() > pulse.max) {
                    pulse.setMaxEntry(i, record.getPulse());
                }
                if (pulse.min == 0.0f || record.getPulse() < pulse.min) {
                    pulse.setMinEntry(i, record.getPulse());
                }
            }
            // Diastolic values follow the record that holds the systolic extreme.
            if (record.getSystolicBp() != -1) {
                if (systolic.first == 0.0f) {
                    systolic.setFirst(record.getSystolicBp());
                    // Diastolic's first value is taken from the same record as systolic's.
                    diastolic.setFirst(record.getDiastolicBp());
                }
                systolic.addToSum(record.getSystolicBp());
                // The diastolic sum grows only for records that have a systolic value.
                diastolic.addToSum(record.getDiastolicBp());
                if (systolic.max == 0.0f || record.getSystolicBp() > systolic.max) {
                    systolic.setMaxEntry(i, record.getSystolicBp());
                    diastolic.setMaxEntry(i, record.getDiastolicBp());
                }
                if (systolic.min == 0.0f || record.getSystolicBp() < systolic.min) {
                    systolic.setMinEntry(i, record.getSystolicBp());
                    diastolic.setMinEntry(i, record.getDiastolicBp());
                }
            }
            i++;
        }

        // One entry per measure that has any reading. The second field is 0 except for pressure,
        // which carries the diastolic value.
        if (firstSugar != null) {
            values.add(new Measurement(firstSugar.getSugar(), 0.0f, firstSugar.getCreatedDate(), EnumLookup.VitalSign.Sugar));
        }
        if (firstCholesterol != null) {
            values.add(new Measurement(firstCholesterol.getCholesterol(), 0.0f, firstCholesterol.getCreatedDate(), EnumLookup.VitalSign.Cholesterol));
        }
        if (firstTemperature != null) {
            values.add(new Measurement(firstTemperature.getTemperature(), 0.0f, firstTemperature.getCreatedDate(), EnumLookup.VitalSign.Temperature));
        }
        if (firstPulse != null) {
            values.add(new Measurement(firstPulse.getPulse(), 0.0f, firstPulse.getCreatedDate(), EnumLookup.VitalSign.Pulse));
        }
        if (firstPressure != null) {
            values.add(new Measurement(firstPressure.getSystolicBp(), firstPressure.getDiastolicBp(), firstPressure.getCreatedDate(), EnumLookup.VitalSign.SystolicBP));
        }

        getViewState().updateMeasureValues(values);

        // Extremes carry 0L as their date and are added only for measures whose extreme is
        // nonzero.
        if (sugar.min != 0.0f) {
            min.add(new Measurement(sugar.min, 0.0f, 0L, EnumLookup.VitalSign.Sugar));
        }
        if (sugar.max != 0.0f) {
            max.add(new Measurement(sugar.max, 0.0f, 0L, EnumLookup.VitalSign.Sugar));
        }
        if (cholesterol.min != 0.0f) {
            min.add(new Measurement(cholesterol.min, 0.0f, 0L, EnumLookup.VitalSign.Cholesterol));
        }
        if (cholesterol.max != 0.0f) {
            max.add(new Measurement(cholesterol.max, 0.0f, 0L, EnumLookup.VitalSign.Cholesterol));
        }
        if (temperature.min != 0.0f) {
            min.add(new Measurement(temperature.min, 0.0f, 0L, EnumLookup.VitalSign.Temperature));
        }
        if (temperature.max != 0.0f) {
            max.add(new Measurement(temperature.max, 0.0f, 0L, EnumLookup.VitalSign.Temperature));
        }
        if (pulse.min != 0.0f) {
            min.add(new Measurement(pulse.min, 0.0f, 0L, EnumLookup.VitalSign.Pulse));
        }
        if (pulse.max != 0.0f) {
            max.add(new Measurement(pulse.max, 0.0f, 0L, EnumLookup.VitalSign.Pulse));
        }
        if (systolic.min != 0.0f) {
            // Pressure extremes pair each systolic extreme with the diastolic value from the same
            // record, not with the diastolic extreme.
            min.add(new Measurement(systolic.min, diastolic.min, 0L, EnumLookup.VitalSign.SystolicBP));
        }
        if (systolic.max != 0.0f) {
            max.add(new Measurement(systolic.max, diastolic.max, 0L, EnumLookup.VitalSign.SystolicBP));
        }

        getViewState().updateMinMaxValue(min, max);
    }

    /**
     * Running figures for one measure, all starting at 0; the loop reads the fields directly and
     * writes them through the setters.
     */
    public class MeasureStats {
        public int maxIndex;
        public float max;
        public int minIndex;
        public float min;
        public float sum;
        public float first;

        public void setMaxEntry(int index, float value) {
            maxIndex = index;
            max = value;
        }

        public void setMinEntry(int index, float value) {
            minIndex = index;
            min = value;
        }

        public void addToSum(float value) {
            sum += value;
        }

        public void setFirst(float value) {
            first = value;
        }
    }
}
