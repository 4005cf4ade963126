/*
 * Backs a screen for entering one set of vital-sign readings. The user selects a measure and
 * checks or unchecks it, and a wheel picker shows that measure's range. Entered values sit in an
 * array indexed by VitalSign ordinal, and buildRecord copies them into a new HealthRecord stamped
 * with the chosen timestamp. A picker position is taken from the value already entered, else from
 * the loaded record, else from the user's last value, else from the range table's default;
 * setMeasureValue turns positions back into values. Blood pressure is edited as a pair of pickers,
 * one for systolic and one for diastolic.
 */
package org.welletra.weightanalyzer.presenter.analysis;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;

import org.welletra.weightanalyzer.R;
import org.welletra.weightanalyzer.data.DataProvider;
import org.welletra.weightanalyzer.data.DebugLog;
import org.welletra.weightanalyzer.events.MeasureListView;
import org.welletra.weightanalyzer.model.HealthRecord;
import org.welletra.weightanalyzer.model.UserProfile;
import org.welletra.weightanalyzer.presenter.BasePresenter;
import org.welletra.weightanalyzer.ui.views.WheelPickerController;
import org.welletra.weightanalyzer.utils.EnumLookup;
import org.welletra.weightanalyzer.utils.TimeFormatter;

public class AddMeasurePresenter extends BasePresenter<MeasureListView> {

    /**
     * Selection state that the view passes in for each measure; only Uncheck clears a value, while
     * the other two reload the picker.
     */
    public enum CheckState {
        Inactive,
        Check,
        Uncheck
    }

    /**
     * Creation time given to built records; stays 0 until setTimestamp runs, which the first
     * attach does only when no record has been set.
     */
    private long timestamp;
    /**
     * Only a source of picker defaults; buildRecord never reads it. It is set by setRecord or, on
     * the first attach, to the last stored health record.
     */
    private HealthRecord record;
    /**
     * Loaded lazily by getProfile.
     */
    private UserProfile profile;
    /**
     * Five entries against six values: when systolic is selected, the slot after it holds the
     * diastolic value and gets no state of its own.
     */
    private final CheckState[] states = new CheckState[] {
            CheckState.Inactive,
            CheckState.Inactive,
            CheckState.Inactive,
            CheckState.Inactive,
            CheckState.Inactive
    };
    // -1 marks a measure without a value
    private final float[] values = new float[] {
            -1.0f, -1.0f, -1.0f, -1.0f, -1.0f, -1.0f
    };
    /**
     * The measure being edited; setState, setMeasureValue and setNextMeasureValue all act on it,
     * so setStateAt must set it before the others run.
     */
    private int selectedIndex;

    public long getTimestamp() {
        return timestamp;
    }

    /**
     * Also sends the date text and the time-of-day text to the view, so the screen stays in step
     * with the stored time.
     */
    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
        getViewState().showSelectedDate(TimeFormatter.formatDate(timestamp, TimeFormatter.DateFormat.ddmmyy));
        getViewState().showSummary(TimeFormatter.formatDate(timestamp, TimeFormatter.DateFormat.hhmm));
    }

    /**
     * Midnight of the selected day in the default time zone.
     */
    public long getDayStartMillis() {
        final Calendar calendar = GregorianCalendar.getInstance();
        calendar.setTimeInMillis(timestamp);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }

    public void setRecord(final HealthRecord record) {
        this.record = record;
    }

    /**
     * Builds a new object from the current values instead of editing record. Empty slots carry -1
     * into the record, and pulse and pressure are truncated to int, so 72.0 becomes 72.
     */
    public HealthRecord buildRecord() {
        final HealthRecord record = new HealthRecord();
        record.setCreatedDate(timestamp);
        record.setTemperature(values[EnumLookup.VitalSign.Temperature.ordinal()]);
        record.setPulse((int) values[EnumLookup.VitalSign.Pulse.ordinal()]);
        record.setSugar(values[EnumLookup.VitalSign.Sugar.ordinal()]);
        record.setCholesterol(values[EnumLookup.VitalSign.Cholesterol.ordinal()]);
        record.setSystolicBp((int) values[EnumLookup.VitalSign.SystolicBP.ordinal()]);
        record.setDiastolicBp((int) values[EnumLookup.VitalSign.DiastolicBP.ordinal()]);
        record.setUserId(getProfile().getName());
        return record;
    }

    public void setStateAt(final int i, final CheckState state) {
        DebugLog.error("AddMeasure", "setState::index = " + i);
        selectedIndex = i;
        setState(state);
    }

    public void setState(final CheckState state) {
        DebugLog.error("AddMeasure", "setState::state = " + state);
        states[selectedIndex] = state;

        // The chart also gets the label after the selected one, and a flag that is true only when
        // systolic is selected.
        final String label = getStringArray(R.array.array_menu_measures_health)[selectedIndex];
        final String next = getStringArray(R.array.array_menu_measures_health)[selectedIndex + 1];
        getViewState().showMeasureChart(
                states,
                label,
                next,
                selectedIndex == EnumLookup.VitalSign.SystolicBP.ordinal(),
                selectedIndex
        );
        // Unchecking clears the value. For systolic it also clears the diastolic value one slot
        // later, so buildRecord writes -1 for both.
        if (state == CheckState.Uncheck) {
            values[selectedIndex] = -1.0f;
            if (selectedIndex == EnumLookup.VitalSign.SystolicBP.ordinal()) {
                values[selectedIndex + 1] = -1.0f;
            }
        } else {
            // Any other state, Inactive included, reloads the picker and fills a default value
            // when the slot is empty.
            updateMeasureValue();
        }
    }

    // Picker positions are offsets from the range start, counted in tenths for decimal measures.
    private void updateMeasureValue() {
        DebugLog.error("AddMeasure", "updateMeasureValue");
        // Single-picker path for every measure except systolic; systolic takes the two-picker
        // branch below.
        final EnumLookup.VitalSign sign = EnumLookup.toVitalSign(selectedIndex);

        if (sign != EnumLookup.VitalSign.SystolicBP) {
            WheelPickerController.ValueType type = WheelPickerController.ValueType.Float;
            final float value = values[selectedIndex];
            final int[] ranges = HealthRecord.getRanges(sign);
            final int start = ranges[0];
            final int end = ranges[1];

            // ranges holds start, end and a third entry that is used directly as the default
            // picker position, not as a measure value.
            float select = ranges[2];
            switch (sign) {
                // Decimal measures count in tenths: with a range start of 35, a value of 37.5 maps
                // to 375 - 350 = position 25.
                case Temperature:
                    if (value == -1.0f) {
                        if (record != null && record.getTemperature() != -1.0f) {
                            select = record.getTemperature() * 10 - start * 10;
                        } else {
                            // The temperature fallback needs a positive last value, while the
                            // other measures only test against -1.
                            if (getProfile().getLastTemperature() > 0.0f) {
                                select = getProfile().getLastTemperature() * 10 - start * 10;
                            }
                        }
                    } else {
                        select = value * 10 - start * 10;
                    }
                    break;
                case Pulse:
                    // Pulse uses whole numbers, so its position is value minus start; 72 with a
                    // start of 30 gives position 42.
                    type = WheelPickerController.ValueType.Int;
                    if (value == -1.0f) {
                        if (record != null && record.getPulse() != -1) {
                            select = record.getPulse() - start;
                        } else {
                            if (getProfile().getLastPulse() != -1) {
                                select = getProfile().getLastPulse() - start;
                            }
                        }
                    } else {
                        select = value - start;
                    }
                    break;
                case Sugar:
                    if (value == -1.0f) {
                        if (record != null && record.getSugar() != -1.0f) {
                            select = record.getSugar() * 10 - start * 10;
                        } else {
                            if (getProfile().getLastSugar() != -1.0f) {
                                select = getProfile().getLastSugar() * 10 - start * 10;
                            }
                        }
                    } else {
                        select = value * 10 - start * 10;
                    }
                    break;
                case Cholesterol:
                    if (value == -1.0f) {
                        if (record != null && record.getCholesterol() != -1.0f) {
                            select = record.getCholesterol() * 10 - start * 10;
                        } else {
                            if (getProfile().getLastCholesterol() != -1.0f) {
                                select = getProfile().getLastCholesterol() * 10 - start * 10;
                            }
                        }
                    } else {
                        select = value * 10 - start * 10;
                    }
                    break;
            }

            // An empty slot takes the chosen default at once, so showing a measure is enough for
            // buildRecord to include it; setMeasureValue turns the position back into a value.
            if (value == -1.0f) {
                setMeasureValue(select);
            }

            final List<String> values = new ArrayList<>();

            if (type == WheelPickerController.ValueType.Float) {
                // The float list has (end - start) * 10 + 1 entries; a start of 35 and an end of
                // 42 give 71 labels from 35.0 to 42.0, which match the tenth-based positions.
                for (int i = 0; i <= (end - start) * 10; i++) {
                    values.add(String.valueOf((start * 10 + i) / 10.0f));
                }
            } else {
                for (int i = start; i <= end; i++) {
                    values.add(String.valueOf(i));
                }
            }

            // The float position is truncated to an int index into the list.
            getViewState().showMeasureList(values, (int) select, 0, type);
        } else {
            // The slot after systolic serves as diastolic, while buildRecord reads it by the
            // DiastolicBP ordinal, so the two ordinals must stay adjacent. Each picker falls back
            // on its own through the entered value, the record and then the profile.
            final float value = values[selectedIndex];
            final float valueNext = values[selectedIndex + 1];
            final int[] ranges = HealthRecord.getRanges(EnumLookup.VitalSign.SystolicBP);
            final int[] nextRanges = HealthRecord.getRanges(EnumLookup.VitalSign.DiastolicBP);
            final int start = ranges[0];
            final int end = ranges[1];
            final int nextStart = nextRanges[0];
            final int nextEnd = nextRanges[1];

            float select = ranges[2];
            float selectNext = nextRanges[2];
            if (value == -1.0f) {
                if (record != null && record.getSystolicBp() != -1) {
                    select = record.getSystolicBp() - start;
                } else {
                    if (getProfile().getLastSystolicBp() != -1) {
                        select = getProfile().getLastSystolicBp() - start;
                    }
                }
            } else {
                select = value - start;
            }
            if (valueNext == -1.0f) {
                if (record != null && record.getDiastolicBp() != -1) {
                    selectNext = record.getDiastolicBp() - nextStart;
                } else {
                    if (getProfile().getLastDiastolicBp() != -1) {
                        selectNext = getProfile().getLastDiastolicBp() - nextStart;
                    }
                }
            } else {
                selectNext = valueNext - nextStart;
            }

            // Each empty slot is filled separately; setNextMeasureValue writes the diastolic slot.
            if (value == -1.0f) {
                setMeasureValue(select);
            }
            if (valueNext == -1.0f) {
                setNextMeasureValue(selectNext);
            }

            final List<String> values = new ArrayList<>();
            final List<String> nextValues = new ArrayList<>();
            for (int i = start; i <= end; i++) {
                values.add(String.valueOf(i));
            }
            for (int i = nextStart; i <= nextEnd; i++) {
                nextValues.add(String.valueOf(i));
            }

            getViewState().showMeasureListWithFilter(values,
                    nextValues,
                    (int) select,
                    0,
                    (int) selectNext,
                    0,
                    WheelPickerController.ValueType.Int);
        }
    }

    /**
     * Turns a picker position into a value for the selected measure. Temperature, sugar and
     * cholesterol positions count in tenths and the others in whole units, and the range start is
     * added. For example, position 25 with a start of 35 gives 37.5.
     */
    public void setMeasureValue(float value) {
        final EnumLookup.VitalSign sign = EnumLookup.toVitalSign(selectedIndex);

        final int[] ranges = HealthRecord.getRanges(sign);
        final int start = ranges[0];

        float select;
        if (sign == EnumLookup.VitalSign.Temperature ||
                sign == EnumLookup.VitalSign.Sugar ||
                sign == EnumLookup.VitalSign.Cholesterol) {
            select = value / 10.0f;
        } else {
            select = value;
        }
        select += start;
        DebugLog.error("AddMeasure", "setMeasureValue:: value = " + select);
        values[selectedIndex] = select;
    }

    /**
     * Turns a position on the second picker into the diastolic value by adding that measure's
     * range start, with no tenths scaling; position 40 with a start of 40 stores 80.
     */
    public void setNextMeasureValue(float value) {
        final EnumLookup.VitalSign sign = EnumLookup.toVitalSign(selectedIndex + 1);

        final int[] ranges = HealthRecord.getRanges(sign);
        final int start = ranges[0];
        final float select = value + start;
        DebugLog.error("AddMeasure", "setMeasureValue:: value = " + select);
        values[selectedIndex + 1] = select;
    }

    @Override
    protected void onFirstViewAttach() {
        super.onFirstViewAttach();
        DebugLog.error("AddMeasure", "onFirstViewAttach");
        // The base hook chain has already run here. Set-up happens only when setRecord was not
        // called before the first attach; otherwise the timestamp and selection are left as they
        // are.
        if (record == null) {
            setTimestamp(System.currentTimeMillis());
            // May be null when nothing is stored, and picker defaults then fall back to the
            // profile.
            record = DataProvider.getLastHealth();
            // Selects the first measure and checks it, which loads its picker and fills its
            // default value.
            setStateAt(0, CheckState.Check);
        }
    }

    private UserProfile getProfile() {
        // Fetched on first use and reused after that; getUser is not called again.
        if (profile == null) {
            profile = DataProvider.getUser();
        }
        return profile;
    }
}
