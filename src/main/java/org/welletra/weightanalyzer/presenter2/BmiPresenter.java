/*
 * Drives a BMI calculator screen with a weight picker and a height picker whose positions are kept
 * as list indexes rather than measured values. refresh builds both label lists from the stored
 * profile, sets the two index fields and then computes BMI from them. setWeight and setHeight
 * replace an index as the user scrolls and recompute. Under the imperial system the indexes count
 * pounds and inches, which getWeight and getHeight convert back to kilograms and centimetres.
 */
package org.welletra.weightanalyzer.presenter2;

import java.util.ArrayList;
import java.util.List;

import org.welletra.weightanalyzer.R;
import org.welletra.weightanalyzer.data.DataProvider;
import org.welletra.weightanalyzer.analytics.Measurement;
import org.welletra.weightanalyzer.model.Measure;
import org.welletra.weightanalyzer.model.UserProfile;
import org.welletra.weightanalyzer.presenter.BasePresenter;
import org.welletra.weightanalyzer.events2.ChartView;
import org.welletra.weightanalyzer.utils.EnumLookup;

public class BmiPresenter extends BasePresenter<ChartView> {

    /**
     * Weight picker index in tenths of a unit above the lowest weight: tenths of a kilogram, or of
     * a pound under imperial.
     */
    private float weight;
    /**
     * Height picker index in whole centimetres, or inches under imperial, counted from 50 cm.
     */
    private float height;

    @Override
    protected void onStart() {
        super.onStart();
        refresh();
    }

    /**
     * Example: metric index 130 gives 130 + 50 = 180 cm, the position used when no height is
     * stored.
     */
    private float getHeight() {
        float value = DataProvider.getUser().getUnitSystem() == EnumLookup.UnitSystem.Imperial
                ? UserProfile.inchesToCm(height)
                : height;
        // the height picker starts at 50 cm
        return value + 50.0f;
    }

    private float getWeight() {
        // Adds the picker's tenths, converted to kilograms under imperial, to the lower
        // body-weight bound; bound 30 and index 425 give 72.5 kg.
        float round = (float) Measure.boundsOf(EnumLookup.BodyMeasure.BodyWeight)[0];
        float value = DataProvider.getUser().getUnitSystem() == EnumLookup.UnitSystem.Imperial
                ? UserProfile.poundsToKg(this.weight / 10.0f)
                : this.weight / 10.0f;
        return round + value;
    }

    /**
     * The pickers run first because they set the index fields that updateBmi reads.
     */
    public void refresh() {
        showWeightPicker(DataProvider.getUser().getCalculatorWeight());
        showHeightPicker(DataProvider.getUser().getHeight());
        updateBmi();
        getView().showTitle(String.format(getString(R.string.txt_height),
                getString(DataProvider.getUser().getHeightUnitResId())));
        getView().showMessage(String.format(getString(R.string.txt_weight),
                getString(DataProvider.getUser().getWeightUnitResId())));
    }

    /**
     * Persists the weight in kilograms as the lower bound plus the converted tenths, the same sum
     * getWeight returns.
     */
    public void setWeight(float weight) {
        this.weight = weight;
        UserProfile user = DataProvider.getUser();
        int round = Measure.boundsOf(EnumLookup.BodyMeasure.BodyWeight)[0];
        user.setCalculatorWeight((DataProvider.getUser().getUnitSystem() == EnumLookup.UnitSystem.Imperial
                ? UserProfile.poundsToKg(weight / 10.0f) : weight / 10)
                + round);
        DataProvider.updateUserActive(user);
        updateBmi();
    }

    /**
     * Unlike setWeight, the height is not written back to the profile.
     */
    public void setHeight(int height) {
        this.height = height;
        updateBmi();
    }

    private void showWeightPicker(float value) {
        Measure last = DataProvider.getLastMeasure();
        Measurement scale = Measure.scaleFor(EnumLookup.BodyMeasure.BodyWeight, last);
        int start = scale.whole;
        int end = scale.fraction;
        weight = scale.scale;

        // ok, now, if weight already stored, we have to position scroll right there...
        boolean imperial = DataProvider.getUser().getUnitSystem() == EnumLookup.UnitSystem.Imperial;

        // A value of -1 means no stored weight, so the scale's own index stays; otherwise start 30
        // and 72.5 kg give index 425.
        if (value != -1) {
            // there is previous value
            weight = (value - start) * 10.0f;
        }
        if (imperial) {
            weight = (float) UserProfile.kgToPounds(weight);
        }

        List<String> data = new ArrayList<>();
        if (!imperial) {
            for (int i = start * 10; i <= end * 10; i++) {
                data.add(String.format(getString(R.string.txt_value), (float) i / 10));
            }
        }
        else {
            // Imperial labels cover the same kilogram range converted to pounds, in tenths of a
            // pound.
            int s = (int) (UserProfile.kgToPounds((float) start) * 10);
            int e = (int) (UserProfile.kgToPounds((float) end) * 10);
            for (int i = s; i <= e; i++) {
                data.add(String.valueOf((float) i / 10));
            }
        }
        getView().showLabels(data, (int) weight);
    }

    private void showHeightPicker(float value) {
        int start = 50;
        // A value of -1 means no stored height and falls back to index 130, which is 180 cm.
        height = value == -1 ? 130 : value - 50;

        boolean imperial = DataProvider.getUser().getUnitSystem() == EnumLookup.UnitSystem.Imperial;
        if (imperial) {
            height = UserProfile.cmToInches(height);
        }
        List<String> data = new ArrayList<>();
        if (imperial) {
            // one inch steps, in hundredths of a centimetre
            for (int i = (int) (50f * 100f); i <= (int) (250f * 100f); i+= (int) (Double.valueOf(100 / 1.0) * 2.54)) {
                data.add(UserProfile.formatFeetInches((int) ((float) i / (float) 100)));
            }
        }
        else {
            // 201 labels from 50 to 250 cm, so a list index equals the height index.
            for (int i = start; i <= 250; i++) {
                data.add(String.valueOf(i));
            }
        }
        getView().showValues(data, (int) height);
    }

    public void updateBmi() {
        // BMI is kilograms over metres squared: 81 kg at 180 cm gives 81 / 3.24 = 25.0.
        float h = getHeight() / 100f;
        float bmi = getWeight() / (h * h);
        getView().showProgress(bmi);
    }

}
