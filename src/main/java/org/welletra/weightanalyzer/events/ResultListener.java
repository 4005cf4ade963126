package org.welletra.weightanalyzer.events;

import android.text.SpannableString;

import org.welletra.weightanalyzer.model.Measure;
import org.welletra.weightanalyzer.model.Milestone;
import org.welletra.weightanalyzer.model.WeightGoal;
import org.welletra.weightanalyzer.utils.EnumLookup;
import org.welletra.weightanalyzer.view.ScreenView;

import java.util.List;

/**
 * Every method returns void, so a broadcaster can capture each call as an event.
 * updateMinMaxValue takes three separate lists, while updateMeasureGraph takes a list of lists.
 */
public interface ResultListener extends ScreenView {

    void unavailableCatleIndex();
    void unavailableWaist();
    void updateBmi(float bmi);
    void updateBmr(String bmr);
    void updateCatleIndex(String topTitle, SpannableString helpText, EnumLookup.BodyType type);
    void updateDayCalories(String text, EnumLookup.ActivityLevel level);
    void updateWaist(String waist, EnumLookup.BmiCategory category, SpannableString helpText);
    void updateMeasureValues(List<Milestone> milestones);
    void updateMinMaxValue(List<Milestone> first, List<Milestone> second, List<Milestone> third);

    void updateGoal(WeightGoal goal, Measure lastMeasure);

    void updateMeasureGraph(List<List<Milestone>> graphs);

    void unavailableGoal();
}
