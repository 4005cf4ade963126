/*
 * Drives a body-fat calculator screen. It turns the saved height and the waist, neck and hip
 * circumferences into picker lists and starting positions. It recomputes a body-fat percentage
 * whenever a picker or the gender changes. Each measure is held as a float picker position, and
 * the get...Cm helpers turn positions back into centimetres by adding a fixed offset or the
 * measure's lower bound, converting from inches when the user's unit system is imperial. The three
 * circumference setters also write the converted centimetre value to the user profile and save it.
 * updatePercent feeds all four centimetre values and the gender into BodyFat and sends the result
 * to the view.
 */
package org.welletra.weightanalyzer.presenter2;

import java.util.ArrayList;
import java.util.List;

import org.welletra.weightanalyzer.R;
import org.welletra.weightanalyzer.data.DataProvider;
import org.welletra.weightanalyzer.analytics.Measurement;
import org.welletra.weightanalyzer.model.BodyFat;
import org.welletra.weightanalyzer.model.Measure;
import org.welletra.weightanalyzer.model.UserProfile;
import org.welletra.weightanalyzer.presenter.BasePresenter;
import org.welletra.weightanalyzer.events2.MeasureListener;
import org.welletra.weightanalyzer.utils.EnumLookup.BodyMeasure;
import org.welletra.weightanalyzer.utils.EnumLookup.Gender;
import org.welletra.weightanalyzer.utils.EnumLookup.UnitSystem;

public class BodyFatPresenter extends BasePresenter<MeasureListener> {

    /**
     * Height pickers start at 50 cm, so a metric height position is centimetres minus this offset;
     * position 120 means 170 cm.
     */
    private static final int HEIGHT_OFFSET = 50;

    private Gender gender;
    // Picker positions, not absolute values
    private float height;
    private float waist;
    private float neck;
    private float hips;

    @Override
    protected void onBind() {
        super.onBind();
        refresh();
    }

    /**
     * Metric positions are whole centimetres above the offset. Imperial positions are inches,
     * converted to centimetres before the offset is added. Metric position 120 gives 170 cm.
     */
    private float getHeightCm() {
        float heightCm = DataProvider.getUser().getUnitSystem() == UnitSystem.Imperial
                ? UserProfile.inchesToCm(height) : height;
        return heightCm + HEIGHT_OFFSET;
    }

    /**
     * Metric waist positions count tenths of a centimetre above the lower bound from
     * Measure.boundsOf, so position 235 over a bound of 50 gives 73.5 cm. Imperial positions are
     * inches, converted and then added to the bound.
     */
    private float getWaistCm() {
        int min = Measure.boundsOf(BodyMeasure.WaistCircumference)[0];
        return min + (DataProvider.getUser().getUnitSystem() == UnitSystem.Imperial
                ? UserProfile.inchesToCm(waist) : waist / 10);
    }

    /**
     * Same conversion as getWaistCm, using the neck bounds.
     */
    private float getNeckCm() {
        int min = Measure.boundsOf(BodyMeasure.NeckCircumference)[0];
        return min + (DataProvider.getUser().getUnitSystem() == UnitSystem.Imperial
                ? UserProfile.inchesToCm(neck) : neck / 10);
    }

    /**
     * Same conversion as getWaistCm, using the hip bounds.
     */
    private float getHipCm() {
        int min = Measure.boundsOf(BodyMeasure.HipCircumference)[0];
        return min + (DataProvider.getUser().getUnitSystem() == UnitSystem.Imperial
                ? UserProfile.inchesToCm(hips) : hips / 10);
    }


    /**
     * Re-reads the user profile and rebuilds every picker. setGender runs last because it is the
     * only step here that calls updatePercent, so the first percentage is computed after all four
     * positions are set.
     */
    public void refresh() {
        populateHeightOptions(DataProvider.getUser().getHeight());
        populateWaistOptions(DataProvider.getUser().getCalculatorWaistCircumference());
        populateNeckOptions(DataProvider.getUser().getCalculatorNeckCircumference());
        populateHipOptions(DataProvider.getUser().getCalculatorHipsCircumference());
        setGender(DataProvider.getUser().getGender());

        // All four titles are formatted with the height unit label, so the circumference titles
        // show the same unit as height.
        getView().updateTitle(
                String.format(getString(R.string.txt_height), getString(DataProvider.getUser().getHeightUnitResId())),
                String.format(getString(R.string.txt_waist_cm), getString(DataProvider.getUser().getHeightUnitResId())),
                String.format(getString(R.string.txt_neck_cm), getString(DataProvider.getUser().getHeightUnitResId())),
                String.format(getString(R.string.txt_hips_cm), getString(DataProvider.getUser().getHeightUnitResId()))
        );
    }

    /**
     * Only the field changes here; unlike the circumference setters, nothing is written to the
     * profile.
     */
    public void setHeight(int height) {
        this.height = height;
        updatePercent();
    }

    public void setWaist(float waist) {
        this.waist = waist;

        // Stores the centimetre value in the profile and saves it, so the next refresh positions
        // the picker from this value. The value is computed the same way as in getWaistCm.
        UserProfile user = DataProvider.getUser();
        int min = Measure.boundsOf(BodyMeasure.WaistCircumference)[0];
        user.setCalculatorWaistCircumference(min + (DataProvider.getUser().getUnitSystem() == UnitSystem.Imperial
                ? UserProfile.inchesToCm(waist) : waist / 10));
        DataProvider.updateUserActive(user);

        updatePercent();
    }

    public void setNeck(float neck) {
        this.neck = neck;

        // Same persistence as setWaist, for the neck value.
        UserProfile user = DataProvider.getUser();
        int min = Measure.boundsOf(BodyMeasure.NeckCircumference)[0];
        user.setCalculatorNeckCircumference(min + (DataProvider.getUser().getUnitSystem() == UnitSystem.Imperial
                ? UserProfile.inchesToCm(neck) : neck / 10));
        DataProvider.updateUserActive(user);

        updatePercent();
    }

    public void setHips(float hips) {
        this.hips = hips;

        // Same persistence as setWaist, for the hip value.
        UserProfile user = DataProvider.getUser();
        int min = Measure.boundsOf(BodyMeasure.HipCircumference)[0];
        user.setCalculatorHipsCircumference(min + (DataProvider.getUser().getUnitSystem() == UnitSystem.Imperial
                ? UserProfile.inchesToCm(hips) : hips / 10));
        DataProvider.updateUserActive(user);

        updatePercent();
    }

    public void setGender(Gender gender) {
        this.gender = gender;
        // Shows the gender on the view, then recomputes; refresh relies on this call for the first
        // result.
        getView().updateSex(gender);

        updatePercent();
    }

    private void populateHeightOptions(float heightCm) {
        // A height of -1 means none is saved; the default position 130 then stands for 180 cm in
        // metric.
        height = 130;
        if (heightCm != -1) {
            height = heightCm - HEIGHT_OFFSET;
        }

        final boolean imperial = DataProvider.getUser().getUnitSystem() == UnitSystem.Imperial;
        // Imperial positions are inches, so the offset-adjusted value is converted here and
        // converted back in getHeightCm.
        if (imperial) {
            height = UserProfile.cmToInches(height);
        }

        List<String> values = new ArrayList<>();
        if (imperial) {
            // Because i is an int, i += 254.0 steps by exactly 254. After dividing by 100, the
            // entries come from 50, 52, 55 and so on up to 248, 79 in all.
            for (int i = 50 * 100; i <= 250 * 100; i += 100 * 2.54) {
                values.add(UserProfile.formatFeetInches((int) (i * 1.0f / (100 * 1.0f))));
            }
        } else {
            // These are 201 entries from 50 to 250, so a list index equals centimetres minus
            // HEIGHT_OFFSET.
            for (int i = HEIGHT_OFFSET; i <= 250; i++) {
                values.add(String.valueOf(i));
            }
        }
        // The float position is truncated to choose the list index.
        getView().updateHeight(values, (int) height);
    }

    private void populateWaistOptions(float defaultValue) {
        // The scale for the last measure supplies the picker range, with whole as the lower and
        // fraction as the upper bound, plus a default position in scale.
        Measure measure = DataProvider.getLastMeasure();
        Measurement data = Measure.scaleFor(BodyMeasure.WaistCircumference, measure);

        int min = data.whole;
        int max = data.fraction;
        waist = data.scale;

        final boolean imperial = DataProvider.getUser().getUnitSystem() == UnitSystem.Imperial;
        // A saved calculator value of -1 means none is saved. Otherwise the saved centimetres
        // become a position: tenths above min in metric, so 73.5 cm with min 50 gives 235, or
        // whole inches above min in imperial.
        if (defaultValue != -1) {
            if (imperial) {
                waist = (int) (UserProfile.cmToInches(defaultValue) - (int) UserProfile.cmToInches((float) min));
            } else {
                waist = (defaultValue - min) * 10;
            }
        } else {
            // The fallback scale is divided by 10 as a metric tenths position and converted to
            // inches for imperial.
            if (imperial) {
                waist = UserProfile.cmToInches(waist / 10);
            }
        }

        List<String> values = new ArrayList<>();
        if (imperial) {
            // As for height, the int counter steps by exactly 254 hundredths from min to max.
            for (int i = min * 100; i <= max * 100; i += 100 * 2.54) {
                values.add(UserProfile.formatInches((int) (i * 1.0f / (100 * 1.0f))));
            }
        } else {
            // There is one entry per tenth of a centimetre, (max - min) * 10 + 1 in all, so index
            // 235 over min 50 reads 73.5.
            for (int i = min * 10; i <= max * 10; i++) {
                values.add(String.valueOf(i / 10f));
            }
        }
        getView().updateWaist(values, (int) waist);
    }

    private void populateNeckOptions(float defaultValue) {
        // Mirrors populateWaistOptions, using the neck scale and the saved neck value.
        Measure measure = DataProvider.getLastMeasure();
        Measurement data = Measure.scaleFor(BodyMeasure.NeckCircumference, measure);

        int min = data.whole;
        int max = data.fraction;
        neck = data.scale;

        final boolean imperial = DataProvider.getUser().getUnitSystem() == UnitSystem.Imperial;
        if (defaultValue != -1) {
            if (imperial) {
                neck = (int) (UserProfile.cmToInches(defaultValue) - (int) UserProfile.cmToInches((float) min));
            } else {
                neck = (defaultValue - min) * 10;
            }
        } else {
            if (imperial) {
                neck = UserProfile.cmToInches(neck / 10);
            }
        }

        List<String> values = new ArrayList<>();
        if (imperial) {
            for (int i = min * 100; i <= max * 100; i += 100 * 2.54) {
                values.add(UserProfile.formatInches((int) (i * 1.0f / (100 * 1.0f))));
            }
        } else {
            for (int i = min * 10; i <= max * 10; i++) {
                values.add(String.valueOf(i / 10f));
            }
        }
        getView().updateNeck(values, (int) neck);
    }

    private void populateHipOptions(float defaultValue) {
        // Mirrors populateWaistOptions, using the hip scale and the saved hip value.
        Measure measure = DataProvider.getLastMeasure();
        Measurement data = Measure.scaleFor(BodyMeasure.HipCircumference, measure);

        int min = data.whole;
        int max = data.fraction;
        hips = data.scale;

        final boolean imperial = DataProvider.getUser().getUnitSystem() == UnitSystem.Imperial;
        if (defaultValue != -1) {
            if (imperial) {
                hips = (int) (UserProfile.cmToInches(defaultValue) - (int) UserProfile.cmToInches((float) min));
            } else {
                hips = (defaultValue - min) * 10;
            }
        } else {
            if (imperial) {
                hips = UserProfile.cmToInches(hips / 10);
            }
        }

        List<String> values = new ArrayList<>();
        if (imperial) {
            for (int i = min * 100; i <= max * 100; i += 100 * 2.54) {
                values.add(UserProfile.formatInches((int) (i * 1.0f / (100 * 1.0f))));
            }
        } else {
            for (int i = min * 10; i <= max * 10; i++) {
                values.add(String.valueOf(i / 10f));
            }
        }
        getView().updateHips(values, (int) hips);
    }

    /**
     * Runs after every change; the BodyFat percentage is truncated to an int for display and shown
     * with its category.
     */
    private void updatePercent() {
        final BodyFat data = new BodyFat(gender, getHeightCm(), getWaistCm(), getNeckCm(), getHipCm());

        getView().updateFat(
                String.format(getString(R.string.txt_percent_int), (int) data.getBodyFat()),
                data.getCategory()
        );
    }

}
