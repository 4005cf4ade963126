/*
 * Connects the twelve child views of an active-goal row to the fields of a
 * GoalsAdapter.GoalViewHolder and later clears them. The constructor looks up each id in the row's
 * source view and assigns the result to the holder field of the same name. These views include the
 * circular progress view that GoalsAdapter sets from its computed percentage. unbind nulls the
 * same set of fields and the holder reference. After that, a second unbind throws rather than
 * running twice.
 */
package org.welletra.weightanalyzer.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import org.welletra.weightanalyzer.R;
import org.welletra.weightanalyzer.ui.views.CircleWithArcProgress;

public class GoalsAdapter$GoalViewHolder_ViewBinding implements Unbinder {
  /**
   * This reference is non-null only between construction and the first unbind call.
   */
  private GoalsAdapter.GoalViewHolder target;

  @UiThread
  public GoalsAdapter$GoalViewHolder_ViewBinding(GoalsAdapter.GoalViewHolder target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, when the id is absent from source or the found view
    // has a different class. A layout used with this holder must contain all twelve ids with
    // matching view types.
    target.listitem_goal_parameter = Utils.findRequiredViewAsType(source, R.id.listitem_goal_parameter, "field 'listitem_goal_parameter'", TextView.class);
    target.listitem_goal_value_active = Utils.findRequiredViewAsType(source, R.id.listitem_goal_value_active, "field 'listitem_goal_value_active'", TextView.class);
    target.listitem_goal_value_left = Utils.findRequiredViewAsType(source, R.id.listitem_goal_value_left, "field 'listitem_goal_value_left'", TextView.class);
    target.listitem_goal_days_left = Utils.findRequiredViewAsType(source, R.id.listitem_goal_days_left, "field 'listitem_goal_days_left'", TextView.class);
    target.listitem_goal_info = Utils.findRequiredViewAsType(source, R.id.listitem_goal_info, "field 'listitem_goal_info'", TextView.class);
    // The progress field must be a CircleWithArcProgress, not just any View, or the typed lookup
    // fails.
    target.listitem_goal_progress = Utils.findRequiredViewAsType(source, R.id.listitem_goal_progress, "field 'listitem_goal_progress'", CircleWithArcProgress.class);
    target.listitem_goal_measure_value = Utils.findRequiredViewAsType(source, R.id.listitem_goal_measure_value, "field 'listitem_goal_measure_value'", TextView.class);
    target.listitem_goal_measure_attr = Utils.findRequiredViewAsType(source, R.id.listitem_goal_measure_attr, "field 'listitem_goal_measure_attr'", TextView.class);
    target.listitem_goal_value_active_title = Utils.findRequiredViewAsType(source, R.id.listitem_goal_value_active_title, "field 'listitem_goal_value_active_title'", TextView.class);
    target.listitem_goal_value_left_title = Utils.findRequiredViewAsType(source, R.id.listitem_goal_value_left_title, "field 'listitem_goal_value_left_title'", TextView.class);
    // The two layout containers are only checked for presence. GoalsAdapter toggles their
    // visibility.
    target.listitem_goal_value_left_layout = Utils.findRequiredView(source, R.id.listitem_goal_value_left_layout, "field 'listitem_goal_value_left_layout'");
    target.listitem_goal_days_left_layout = Utils.findRequiredView(source, R.id.listitem_goal_days_left_layout, "field 'listitem_goal_days_left_layout'");
  }

  @CallSuper
  public void unbind() {
    GoalsAdapter.GoalViewHolder target = this.target;
    // This guard makes a double unbind an error instead of a silent no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields are cleared in the same order they were assigned, so the holder keeps no
    // references to the row's views.
    target.listitem_goal_parameter = null;
    target.listitem_goal_value_active = null;
    target.listitem_goal_value_left = null;
    target.listitem_goal_days_left = null;
    target.listitem_goal_info = null;
    target.listitem_goal_progress = null;
    target.listitem_goal_measure_value = null;
    target.listitem_goal_measure_attr = null;
    target.listitem_goal_value_active_title = null;
    target.listitem_goal_value_left_title = null;
    target.listitem_goal_value_left_layout = null;
    target.listitem_goal_days_left_layout = null;
  }
}
