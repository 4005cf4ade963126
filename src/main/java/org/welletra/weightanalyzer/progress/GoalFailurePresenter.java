/*
 * Renders a WeightGoal on a TextPairObserver view as three texts. The first is a description
 * naming the days between the goal's created and finished dates, with the day count in bold
 * primary colour. The second is the formatted goal change. The third is a line with the remaining
 * amount in red. setGoal stores the goal and renders it at once.
 */
package org.welletra.weightanalyzer.progress;

import org.welletra.weightanalyzer.R;
import org.welletra.weightanalyzer.app.MyApplication;
import org.welletra.weightanalyzer.events.settings.TextPairObserver;
import org.welletra.weightanalyzer.model.Measure;
import org.welletra.weightanalyzer.model.WeightGoal;
import org.welletra.weightanalyzer.presenter.BasePresenter;
import org.welletra.weightanalyzer.utils.SpanUtils;
import org.welletra.weightanalyzer.utils.TimeFormatter;

public class GoalFailurePresenter extends BasePresenter<TextPairObserver> {

    private WeightGoal goal;

    public void setGoal(WeightGoal goal) {
        this.goal = goal;
        showGoalFailure();
    }

    private void showGoalFailure() {
        float rem = goal.getRemainingChange();
        float change = goal.getGoalChange();
        String[] types = MyApplication.getAppComponent().getResources().getStringArray(R.array.array_days_count);
        // The day count picks its plural form from array_days_count through SpanUtils.pluralize.
        int days = TimeFormatter.daysBetween(goal.getCreatedDate(), goal.getFinishedAt());
        String timeDisplayed = SpanUtils.pluralize(days, types, true);
        String goalDisplayed = getString(goal.getDirectionTextRes(goal.getFinishValue()));
        String changeDisplayed = Measure.formatValue(goal.getMeasureType(), change);
        // The absolute value makes a remainder in either direction display as a positive amount.
        String remDisplayed = Measure.formatValue(goal.getMeasureType(), Math.abs(rem));
        // The left-text label and the remaining amount are joined with a space and placed into
        // txt_goal_value_left_dialog; the same amount string is then coloured red.
        String message = String.format(getString(R.string.txt_goal_value_left_dialog), getString(goal.getLeftTextRes()) + " " + remDisplayed);
        String wholeMessage = String.format(getString(R.string.txt_goal_success_description), timeDisplayed, goalDisplayed);
        // The day count's digits are the substring made bold and coloured in the description.
        getView().updateTextPair(
                SpanUtils.boldColorSubstring(wholeMessage, "" + days, MyApplication.getAppComponent().getResources().getColor(R.color.colorPrimary)),
                changeDisplayed,
                SpanUtils.colorSubstrings(message, getInt(R.color.colorRed), new String[]{remDisplayed}));
    }
}
