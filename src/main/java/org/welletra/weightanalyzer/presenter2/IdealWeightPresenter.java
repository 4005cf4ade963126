/*
 * Drives an ideal-weight screen. It builds the height picker from the user's saved height and
 * keeps the chosen height position and gender. After every change it shows one WeightCalculator
 * result for each ideal-weight formula that has a value. Heights are stored as positions above a
 * 50 cm offset, in inches when the unit system is imperial, and getHeightCm converts them back to
 * centimetres.
 */
package org.welletra.weightanalyzer.presenter2;

import java.util.ArrayList;
import java.util.List;

import org.welletra.weightanalyzer.R;
import org.welletra.weightanalyzer.data.DataProvider;
import org.welletra.weightanalyzer.model.UserProfile;
import org.welletra.weightanalyzer.model.WeightCalculator;
import org.welletra.weightanalyzer.presenter.BasePresenter;
import org.welletra.weightanalyzer.events2.ProfileListener;
import org.welletra.weightanalyzer.utils.EnumLookup.Gender;
import org.welletra.weightanalyzer.utils.EnumLookup.IdealWeightIndex;
import org.welletra.weightanalyzer.utils.EnumLookup.UnitSystem;

public class IdealWeightPresenter extends BasePresenter<ProfileListener> {

    private static final int HEIGHT_OFFSET = 50;

    private Gender gender;
    private float height;

    @Override
    protected void onBind() {
        super.onBind();
        refresh();
    }

    /**
     * Tells the view whether the full version is active and passes the text used for the
     * calculators lock.
     */
    public void showLockedState() {
        getView().checkFullVersion(isFullVersion(), R.string.txt_calculators_lock);
    }

    /**
     * Reverses populateHeightOptions: an imperial position is converted from inches, then the
     * offset is added, so metric position 130 gives 180 cm.
     */
    private float getHeightCm() {
        float heightCm = DataProvider.getUser().getUnitSystem() == UnitSystem.Imperial
                ? UserProfile.inchesToCm(height) : height;
        return heightCm + HEIGHT_OFFSET;
    }

    public void refresh() {
        populateHeightOptions(DataProvider.getUser().getHeight());
        // setGender already recomputes the weights, so updateIdealWeights runs twice per refresh.
        setGender(DataProvider.getUser().getGender());
        updateIdealWeights();

        getView().updateTitleHeight(
                String.format(getString(R.string.txt_height), getString(DataProvider.getUser().getHeightUnitResId()))
        );

    }

    public void setHeight(int height) {
        this.height = height;
        updateIdealWeights();
    }

    public void setGender(Gender gender) {
        this.gender = gender;
        getView().updateSex(gender);
        updateIdealWeights();
    }

    private void populateHeightOptions(float heightCm) {
        // A height of -1 means none is saved; the default position 130 is 180 cm in metric.
        height = 130;
        if (heightCm != -1) {
            height = heightCm - HEIGHT_OFFSET;
        }

        final boolean imperial = DataProvider.getUser().getUnitSystem() == UnitSystem.Imperial;
        if (imperial) {
            height = UserProfile.cmToInches(height);
        }

        List<String> values = new ArrayList<>();
        // Imperial steps by 2.54 through 50 to 250, about 79 entries, each formatted as feet and
        // inches from the truncated value. Metric gives 201 whole-centimetre entries.
        float step = imperial ? (float) (100 * 2.54) / 100 : 1;
        for (float value = HEIGHT_OFFSET; value <= 250; value += step) {
            values.add(imperial ? UserProfile.formatFeetInches((int) value) : String.valueOf((int) value));
        }
        getView().updateHeightValue(values, (int) height);
    }

    public void updateIdealWeights() {
        final List<WeightCalculator> weights = new ArrayList<>();
        // Formulas whose calculator has no value for this height and gender are dropped, so the
        // list can be shorter than IdealWeightIndex.values().
        for (IdealWeightIndex index : IdealWeightIndex.values()) {
            final WeightCalculator ideal = new WeightCalculator(index, getHeightCm(), gender);
            if (ideal.hasValue()) {
                weights.add(ideal);
            }
        }

        getView().updateIdealWeights(weights);
    }

}
