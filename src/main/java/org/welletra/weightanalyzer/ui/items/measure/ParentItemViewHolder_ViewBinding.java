/*
 * Resolves every view the measure list holder needs from its item view and writes each into the
 * holder's field, then nulls them all in unbind(). All lookups run in the constructor, so the one
 * item layout must hold the header, the swipeable measure row and the goal card together, whatever
 * kind of row is later shown. Typed lookups also check the class, so a view of another type fails
 * construction, and unbind() may run only once per binding object.
 */
package org.welletra.weightanalyzer.ui.items.measure;

import android.support.v7.widget.AppCompatImageView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daimajia.swipe.SwipeLayout;

import org.welletra.weightanalyzer.R;
import org.welletra.weightanalyzer.ui.views.CircleWithArcProgress;

/**
 * One instance serves one holder and its item view until unbind() is called.
 */
public class ParentItemViewHolder_ViewBinding implements Unbinder {
  /**
   * Kept until unbind(), which uses a null value to detect a second call.
   */
  private ParentItemViewHolder target;

  /**
   * Each lookup searches source by id and fails with an exception naming the quoted field when the
   * view is missing.
   */
  public ParentItemViewHolder_ViewBinding(ParentItemViewHolder target, View source) {
    this.target = target;

    target.litistem_measure_layout_header = Utils.findRequiredView(source, R.id.litistem_measure_layout_header, "field 'litistem_measure_layout_header'");
    // Must be a SwipeLayout, since bindMeasure() reaches the row's surface view through it.
    target.litistem_measure_layout_parent = Utils.findRequiredViewAsType(source, R.id.litistem_measure_layout_parent, "field 'litistem_measure_layout_parent'", SwipeLayout.class);
    // This field is filled from the id listitem_header, whose name differs from the field's.
    target.litistem_measure_header = Utils.findRequiredViewAsType(source, R.id.listitem_header, "field 'litistem_measure_header'", TextView.class);
    // Typed as AppCompatImageView, so a view of another class with this id fails here.
    target.listitem_measure_icon = Utils.findRequiredViewAsType(source, R.id.listitem_measure_icon, "field 'listitem_measure_icon'", AppCompatImageView.class);
    target.litistem_measure_date = Utils.findRequiredViewAsType(source, R.id.litistem_measure_date, "field 'litistem_measure_date'", TextView.class);
    target.litistem_measure_value = Utils.findRequiredViewAsType(source, R.id.litistem_measure_value, "field 'litistem_measure_value'", TextView.class);
    target.litistem_measure_diff = Utils.findRequiredViewAsType(source, R.id.litistem_measure_diff, "field 'litistem_measure_diff'", TextView.class);
    target.listitem_measure_delete = Utils.findRequiredView(source, R.id.listitem_measure_delete, "field 'listitem_measure_delete'");
    target.listitem_measure_edit = Utils.findRequiredView(source, R.id.listitem_measure_edit, "field 'listitem_measure_edit'");
    target.litistem_measure_layout_swipe = Utils.findRequiredView(source, R.id.litistem_measure_layout_swipe, "field 'litistem_measure_layout_swipe'");
    target.lisitem_measure_hr = Utils.findRequiredView(source, R.id.lisitem_measure_hr, "field 'lisitem_measure_hr'");
    target.listitem_measure_arrow = Utils.findRequiredView(source, R.id.listitem_measure_arrow, "field 'listitem_measure_arrow'");
    target.litistem_measure_layout_current_goal = Utils.findRequiredView(source, R.id.litistem_measure_layout_current_goal, "field 'litistem_measure_layout_current_goal'");
    target.listitem_goal_parameter = Utils.findRequiredViewAsType(source, R.id.listitem_goal_parameter, "field 'listitem_goal_parameter'", TextView.class);
    target.listitem_goal_value_active = Utils.findRequiredViewAsType(source, R.id.listitem_goal_value_active, "field 'listitem_goal_value_active'", TextView.class);
    target.listitem_goal_value_left = Utils.findRequiredViewAsType(source, R.id.listitem_goal_value_left, "field 'listitem_goal_value_left'", TextView.class);
    target.listitem_goal_days_left = Utils.findRequiredViewAsType(source, R.id.listitem_goal_days_left, "field 'listitem_goal_days_left'", TextView.class);
    // Must be the custom CircleWithArcProgress view, which receives the goal progress percent.
    target.listitem_goal_progress = Utils.findRequiredViewAsType(source, R.id.listitem_goal_progress, "field 'listitem_goal_progress'", CircleWithArcProgress.class);
    target.listitem_goal_measure_value = Utils.findRequiredViewAsType(source, R.id.listitem_goal_measure_value, "field 'listitem_goal_measure_value'", TextView.class);
    target.listitem_goal_measure_attr = Utils.findRequiredViewAsType(source, R.id.listitem_goal_measure_attr, "field 'listitem_goal_measure_attr'", TextView.class);
    target.listitem_goal_value_active_title = Utils.findRequiredViewAsType(source, R.id.listitem_goal_value_active_title, "field 'listitem_goal_value_active_title'", TextView.class);
    target.listitem_goal_value_left_title = Utils.findRequiredViewAsType(source, R.id.listitem_goal_value_left_title, "field 'listitem_goal_value_left_title'", TextView.class);
    target.listitem_goal_value_left_layout = Utils.findRequiredView(source, R.id.listitem_goal_value_left_layout, "field 'listitem_goal_value_left_layout'");
    target.listitem_goal_days_left_layout = Utils.findRequiredView(source, R.id.listitem_goal_days_left_layout, "field 'listitem_goal_days_left_layout'");
    target.listitem_goal_info = Utils.findRequiredViewAsType(source, R.id.listitem_goal_info, "field 'listitem_goal_info'", TextView.class);
  }

  /**
   * Releases the view references taken in the constructor.
   */
  @Override
  public void unbind() {
    // Works on a local copy while the field is cleared, so the holder is still reachable for the
    // nulling below.
    ParentItemViewHolder target = this.target;
    // A second call on the same binding object throws here instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the holder's references to all views of the item; the holder must not read these
    // fields afterwards, or it gets a NullPointerException.
    target.litistem_measure_layout_header = null;
    target.litistem_measure_layout_parent = null;
    target.litistem_measure_header = null;
    target.listitem_measure_icon = null;
    target.litistem_measure_date = null;
    target.litistem_measure_value = null;
    target.litistem_measure_diff = null;
    target.listitem_measure_delete = null;
    target.listitem_measure_edit = null;
    target.litistem_measure_layout_swipe = null;
    target.lisitem_measure_hr = null;
    target.listitem_measure_arrow = null;
    target.litistem_measure_layout_current_goal = null;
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
