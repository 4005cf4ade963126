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
 * showMilestoneGroups takes three separate lists, while showHistory takes a list of lists.
 */
public interface ResultListener extends ScreenView {

    void showLoading();
    void hideLoading();
    void showProgress(float progress);
    void showTitle(String title);
    void showBodyType(String topTitle, SpannableString helpText, EnumLookup.BodyType type);
    void showActivityLevel(String text, EnumLookup.ActivityLevel level);
    void showBmi(String title, EnumLookup.BmiCategory category, SpannableString helpText);
    void showMilestones(List<Milestone> milestones);
    void showMilestoneGroups(List<Milestone> first, List<Milestone> second, List<Milestone> third);

    void showGoal(WeightGoal goal, Measure lastMeasure);

    void showHistory(List<List<Milestone>> history);

    void showEmpty();
}
