/*
 * Binds the twelve views of the goal card row to a GoalHolder and later releases them. The
 * constructor resolves every view from the inflated source by id: nine are typed as TextView, one
 * as the CircleWithArcProgress ring, and the two layout containers stay plain View, since the
 * adapter only toggles their visibility. unbind nulls each field in the same order and clears its
 * own reference to the holder.
 */
package org.welletra.weightanalyzer.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import org.welletra.weightanalyzer.R;
import org.welletra.weightanalyzer.ui.views.CircleWithArcProgress;

public class EditMeasureAdapter$GoalHolder_ViewBinding implements Unbinder {
  private EditMeasureAdapter.GoalHolder target;

  public EditMeasureAdapter$GoalHolder_ViewBinding(EditMeasureAdapter.GoalHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType both finds the view and checks its class, so a layout that lacks the
    // id or uses a different widget fails here, when the row is bound, with the quoted field name
    // in the message.
    target.listitem_goal_parameter = Utils.findRequiredViewAsType(source, R.id.listitem_goal_parameter, "field 'listitem_goal_parameter'", TextView.class);
    target.listitem_goal_value_active = Utils.findRequiredViewAsType(source, R.id.listitem_goal_value_active, "field 'listitem_goal_value_active'", TextView.class);
    target.listitem_goal_value_left = Utils.findRequiredViewAsType(source, R.id.listitem_goal_value_left, "field 'listitem_goal_value_left'", TextView.class);
    target.listitem_goal_days_left = Utils.findRequiredViewAsType(source, R.id.listitem_goal_days_left, "field 'listitem_goal_days_left'", TextView.class);
    target.listitem_goal_progress = Utils.findRequiredViewAsType(source, R.id.listitem_goal_progress, "field 'listitem_goal_progress'", CircleWithArcProgress.class);
    target.listitem_goal_measure_value = Utils.findRequiredViewAsType(source, R.id.listitem_goal_measure_value, "field 'listitem_goal_measure_value'", TextView.class);
    target.listitem_goal_measure_attr = Utils.findRequiredViewAsType(source, R.id.listitem_goal_measure_attr, "field 'listitem_goal_measure_attr'", TextView.class);
    target.listitem_goal_value_active_title = Utils.findRequiredViewAsType(source, R.id.listitem_goal_value_active_title, "field 'listitem_goal_value_active_title'", TextView.class);
    target.listitem_goal_value_left_title = Utils.findRequiredViewAsType(source, R.id.listitem_goal_value_left_title, "field 'listitem_goal_value_left_title'", TextView.class);
    // findRequiredView returns the view untyped, which matches the View fields declared for the
    // two containers.
    target.listitem_goal_value_left_layout = Utils.findRequiredView(source, R.id.listitem_goal_value_left_layout, "field 'listitem_goal_value_left_layout'");
    target.listitem_goal_days_left_layout = Utils.findRequiredView(source, R.id.listitem_goal_days_left_layout, "field 'listitem_goal_days_left_layout'");
    target.listitem_goal_info = Utils.findRequiredViewAsType(source, R.id.listitem_goal_info, "field 'listitem_goal_info'", TextView.class);
  }

  @Override
  public void unbind() {
    EditMeasureAdapter.GoalHolder target = this.target;
    // Guards against unbinding twice: the first call clears target, so any later call reaches this
    // throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields means the holder no longer references the row's views after unbinding.
    target.listitem_goal_parameter = null;
    target.listitem_goal_value_active = null;
    target.listitem_goal_value_left = null;
    target.listitem_goal_days_left = null;
    target.listitem_goal_progress = null;
    target.listitem_goal_measure_value = null;
    target.listitem_goal_measure_attr = null;
    target.listitem_goal_value_active_title = null;
    target.listitem_goal_value_left_title = null;
    target.listitem_goal_value_left_layout = null;
    target.listitem_goal_days_left_layout = null;
    target.listitem_goal_info = null;
  }
}
