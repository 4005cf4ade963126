/*
 * Connects the child views of an archived-goal row to the fields of a
 * GoalsAdapter.GoalArchivedViewHolder, and later releases them. The constructor finds each view by
 * id inside the row's source view and stores it in the matching holder field. unbind sets those
 * same fields to null and drops the holder reference, so each binding can be unbound only once.
 * Both members are marked for use on the UI thread.
 */
package org.welletra.weightanalyzer.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatImageView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import org.welletra.weightanalyzer.R;

public class GoalsAdapter$GoalArchivedViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder whose fields this binding fills. It becomes null after unbind, which is how a
   * second unbind call is detected.
   */
  private GoalsAdapter.GoalArchivedViewHolder target;

  @UiThread
  public GoalsAdapter$GoalArchivedViewHolder_ViewBinding(GoalsAdapter.GoalArchivedViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field in its message, if the id is missing from
    // source or the view is not of the requested class. Every id here must therefore exist in the
    // inflated row.
    target.listitem_goal_parameter = Utils.findRequiredViewAsType(source, R.id.listitem_goal_parameter, "field 'listitem_goal_parameter'", TextView.class);
    target.listitem_goal_value = Utils.findRequiredViewAsType(source, R.id.listitem_goal_value, "field 'listitem_goal_value'", TextView.class);
    target.listitem_goal_value_active = Utils.findRequiredViewAsType(source, R.id.listitem_goal_value_active, "field 'listitem_goal_value_active'", TextView.class);
    target.listitem_goal_value_left = Utils.findRequiredViewAsType(source, R.id.listitem_goal_value_left, "field 'listitem_goal_value_left'", TextView.class);
    target.listitem_goal_days_left = Utils.findRequiredViewAsType(source, R.id.listitem_goal_days_left, "field 'listitem_goal_days_left'", TextView.class);
    target.listitem_goal_smile = Utils.findRequiredViewAsType(source, R.id.listitem_goal_smile, "field 'listitem_goal_smile'", AppCompatImageView.class);
    target.listitem_goal_value_active_title = Utils.findRequiredViewAsType(source, R.id.listitem_goal_value_active_title, "field 'listitem_goal_value_active_title'", TextView.class);
    target.listitem_goal_value_left_title = Utils.findRequiredViewAsType(source, R.id.listitem_goal_value_left_title, "field 'listitem_goal_value_left_title'", TextView.class);
    // The two layout fields are typed as plain View, so only the view's presence is checked and no
    // cast is made.
    target.listitem_goal_value_left_layout = Utils.findRequiredView(source, R.id.listitem_goal_value_left_layout, "field 'listitem_goal_value_left_layout'");
    target.listitem_goal_days_left_layout = Utils.findRequiredView(source, R.id.listitem_goal_days_left_layout, "field 'listitem_goal_days_left_layout'");
  }

  @CallSuper
  public void unbind() {
    GoalsAdapter.GoalArchivedViewHolder target = this.target;
    // A repeated unbind fails loudly instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field stops the holder from keeping the inflated row's views alive.
    target.listitem_goal_parameter = null;
    target.listitem_goal_value = null;
    target.listitem_goal_value_active = null;
    target.listitem_goal_value_left = null;
    target.listitem_goal_days_left = null;
    target.listitem_goal_smile = null;
    target.listitem_goal_value_active_title = null;
    target.listitem_goal_value_left_title = null;
    target.listitem_goal_value_left_layout = null;
    target.listitem_goal_days_left_layout = null;
  }
}
