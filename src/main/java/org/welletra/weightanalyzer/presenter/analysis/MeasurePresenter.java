/*
 * Drives an add-measure screen. The user works on one of eight body-measure slots at a time: a
 * wheel picker is filled for that slot, and picked wheel positions are turned back into stored
 * values. setStateAt and setState record the selected slot's check state and, unless it is
 * unchecked, call updateMeasureValue. updateMeasureValue derives a starting wheel position from
 * the slot's own value, the reference measure or the profile's last value, then builds the wheel
 * labels. setMeasureValue maps a wheel position back to a value, and createMeasure copies the
 * eight slot values, with -1 for unset ones, into a new Measure. selectedIndex, states and values
 * are shared by all these steps, and slot indices double as BodyMeasure ordinals.
 */
package org.welletra.weightanalyzer.presenter.analysis;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;

import org.welletra.weightanalyzer.R;
import org.welletra.weightanalyzer.data.DataProvider;
import org.welletra.weightanalyzer.data.DebugLog;
import org.welletra.weightanalyzer.model.Measure;
import org.welletra.weightanalyzer.model.UserProfile;
import org.welletra.weightanalyzer.presenter.BasePresenter;
import org.welletra.weightanalyzer.events.MeasureListener;
import org.welletra.weightanalyzer.ui.views.WheelPickerController.ValueType;
import org.welletra.weightanalyzer.utils.EnumLookup.BodyMeasure;
import org.welletra.weightanalyzer.utils.TimeFormatter;

import static org.welletra.weightanalyzer.model.UserProfile.cmToInches;
import static org.welletra.weightanalyzer.model.UserProfile.inchesToCm;
import static org.welletra.weightanalyzer.model.UserProfile.kgToPounds;
import static org.welletra.weightanalyzer.model.UserProfile.poundsToKg;
import static org.welletra.weightanalyzer.utils.EnumLookup.toBodyMeasure;
import static org.welletra.weightanalyzer.utils.EnumLookup.BodyMeasure.BodyFat;
import static org.welletra.weightanalyzer.utils.EnumLookup.BodyMeasure.BodyWater;
import static org.welletra.weightanalyzer.utils.EnumLookup.BodyMeasure.BodyWeight;
import static org.welletra.weightanalyzer.utils.EnumLookup.BodyMeasure.BonesMass;
import static org.welletra.weightanalyzer.utils.EnumLookup.BodyMeasure.ChestCircumference;
import static org.welletra.weightanalyzer.utils.EnumLookup.BodyMeasure.HipCircumference;
import static org.welletra.weightanalyzer.utils.EnumLookup.BodyMeasure.MuscleMass;
import static org.welletra.weightanalyzer.utils.EnumLookup.BodyMeasure.WaistCircumference;
import static org.welletra.weightanalyzer.utils.EnumLookup.UnitSystem.Imperial;
import static org.welletra.weightanalyzer.utils.TimeFormatter.DateFormat.ddmmyy;
import static org.welletra.weightanalyzer.utils.TimeFormatter.DateFormat.hhmm;

public class MeasurePresenter extends BasePresenter<MeasureListener>{

    /**
     * Reference measure used for starting wheel positions. If it is set before the first view
     * attach, the default date and the first selection are skipped.
     */
    private Measure measure;

    /**
     * User profile read on first attach. Its last-known values are the fallback when the reference
     * measure has no value for a slot.
     */
    private UserProfile settings;

    /**
     * Slot shown on the wheel. Both arrays are indexed by it and it is passed to toBodyMeasure, so
     * it must stay within 0..7.
     */
    private int selectedIndex;
    /**
     * Per-slot check state for the eight measures. All start Inactive, and the whole array is sent
     * to the view on every change.
     */
    private final CheckState[] states = new CheckState[]{
            CheckState.Inactive, CheckState.Inactive, CheckState.Inactive,
            CheckState.Inactive, CheckState.Inactive, CheckState.Inactive,
            CheckState.Inactive, CheckState.Inactive
    };
    /**
     * Per-slot stored value in metric units. -1 marks a slot with no value, and createMeasure
     * writes that -1 as is.
     */
    private final float[] values = new float[]{
            -1, -1, -1,
            -1, -1, -1,
            -1, -1
    };

    /**
     * Measurement timestamp in epoch millis. It stays 0 unless setDate is called, which
     * onFirstViewAttach does only when no measure was preset.
     */
    private long date;

    public enum CheckState {
        Inactive, Check, Uncheck
    }

    public long getDate() {
        return date;
    }

    /**
     * Truncates date to local midnight in the default time zone, so 14:35 on a day becomes
     * 00:00:00.000 of the same day.
     */
    public long getDayStart() {
        Calendar calendar = GregorianCalendar.getInstance();
        calendar.setTimeInMillis(date);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }

    public void setMeasure(Measure measure) {
        this.measure = measure;
    }

    /**
     * Copies each slot by BodyMeasure ordinal, so unchecked or never-opened slots are saved as -1.
     * The owner is the current user's name.
     */
    public Measure createMeasure() {
        DebugLog.error("AddMeasure", "createMeasure");
        Measure measure = new Measure();
        measure.setDate(date);
        measure.setBodyWeight(values[BodyWeight.ordinal()]);
        measure.setBonesMass(values[BonesMass.ordinal()]);
        measure.setMuscleMass(values[MuscleMass.ordinal()]);
        measure.setBodyWater(values[BodyWater.ordinal()]);
        measure.setBodyFat(values[BodyFat.ordinal()]);
        measure.setWaistCircumference(values[WaistCircumference.ordinal()]);
        measure.setChestCircumference(values[ChestCircumference.ordinal()]);
        measure.setHipCircumference(values[HipCircumference.ordinal()]);
        measure.setUserId(DataProvider.getUser().getName());
        return measure;
    }

    @Override
    protected void onFirstViewAttach() {
        super.onFirstViewAttach();
        DebugLog.error("AddMeasure", "onFirstViewAttach");
        // Runs only when no reference measure was supplied: it stamps the current time, takes the
        // last saved measure as reference and opens the first slot as checked, which already fills
        // its wheel.
        if(measure == null) {
            setDate(System.currentTimeMillis(), false);
            measure = DataProvider.getLastMeasure();
            setStateAt(0, CheckState.Check);
        }
        settings = DataProvider.getUser();
    }

    /**
     * Stores the timestamp and sends separate date and time strings to the view; the second
     * argument is not read.
     */
    public void setDate(long timeInMillis, boolean charReady) {
        this.date = timeInMillis;
        getView().setDate(TimeFormatter.formatDate(date, ddmmyy));
        getView().setTime(TimeFormatter.formatDate(date, hhmm));
    }

    /**
     * The index must be set before setState, because setState both writes to and reads from
     * whatever slot selectedIndex points at.
     */
    public void setStateAt(int index, CheckState state) {
        DebugLog.error("AddMeasure", "setState::index = " + index);
        this.selectedIndex = index;
        setState(state);
    }

    public void setState(CheckState state) {
        DebugLog.error("AddMeasure", "setState::state = " + state);
        states[selectedIndex] = state;
        // The label is taken from the unit-specific array at the same index, so both resource
        // arrays must list the measures in slot order.
        String currentMeasure = getStringArray(
                DataProvider.getUser().getUnitSystem() == Imperial ? R.array.array_menu_measures_with_unit_imperial : R.array.array_menu_measures_with_unit
        )[selectedIndex];
        // The third argument is false only for the first slot.
        getView().setStates(states, currentMeasure, selectedIndex != 0, selectedIndex);
        // Unchecking discards the slot's value. Check or Inactive recompute the wheel and keep any
        // value already picked.
        if(state == CheckState.Uncheck) {
            values[selectedIndex] = -1;
        } else {
            updateMeasureValue();
        }
    }

    /**
     * Builds the wheel's label list and initial position for the selected slot. In metric, a
     * position counts tenths above the measure's minimum: with a minimum of 30, a stored 72.5
     * gives 725 - 300 = 425. The starting value is taken, in order, from the slot itself, the
     * reference measure, the profile's last value, and finally the bound's default. Imperial
     * circumferences instead count whole inches above the truncated inch minimum.
     */
    private void updateMeasureValue() {
        DebugLog.error("AddMeasure", "updateMeasureValue");
        float oldMeasure = values[selectedIndex];
        BodyMeasure bodyMeasure = toBodyMeasure(selectedIndex);
        // boundsOf yields min, max and a default wheel position, in that order.
        int[] params = Measure.boundsOf(bodyMeasure);
        int minValue = params[0];
        int maxValue = params[1];
        float measureValue = params[2];

        boolean isImperial = DataProvider.getUser().getUnitSystem() == Imperial;
        ValueType measureValueType = ValueType.Float;

        // Picks the label list built below: 0 is metric tenths, 1 is whole inches, 2 is tenths of
        // pounds.
        int adapterReg = 0; // default
        int wheelMode = 0;
        // upper bound of the wheel values; circumferences keep 200
        int maxListValue = 200;

        switch (bodyMeasure) {
            case BodyWeight:
                // Weight has no profile fallback; whenever a reference measure exists, its weight
                // is taken as is.
                if(oldMeasure == -1) {
                    if(measure != null) {
                        measureValue = measure.getBodyWeight() * 10 - minValue * 10;
                    }
                } else {
                    measureValue = (oldMeasure - minValue) * 10;
                }
                maxListValue = maxValue;
                if (isImperial) {
                    // The offset, in tenths of a kilogram, is converted as a whole to the pound
                    // scale used by label list 2.
                    measureValue = kgToPounds(measureValue);
                    adapterReg = 2; // for imperial
                    // Only weight sets wheel mode 2; muscle and bone mass switch to pound labels
                    // but keep mode 0.
                    wheelMode = 2;
                }
                break;
            case MuscleMass:
                if(oldMeasure == -1) {
                    if(measure != null && measure.getMuscleMass() != -1) {
                        measureValue = measure.getMuscleMass() * 10 - minValue * 10;
                    } else if(settings.getLastMuscleMass() != -1) {
                        measureValue = settings.getLastMuscleMass() * 10 - minValue * 10;
                    }
                } else {
                    measureValue = oldMeasure * 10 - minValue * 10;
                }
                maxListValue = maxValue;
                if (isImperial) {
                    measureValue = kgToPounds(measureValue);
                    adapterReg = 2;
                }
                break;
            case BonesMass:
                if(oldMeasure == -1) {
                    if(measure != null && measure.getBonesMass() != -1) {
                        measureValue = measure.getBonesMass() * 10 - minValue * 10;
                    } else if(settings.getLastBonesMass() != -1) {
                        measureValue = settings.getLastBonesMass() * 10 - minValue * 10;
                    }
                } else {
                    measureValue = oldMeasure * 10 - minValue * 10;
                }
                maxListValue = maxValue;
                if (isImperial) {
                    measureValue = kgToPounds(measureValue);
                    adapterReg = 2;
                }
                break;
            // Water and fat have no imperial branch, so they always use metric tenths and label
            // list 0.
            case BodyWater:
                if(oldMeasure == -1) {
                    if(measure != null && measure.getBodyWater() != -1) {
                        measureValue = measure.getBodyWater() * 10 - minValue * 10;
                    } else if(settings.getLastBodyWater() != -1) {
                        measureValue = settings.getLastBodyWater() * 10 - minValue * 10;
                    }
                } else {
                    measureValue = oldMeasure * 10 - minValue * 10;
                }
                maxListValue = maxValue;
                break;
            case BodyFat:
                if(oldMeasure == -1) {
                    if(measure != null && measure.getBodyFat() != -1) {
                        measureValue = measure.getBodyFat() * 10 - minValue * 10;
                    } else if(settings.getLastBodyFat() != -1) {
                        measureValue = settings.getLastBodyFat() * 10 - minValue * 10;
                    }
                } else {
                    measureValue = oldMeasure * 10 - minValue * 10;
                }
                maxListValue = maxValue;
                break;
            case WaistCircumference:
                // The imperial default comes first: the bound's default, read as tenths of a
                // centimetre, becomes inches, and it is overwritten below whenever an earlier
                // value exists.
                if (isImperial) {
                    measureValueType = ValueType.Int;
                    adapterReg = 1;
                    measureValue = cmToInches(measureValue / 10.0f);
                }
                if(oldMeasure == -1) {
                    if(measure != null && measure.getWaistCircumference() != -1) {
                        if (isImperial) {
                            // Counts whole inches above the truncated inch minimum. With
                            // cmToInches at 2.54 cm per inch, a 50 cm minimum (about 19.7 in) and
                            // an 80 cm waist (about 31.5 in) give 31 - 19 = 12.
                            measureValue = (int) (cmToInches(measure.getWaistCircumference()) - (int) cmToInches(minValue));
                        } else {
                            measureValue = measure.getWaistCircumference() * 10 - minValue * 10;
                        }
                    } else if(settings.getLastWaistCircumference() != -1) {
                        if (isImperial) {
                            measureValue = (int) cmToInches(settings.getLastWaistCircumference()) - (int) cmToInches(minValue);
                        } else {
                            measureValue = settings.getLastWaistCircumference() * 10 - minValue * 10;
                        }
                    }
                } else {
                    if (isImperial) {
                        measureValue = (int) cmToInches(oldMeasure) - (int) cmToInches(minValue);
                    } else {
                        measureValue = oldMeasure * 10 - minValue * 10;
                    }
                }
                break;
            // Chest follows the same steps as the waist, using the chest fields of the reference
            // measure and the profile.
            case ChestCircumference:
                if (isImperial) {
                    measureValue = cmToInches(measureValue / 10.0f);
                    adapterReg = 1;
                    measureValueType = ValueType.Int;
                }
                if(oldMeasure == -1) {
                    if(measure != null && measure.getChestCircumference() != -1) {
                        if (isImperial) {
                            measureValue = (int) (cmToInches(measure.getChestCircumference()) - (int) cmToInches(minValue));
                        } else {
                            measureValue = measure.getChestCircumference() * 10 - minValue * 10;
                        }
                    } else if(settings.getLastChestCircumference() != -1) {
                        if (isImperial) {
                            measureValue = (int) cmToInches(settings.getLastChestCircumference()) - (int) cmToInches(minValue);
                        } else {
                            measureValue = settings.getLastChestCircumference() * 10 - minValue * 10;
                        }
                    }
                } else {
                    if (isImperial) {
                        measureValue = (int) cmToInches(oldMeasure) - (int) cmToInches(minValue);
                    } else {
                        measureValue = oldMeasure * 10 - minValue * 10;
                    }
                }
                break;
            // Hip follows the same steps as the waist, using the hip fields.
            case HipCircumference:
                if (isImperial) {
                    measureValueType = ValueType.Int;
                    adapterReg = 1;
                    measureValue = cmToInches(measureValue / 10.0f);
                }
                if(oldMeasure == -1) {
                    if(measure != null && measure.getHipCircumference() != -1) {
                        if (isImperial) {
                            measureValue = (int) (cmToInches(measure.getHipCircumference()) - (int) cmToInches(minValue));
                        } else {
                            measureValue = measure.getHipCircumference() * 10 - minValue * 10;
                        }
                    } else if(settings.getLastHipCircumference() != -1) {
                        if (isImperial) {
                            measureValue = (int) cmToInches(settings.getLastHipCircumference()) - (int) cmToInches(minValue);
                        } else {
                            measureValue = settings.getLastHipCircumference() * 10 - minValue * 10;
                        }
                    }
                } else {
                    if (isImperial) {
                        measureValue = (int) cmToInches(oldMeasure) - (int) cmToInches(minValue);
                    } else {
                        measureValue = oldMeasure * 10 - minValue * 10;
                    }
                }
                break;
            // Any other slot keeps the bound's default position, and its list runs up to the
            // bound's maximum.
            default:
                maxListValue = maxValue;
                break;
        }
        // A slot opened for the first time stores its derived starting value at once, so
        // createMeasure has it even if the wheel is never moved. A value already picked is left
        // untouched.
        if (oldMeasure == -1) {
            setMeasureValue(measureValue);
        }

        List<String> strings = new ArrayList<>();
        switch (adapterReg) {
            case 0:
                // One label per tenth from min to maxListValue inclusive. Min 30 and max 150 would
                // give 1201 labels from "30.0" to "150.0", with position 425 showing "72.5".
                for (int i = 0; i <= (maxListValue - minValue) * 10; i+= 1) {
                    strings.add(String.valueOf((minValue * 10 + i) / 10.0f));
                }
                break;
            case 1:
                // Inch bounds are truncated to match the offsets computed above, with one label
                // such as 31" per inch.
                int minLocal = (int) cmToInches(minValue);
                int maxLocal = (int) cmToInches(maxListValue);
                for (int i = minLocal; i <= maxLocal; i++) {
                    strings.add(String.format("%d\"", i));
                }
                break;
            case 2:
                // Pound bounds are in tenths and truncated; each label divides the tenth back to
                // pounds with one decimal.
                int minPoundsLocal = (int) (kgToPounds((float) minValue) * 10);
                int maxPoundsLocal = (int) (kgToPounds((float) maxListValue) * 10);
                for (int i = minPoundsLocal; i <= maxPoundsLocal; i++) {
                    strings.add(String.valueOf(i / 10.0f));
                }
                break;
        }

        // The position is truncated to int only for the view; the slot's stored value keeps the
        // float.
        getView().setMeasureValue(strings, (int) measureValue, wheelMode, measureValueType);
    }

    /**
     * Turns a wheel position into the stored metric value for the selected slot. Metric slots, and
     * imperial slots without conversion, use position / 10 + min, so 425 with min 30 gives 72.5.
     */
    public void setMeasureValue(float value) {
        BodyMeasure bodyMeasure = toBodyMeasure(selectedIndex);
        int[] params = Measure.boundsOf(bodyMeasure);
        int minValue = params[0];

        boolean isImperial = DataProvider.getUser().getUnitSystem() == Imperial;

        float adapterValue;
        if (isImperial) {
            if (bodyMeasure == ChestCircumference || bodyMeasure == WaistCircumference || bodyMeasure == HipCircumference) {
                // The inch offset is converted to centimetres and added to the minimum in
                // centimetres.
                float cm = inchesToCm(value);
                adapterValue = (cm + minValue);
            } else if (bodyMeasure == BodyWeight || bodyMeasure == MuscleMass || bodyMeasure == BonesMass) {
                // Tenths of pounds become kilograms before the kilogram minimum is added.
                float kg = poundsToKg(value / 10.0f);
                adapterValue = (kg + minValue);
            } else {
                adapterValue = (value / 10.0f + minValue);
            }
        } else {
            adapterValue = (value / 10.0f + minValue);
        }

        DebugLog.error("AddMeasure", "setMeasureValue:: value = " + adapterValue );

        // Overwrites the slot's value, which createMeasure later copies into the new Measure.
        values[selectedIndex] = adapterValue;
    }
}
