/*
 * Drives a maximum-weight screen. Height, age and gender pickers feed a table lookup in
 * WeightCalculator, and the result is shown formatted as a body weight. Height and age are stored
 * as picker positions above fixed offsets, with heights in inches for imperial users, and
 * getHeightCm and getAge convert them back. Every setter and refresh end in updateBmi, which shows
 * an unavailable state when age or height falls outside the table.
 */
package org.welletra.weightanalyzer.presenter2;

import java.util.ArrayList;
import java.util.List;

import org.welletra.weightanalyzer.R;
import org.welletra.weightanalyzer.data.DataProvider;
import org.welletra.weightanalyzer.model.Measure;
import org.welletra.weightanalyzer.model.UserProfile;
import org.welletra.weightanalyzer.model.WeightCalculator;
import org.welletra.weightanalyzer.presenter.BasePresenter;
import org.welletra.weightanalyzer.events2.MaxWeightListener;
import org.welletra.weightanalyzer.utils.EnumLookup.BodyMeasure;
import org.welletra.weightanalyzer.utils.EnumLookup.Gender;
import org.welletra.weightanalyzer.utils.EnumLookup.UnitSystem;

public class MaxWeightPresenter extends BasePresenter<MaxWeightListener> {

    private static final int HEIGHT_OFFSET = 50;
    /**
     * Age pickers start at 10 years, so age 40 is position 30.
     */
    private static final int AGE_OFFSET = 10;

    private Gender gender;
    private float height;
    private int age;

    @Override
    protected void onBind() {
        super.onBind();
        refresh();
    }

    public void showLockedState() {
        getView().checkFullVersion(isFullVersion(), R.string.txt_calculators_lock);
    }

    /**
     * Imperial positions are inches and are converted before the 50 cm offset is added; metric
     * position 130 gives 180 cm.
     */
    private float getHeightCm() {
        float heightCm = DataProvider.getUser().getUnitSystem() == UnitSystem.Imperial
                ? UserProfile.inchesToCm(height) : height;
        return heightCm + HEIGHT_OFFSET;
    }

    private int getAge() {
        return age + AGE_OFFSET;
    }

    public void refresh() {
        // Age is populated before setGender, so the updateBmi call inside setGender already sees
        // both positions.
        populateHeightOptions(DataProvider.getUser().getHeight());
        populateAgeOptions(DataProvider.getUser().getAge());
        setGender(DataProvider.getUser().getGender());
        updateBmi();

        getView().updateTitleHeight(
                String.format(getString(R.string.txt_height), getString(DataProvider.getUser().getHeightUnitResId()))
        );
    }

    public void setHeight(int height) {
        this.height = height;
        updateBmi();
    }

    public void setAge(int age) {
        this.age = age;
        updateBmi();
    }

    public void setGender(Gender gender) {
        this.gender = gender;
        getView().updateSex(gender);
        updateBmi();
    }

    private void populateHeightOptions(float heightCm) {
        height = 130;
        if (heightCm != -1) {
            height = heightCm - HEIGHT_OFFSET;
        }

        final boolean imperial = DataProvider.getUser().getUnitSystem() == UnitSystem.Imperial;
        if (imperial) {
            height = UserProfile.cmToInches(height);
        }

        List<String> values = new ArrayList<>();
        // Metric yields 201 entries from 50 to 250. Imperial steps by 2.54, about 79 entries, each
        // formatted as feet and inches.
        float step = imperial ? (float) (100 * 2.54) / 100 : 1;
        for (float value = HEIGHT_OFFSET; value <= 250; value += step) {
            values.add(imperial ? UserProfile.formatFeetInches((int) value) : String.valueOf((int) value));
        }
        getView().updateHeightValue(values, (int) height);
    }

    private void populateAgeOptions(int bmiAge) {
        // An age of -1 means none is saved; the default position 25 is 35 years.
        age = 25;
        if (bmiAge != -1) {
            age = bmiAge - AGE_OFFSET;
        }

        final List<String> values = new ArrayList<>();
        // These are 141 entries from 10 to 150, so an index equals age minus AGE_OFFSET.
        for (int i = AGE_OFFSET; i <= 150; i++) {
            values.add(String.valueOf(i));
        }

        getView().updateAgeValue(values, age);
    }

    public void updateBmi() {
        // Both values are in absolute units. Metric position 130 and age position 25 give 180 cm
        // and 35 years, which are in range, so the table is used; 200 cm would show unavailable.
        final int age = getAge();
        final float height = getHeightCm();

        // The table only covers ages 20-70 and heights 148-190 cm
        if (!(age >= 20 && age <= 70 && height >= 148 && height <= 190)) {
            getView().unavailableMaxWeight();
        } else {
            float maxWeight = WeightCalculator.getTableValue(gender, height, age);
            // The table value is formatted with the body-weight rules from Measure before it
            // reaches the view.
            String stringValue = Measure.formatValue(BodyMeasure.BodyWeight, maxWeight);
            getView().updateMaxWeight(stringValue);
        }
    }

}
