/*
 * Binds GoalNotAchievedDialog's positive button, close button and three goal texts from the
 * inflated layout with Butterknife, and nulls them on unbind. Each lookup throws
 * IllegalStateException if the id is missing, or, for the typed ones, if the view is not a
 * TextView. The first unbind clears the stored target, so any further unbind throws.
 */
package org.welletra.weightanalyzer.ui.dialogs;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import org.welletra.weightanalyzer.R;

public class GoalNotAchievedDialog_ViewBinding implements Unbinder {
  private GoalNotAchievedDialog target;

  public GoalNotAchievedDialog_ViewBinding(GoalNotAchievedDialog target, View source) {
    this.target = target;

    target.btn_dialog_positive = Utils.findRequiredViewAsType(source, R.id.btn_dialog_positive, "field 'btn_dialog_positive'", TextView.class);
    // Bound as a plain View with no type check, matching the dialog's View field.
    target.btn_close = Utils.findRequiredView(source, R.id.btn_close, "field 'btn_close'");
    target.txt_goal_not_achieved_goal = Utils.findRequiredViewAsType(source, R.id.txt_goal_not_achieved_goal, "field 'txt_goal_not_achieved_goal'", TextView.class);
    target.txt_goal_not_achieved_left = Utils.findRequiredViewAsType(source, R.id.txt_goal_not_achieved_left, "field 'txt_goal_not_achieved_left'", TextView.class);
    target.txt_goal_not_achieved_goal_value = Utils.findRequiredViewAsType(source, R.id.txt_goal_not_achieved_goal_value, "field 'txt_goal_not_achieved_goal_value'", TextView.class);
  }

  @Override
  public void unbind() {
    GoalNotAchievedDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btn_dialog_positive = null;
    target.btn_close = null;
    target.txt_goal_not_achieved_goal = null;
    target.txt_goal_not_achieved_left = null;
    target.txt_goal_not_achieved_goal_value = null;
  }
}
