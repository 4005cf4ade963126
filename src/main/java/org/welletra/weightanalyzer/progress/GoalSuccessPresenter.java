/*
 * Renders a WeightGoal on a TextObserver view: a description with the day count highlighted, the
 * formatted goal change and an icon chosen by the user's gender. It also builds a gender-specific
 * sharing text and keeps it for getMessage. setGoal stores the goal and renders it at once, so
 * getMessage reflects the latest goal.
 */
package org.welletra.weightanalyzer.progress;

import org.welletra.weightanalyzer.R;
import org.welletra.weightanalyzer.app.MyApplication;
import org.welletra.weightanalyzer.data.DataProvider;
import org.welletra.weightanalyzer.events.settings.TextObserver;
import org.welletra.weightanalyzer.model.Item;
import org.welletra.weightanalyzer.model.Measure;
import org.welletra.weightanalyzer.model.UserProfile;
import org.welletra.weightanalyzer.model.WeightGoal;
import org.welletra.weightanalyzer.presenter.BasePresenter;
import org.welletra.weightanalyzer.utils.EnumLookup.Gender;
import org.welletra.weightanalyzer.utils.SpanUtils;
import org.welletra.weightanalyzer.utils.TimeFormatter;

public class GoalSuccessPresenter extends BasePresenter<TextObserver> {

    private String message;
    private WeightGoal goal;

    public void setGoal(WeightGoal goal) {
        this.goal = goal;
        showGoalSuccess();
    }

    public String getMessage() {
        // Returns the sharing text from the last setGoal, passed through Item.trimOrEmpty.
        return Item.trimOrEmpty(message);
    }

    private void showGoalSuccess() {
        goal.getRemainingChange();
        float change = goal.getGoalChange();
        UserProfile user = DataProvider.getUser();
        String[] types = MyApplication.getAppComponent().getResources().getStringArray(R.array.array_days_count);
        // Days between the goal's created and finished dates, given their plural form from
        // array_days_count.
        int days = TimeFormatter.daysBetween(goal.getCreatedDate(), goal.getFinishedAt());
        String timeDisplayed = SpanUtils.pluralize(days, types, true);
        String goalDisplayed = getString(goal.getDirectionTextRes(goal.getFinishValue()));
        String changeDisplayed = Measure.formatValue(goal.getMeasureType(), change);
        // Female users get txt_sharing_female; any other gender gets txt_sharing_male.
        String message = getString(user.getGender() == Gender.Female ? R.string.txt_sharing_female : R.string.txt_sharing_male);
        // The template receives the day text and the gender-specific active label joined with the
        // formatted change.
        message = String.format(message, timeDisplayed, getString(goal.getActiveTextRes(goal.getFinishValue(), user.getGender())) + " " + changeDisplayed);
        // The local message shadows the field, so this line is what makes the text visible to
        // getMessage.
        this.message = message;
        String goalMessage = String.format(getString(R.string.txt_goal_success_description), timeDisplayed, goalDisplayed);
        getView().updateText(
                SpanUtils.boldColorSubstring(goalMessage, "" + days, MyApplication.getAppComponent().getResources().getColor(R.color.colorPrimary)),
                changeDisplayed, goal.getAchievedIcon(user.getGender()));
    }
}
