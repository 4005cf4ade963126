/*
 * Shows the goal-missed dialog with the goal text, goal value and days left, plus a positive
 * button and a close button. onViewInflated hands the goal from setGoalData to the presenter, so
 * setGoalData has to run before inflation. updateTextPair is the TextPairObserver callback that
 * fills the three text views. The positive button dismisses the dialog and then reports the goal
 * to the optional listener.
 */
package org.welletra.weightanalyzer.ui.dialogs;

import android.text.SpannableString;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import org.welletra.weightanalyzer.R;
import org.welletra.weightanalyzer.model.WeightGoal;
import org.welletra.weightanalyzer.progress.GoalFailurePresenter;
import org.welletra.weightanalyzer.events.settings.TextPairObserver;

public class GoalNotAchievedDialog extends BaseDialog implements TextPairObserver {
    GoalFailurePresenter presenter;

    @BindView(R.id.btn_dialog_positive)
    TextView btn_dialog_positive;
    @BindView(R.id.txt_goal_not_achieved_goal)
    TextView txt_goal_not_achieved_goal;
    @BindView(R.id.txt_goal_not_achieved_left)
    TextView txt_goal_not_achieved_left;
    @BindView(R.id.txt_goal_not_achieved_goal_value)
    TextView txt_goal_not_achieved_goal_value;

    @BindView(R.id.btn_close)
    View btn_close;


    /**
     * Optional; when null, the positive button only dismisses the dialog.
     */
    private GoalNotAchievedListener listener;

    /**
     * Passed to the presenter on inflation and back to the listener on a positive click; it is
     * null if setGoalData was never called.
     */
    private WeightGoal goalData;

    public GoalNotAchievedDialog() {

    }

    public void setGoalData(final WeightGoal goalData) {
        this.goalData = goalData;
    }


    public void setListener(final GoalNotAchievedListener listener) {
        this.listener = listener;
    }

    @Override
    public void updateTextPair(final SpannableString gaolText, final String goalValue, final SpannableString daysLeft) {
        txt_goal_not_achieved_goal.setText(gaolText);
        txt_goal_not_achieved_goal_value.setText(goalValue);
        txt_goal_not_achieved_left.setText(daysLeft);
    }

    @Override
    protected void onViewInflated(final View rootView) {
        btn_close.setOnClickListener(this);
        btn_dialog_positive.setOnClickListener(this);
        presenter.setGoal(goalData);
    }

    @Override
    protected void initViews() {
        setLayoutResId(R.layout.dialog_goal_not_achieved);
        setLogTag(GoalNotAchievedDialog.class.getSimpleName());
        applyLoaderTheme();
    }

    @Override
    protected void onViewClicked(final View view) {
        switch (view.getId()) {
            case R.id.btn_dialog_positive:
                dismiss();
                // The listener runs after dismiss and receives the same goal object that was given
                // to setGoalData.
                if (listener != null) {
                    listener.onPositiveClick(goalData);
                }
                break;
            case R.id.btn_close:
                dismiss();
                break;
            default:
                break;
        }
    }

    /**
     * Lets the caller act on the goal when the user presses the positive button.
     */
    public interface GoalNotAchievedListener {
        void onPositiveClick(final WeightGoal goal);
    }
}
