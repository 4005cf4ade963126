/*
 * Connects each view field of ViewGoalActivity to its layout view by id, and clears those fields
 * again on unbind. The constructor looks up every field under the given root view and fails on a
 * missing id or, for typed fields, a view of the wrong class. unbind may run only once; it nulls
 * the fields so the activity no longer holds the views.
 */
package org.welletra.weightanalyzer.ui.activities;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import org.welletra.weightanalyzer.R;

public class ViewGoalActivity_ViewBinding implements Unbinder {

  /**
   * Set by the constructor and cleared by unbind; null means the bindings are already gone.
   */
  private ViewGoalActivity target;

  public ViewGoalActivity_ViewBinding(ViewGoalActivity target, View source) {
    this.target = target;

    // findRequiredView throws when the id is not found under source; the quoted field name is used
    // only in that error message.
    target.space_goal_choose_measure = Utils.findRequiredView(source, R.id.space_goal_choose_measure, "field 'space_goal_choose_measure'");
    target.btn_goal_choose_measure = Utils.findRequiredView(source, R.id.btn_goal_choose_measure, "field 'btn_goal_choose_measure'");
    target.btn_goal_choose_date = Utils.findRequiredView(source, R.id.btn_goal_choose_date, "field 'btn_goal_choose_date'");
    target.btn_goal_start_measure = Utils.findRequiredView(source, R.id.btn_goal_start_measure, "field 'btn_goal_start_measure'");
    // The AsType variant also casts the found view to the given class, failing if it is another
    // type.
    target.txt_goal_choose_measure = Utils.findRequiredViewAsType(source, R.id.txt_goal_choose_measure, "field 'txt_goal_choose_measure'", TextView.class);
    target.txt_goal_completion_date = Utils.findRequiredViewAsType(source, R.id.txt_goal_completion_date, "field 'txt_goal_completion_date'", TextView.class);
    target.txt_goal_start_value = Utils.findRequiredViewAsType(source, R.id.txt_goal_start_value, "field 'txt_goal_start_value'", TextView.class);
    // Field name and id differ here: the layout id is wheel_add_measure.
    target.wheel_add_measure_layout = Utils.findRequiredViewAsType(source, R.id.wheel_add_measure, "field 'wheel_add_measure_layout'", LinearLayout.class);
    target.checkbox_goal_add_date = Utils.findRequiredViewAsType(source, R.id.checkbox_goal_add_date, "field 'checkbox_goal_add_date'", CheckBox.class);
    target.hr_goal_choose_date = Utils.findRequiredView(source, R.id.hr_goal_choose_date, "field 'hr_goal_choose_date'");
    target.txt_goal_create_date = Utils.findRequiredViewAsType(source, R.id.txt_goal_create_date, "field 'txt_goal_create_date'", TextView.class);
    target.hr_goal_create_date = Utils.findRequiredView(source, R.id.hr_goal_create_date, "field 'hr_goal_create_date'");
    target.img_show_other_measure = Utils.findRequiredView(source, R.id.img_show_other_measure, "field 'img_show_other_measure'");
    target.layout_goal_remove = Utils.findRequiredView(source, R.id.layout_goal_remove, "field 'layout_goal_remove'");
    target.btn_remove = Utils.findRequiredView(source, R.id.btn_remove, "field 'btn_remove'");
  }

  @Override
  public void unbind() {
    ViewGoalActivity target = this.target;
    // A second unbind call fails instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields so that the guard above trips on any later call.
    this.target = null;

    target.space_goal_choose_measure = null;
    target.btn_goal_choose_measure = null;
    target.btn_goal_choose_date = null;
    target.btn_goal_start_measure = null;
    target.txt_goal_choose_measure = null;
    target.txt_goal_completion_date = null;
    target.txt_goal_start_value = null;
    target.wheel_add_measure_layout = null;
    target.checkbox_goal_add_date = null;
    target.hr_goal_choose_date = null;
    target.txt_goal_create_date = null;
    target.hr_goal_create_date = null;
    target.img_show_other_measure = null;
    target.layout_goal_remove = null;
    target.btn_remove = null;
  }
}
