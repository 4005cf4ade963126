/*
 * Drives the waist calculator: a height picker, a waist picker, a gender choice, and a result
 * built from a WeightIndex. weightKg and waist hold picker positions rather than measurements;
 * getAdjustedWeight and getWaistValue turn them back into centimetres for each analysis. refresh
 * fills both pickers from the user profile and then sets the gender, which runs the first
 * analysis. Every later change to a picker or the gender reruns it, and a waist change is also
 * saved to the profile.
 */
package org.welletra.weightanalyzer.presenter2;

import android.text.SpannableString;

import java.util.ArrayList;
import java.util.List;

import org.welletra.weightanalyzer.R;
import org.welletra.weightanalyzer.analytics.Measurement;
import org.welletra.weightanalyzer.data.DataProvider;
import org.welletra.weightanalyzer.model.Measure;
import org.welletra.weightanalyzer.model.UserProfile;
import org.welletra.weightanalyzer.model.WeightIndex;
import org.welletra.weightanalyzer.presenter.BasePresenter;
import org.welletra.weightanalyzer.utils.SpanUtils;
import org.welletra.weightanalyzer.utils.EnumLookup.BodyMeasure;
import org.welletra.weightanalyzer.utils.EnumLookup.Gender;
import org.welletra.weightanalyzer.utils.EnumLookup.UnitSystem;
import org.welletra.weightanalyzer.events2.WaistListener;

public class WaistPresenter extends BasePresenter<WaistListener>{
    /**
     * Height picker position: in metric, index 0 is 50 cm; in imperial it holds inches.
     */
    private float weightKg;
    /**
     * Waist picker position: tenths of a centimetre above the lower bound in metric, inches in
     * imperial.
     */
    private float waist;
    /**
     * Gender passed to the analysis, despite the field name.
     */
    private Gender weight;

    @Override
    protected void onCreate() {
        super.onCreate();
        refresh();
    }

    public void showLockScreen(){
        getView().checkFullVersion(isFullVersion(), R.string.txt_calculators_lock);
    }

    /**
     * Undoes the picker offset: metric index 125 gives 175 cm, and imperial inches are first
     * converted to centimetres.
     */
    private float getAdjustedWeight(){
        return (DataProvider.getUser().getUnitSystem() == UnitSystem.Imperial
                ? UserProfile.inchesToCm(weightKg)
                :weightKg) + 50.0F;
    }

    /**
     * Metric index 305 with a lower bound of 50 gives 80.5 cm.
     */
    private float getWaistValue(){
        int min = Measure.boundsOf(BodyMeasure.WaistCircumference)[0];
        float value = (DataProvider.getUser().getUnitSystem() == UnitSystem.Imperial
                    ? UserProfile.inchesToCm(waist)
                    : waist / 10.0F);

        return min + value;
    }

    public void refresh() {
        updateWeightOptions(DataProvider.getUser().getHeight());
        updateWaistOptions(DataProvider.getUser().getCalculatorWaistCircumference());

        // Gender is set last because setChartType runs updateAnalysis, which needs both picker
        // positions filled in above.
        setChartType(DataProvider.getUser().getGender());

        getView().updateTitleHeight(String.format(
                getString(R.string.txt_height),
                getString(DataProvider.getUser().getHeightUnitResId())),
                String.format(getString(R.string.txt_waist_cm),
                        getString(DataProvider.getUser().getHeightUnitResId())));

    }

    public void onWeightSelected(int height) {
        weightKg = height;
        updateAnalysis();
    }

    /**
     * Stores the picker position and writes the same centimetre value getWaistValue derives into
     * the profile, so the next refresh restores it.
     */
    public void setWaist(float value){
        waist = value;

        UserProfile user = DataProvider.getUser();
        int min = Measure.boundsOf(BodyMeasure.WaistCircumference)[0];
        float size = (DataProvider.getUser().getUnitSystem() == UnitSystem.Imperial
                ? UserProfile.inchesToCm(value)
                : value / 10.0F);

        user.setCalculatorWaistCircumference(size + min);
        DataProvider.updateUserActive(user);

        updateAnalysis();
    }

    public void setChartType(Gender sex) {
        weight = sex;
        getView().updateSex(weight);
        updateAnalysis();
    }

    private void updateWeightOptions(float height){
        // -1 marks a height not yet set; the fallback 130 is the metric position of 180 cm.
        if(height != -1.0F){
            weightKg = height - 50;
        }else{
            weightKg = 130;
        }

        boolean isImperial = DataProvider.getUser().getUnitSystem() == UnitSystem.Imperial;
        if(isImperial){
            weightKg = UserProfile.cmToInches(weightKg);
        }

        String value;
        List<String> options = new ArrayList<>();
        if(isImperial){
            // steps of one inch, counted in hundredths of a centimetre
            for(int i = 50 * 100; i <= 250 * 100; i+= 2.54 * 100){
                value = UserProfile.formatFeetInches((int)((float)i / 100f));
                options.add(value);
            }
        }else{
            // Metric options run from 50 to 250 cm, 201 entries, so a position equals the height
            // minus 50.
            for(int i = 50; i <= 250; i++){
                value = String.valueOf(i);
                options.add(value);
            }
        }
        // The position is truncated to int before reaching the view.
        getView().updateHeightValue(options, (int)weightKg);
    }

    private void updateWaistOptions(float waistCm){
        Measure lastMeasure = DataProvider.getLastMeasure();
        // The scale's whole and fraction serve as the picker's lower and upper bounds in cm, and
        // its scale is the default position.
        Measurement scale = Measure.scaleFor(BodyMeasure.WaistCircumference, lastMeasure);
        int minValue = scale.whole;
        int maxValue = scale.fraction;
        waist = scale.scale;

        boolean isImperial = DataProvider.getUser().getUnitSystem() == UnitSystem.Imperial;
        // -1 means no saved waist: metric keeps the default position, and imperial converts it
        // from tenths of a centimetre to inches. A saved 80.5 cm with bound 50 gives metric
        // position 305.
        if(waistCm != -1.0F){
            if(isImperial){
                waist = (int) (UserProfile.cmToInches(waistCm)
                        - (int)UserProfile.cmToInches(minValue));
            }else{
                waist = (waistCm - minValue) * 10.0F;
            }
        }else if(isImperial){
            waist = UserProfile.cmToInches(waist / 10.0F);
        }

        String value;
        List<String> options = new ArrayList<>();
        if(isImperial){
            float start = minValue * 100;
            float end = maxValue * 100;
            int iStart = minValue * 100;
            // Steps are 254 hundredths of a centimetre, counted in the int iStart, so the float
            // start is rebuilt each time rather than accumulated.
            while(start <= end){
                value = UserProfile.formatInches((int)(start / 100f));
                options.add(value);

                iStart += 2.54 * 100;
                start = iStart * 1f;
            }
        }else{
            // Metric options step by 0.1 cm from the lower to the upper bound inclusive; bounds 50
            // and 52 give "50.0" through "52.0", 21 entries.
            int start = minValue * 10;
            int end = maxValue * 10;
            for(int i = start; i <= end; i++){
                value = String.valueOf((float)i / 10.0F);
                options.add(value);
            }
        }

        getView().updateWaistValue(options, (int)waist);
    }

    private void updateAnalysis(){
        WeightIndex index = new WeightIndex(getWaistValue(), weight, getAdjustedWeight());

        // The local weight shadows the gender field, hence this.weight. The ideal-range text is
        // then colored with the primary color inside the sentence.
        String weight = WeightIndex.idealRangeText(this.weight);
        String format = getString(R.string.txt_analysis_need);
        format = String.format(format, weight);
        SpannableString spannable = SpanUtils.colorSubstring(format, weight, getInt(R.color.colorPrimary));

        // Shows the waist ratio through txt_waist, along with the index category and the colored
        // sentence.
        getView().updateWaist(String.format(getString(R.string.txt_waist), index.getRatio()),
                index.getCategory(), spannable);
    }
}
