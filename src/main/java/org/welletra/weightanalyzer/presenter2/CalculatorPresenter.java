/*
 * Drives a daily-calorie calculator. reload copies activity, gender, height, weight and age from
 * the current user and last weight measure into fields, sends the view picker lists, and
 * recomputes calories. The numeric fields hold picker indexes, not real values: each is an offset
 * from its list's first entry, and the three get*Value methods turn them back into centimetres,
 * years and kilograms. Every setter stores the new index or choice and calls updateCalories, which
 * passes the converted values to WeightCalculator and shows the result.
 */
package org.welletra.weightanalyzer.presenter2;

import java.util.ArrayList;
import java.util.List;

import org.welletra.weightanalyzer.R;
import org.welletra.weightanalyzer.data.DataProvider;
import org.welletra.weightanalyzer.analytics.Measurement;
import org.welletra.weightanalyzer.model.Measure;
import org.welletra.weightanalyzer.model.UserProfile;
import org.welletra.weightanalyzer.model.WeightCalculator;
import org.welletra.weightanalyzer.presenter.BasePresenter;
import org.welletra.weightanalyzer.events2.CaloriesCalculatorView;
import org.welletra.weightanalyzer.utils.EnumLookup;

public class CalculatorPresenter extends BasePresenter<CaloriesCalculatorView> {
    private EnumLookup.ActivityLevel activity;
    private EnumLookup.Gender gender;
    private float height, weight;
    private int age;

    @Override
    protected void onStart() {
        super.onStart();
        reload();
    }

    public void showLockScreen() {
        getView().checkFullVersion(isFullVersion(), R.string.txt_calculators_lock);
    }

    /**
     * Undoes loadHeights: the index is inches in imperial mode and centimetres otherwise, both
     * counted from 50 cm, so metric index 130 gives 180 cm.
     */
    private float getHeightValue() {
        float value;
        if (DataProvider.getUser().getUnitSystem() == EnumLookup.UnitSystem.Imperial) {
            value = UserProfile.inchesToCm(height);
        } else {
            value = height;
        }
        return value + 50;
    }

    /**
     * The age list starts at 10, so index 15 means 25 years.
     */
    private int getAgeValue() {
        return age + 10;
    }

    /**
     * The index counts tenths above the lower body-weight bound: metric index 500 with a bound of
     * 20 gives 50.0 + 20 = 70 kg; in imperial mode the tenths are pounds and become kilograms
     * before the bound is added.
     */
    private float getWeightValue() {
        float value;
        final int minWeight = Measure.boundsOf(EnumLookup.BodyMeasure.BodyWeight)[0];
        if (DataProvider.getUser().getUnitSystem() == EnumLookup.UnitSystem.Imperial) {
            value = UserProfile.poundsToKg(weight / 10f);
        } else {
            value = weight / 10f;
        }
        return value + minWeight;
    }

    /**
     * Every field must be loaded before updateCalories runs, because it reads all of them.
     */
    public void reload() {
        activity = DataProvider.getUser().getPhysicalActivityType();
        gender = DataProvider.getUser().getGender();
        loadHeights(DataProvider.getUser().getHeight());
        loadWeights();
        loadAges(DataProvider.getUser().getAge());

        getView().updateSex(gender);
        updateCalories();

        getView().updateTitleHeight(String.format(getString(R.string.txt_height), getString(DataProvider.getUser().getHeightUnitResId())));
        getView().updateTitleWeight(String.format(getString(R.string.txt_weight), getString(DataProvider.getUser().getWeightUnitResId())));
    }

    public void setHeight(int height) {
        this.height = height;
        updateCalories();
    }

    public void setWeight(int weight) {
        this.weight = weight;
        updateCalories();
    }

    public void setAge(int age) {
        this.age = age;
        updateCalories();
    }

    public void setActivity(EnumLookup.ActivityLevel activity) {
        this.activity = activity;
        updateCalories();
    }

    public void setGender(EnumLookup.Gender gender) {
        this.gender = gender;

        getView().updateSex(gender);

        updateCalories();
    }

    /**
     * A stored height of -1 means unset and falls back to index 130, i.e. 180 cm. The metric list
     * holds 201 labels, 50 to 250, so index = cm - 50.
     */
    private void loadHeights(float value) {
        this.height = 130;
        if (value != -1) {
            this.height = value - 50;
        }
        boolean isImperial = DataProvider.getUser().getUnitSystem() == EnumLookup.UnitSystem.Imperial;

        if (isImperial) {
            this.height = UserProfile.cmToInches(height);
        }

        List<String> heights = new ArrayList<>();

        if (isImperial) {
            // Imperial labels step by 254 hundredths of a centimetre, one inch, from 50 cm to 200
            // cm, giving 60 entries whose index matches the inch offset computed above.
            int end = 200, start = 5000;
            for (int i = start; i <= end * 100; i += (int) (100 * 2.54)) {
                heights.add(UserProfile.formatFeetInches((int) (i * 1f / (100 * 1f))));
            }
        } else {
            int end = 250, start = 50;
            for (int i = start; i <= end; i += 1) {
                heights.add(String.valueOf(i));
            }
        }
        getView().updateHeightValue(heights, (int) height);
    }

    private void loadWeights() {
        Measure last = DataProvider.getLastMeasure();
        Measurement scale = Measure.scaleFor(EnumLookup.BodyMeasure.BodyWeight, last);
        int minWeight = scale.whole, delta = scale.fraction;
        // scale.scale is taken as the current index, and scale.whole and scale.fraction as the
        // first and last whole kilograms of the list, shown in 0.1 steps.
        weight = scale.scale;
        boolean isImperial = DataProvider.getUser().getUnitSystem() == EnumLookup.UnitSystem.Imperial;

        if (isImperial) {
            weight = UserProfile.kgToPounds(weight);
        }
        List<String> weights = new ArrayList<>();

        if (!isImperial) {
            int end = delta * 10, start = minWeight * 10;
            for (int i = start; i <= end; i += 1) {
                weights.add(String.format(getString(R.string.txt_value), i / 10f));
            }
        } else {
            // Both ends are converted to pounds before scaling to tenths, so the list runs in 0.1
            // lb steps, matching the index converted with kgToPounds above.
            int min = (int) (UserProfile.kgToPounds(minWeight) * 10);
            int delt = (int) (UserProfile.kgToPounds(delta) * 10);
            for (int i = min; i <= delt; i += 1) {
                weights.add(String.valueOf(i / 10f));
            }
        }
        getView().updateWeightValue(weights, (int) weight);
    }

    private void loadAges(int value) {
        // An unset age (-1) defaults to index 25, i.e. 35 years; the list covers 10 to 150.
        this.age = 25;
        if (value != -1) {
            this.age = value - 10;
        }
        List<String> ages = new ArrayList<>();

        int end = 150, start = 10;
        for (int i = start; i <= end; i += 1) {
            ages.add(String.valueOf(i));
        }
        getView().updateAgeValue(ages, age);
    }

    private void updateCalories() {
        final String calories = WeightCalculator.getDailyCaloriesFor(getWeightValue(), gender, getHeightValue(),
                getAgeValue(), activity);

        final String calV = String.format(getString(R.string.txt_calories), calories);
        getView().updateDayCalories(calV, activity);
    }
}
