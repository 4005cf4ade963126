/*
 * Binds the six views of a water day-header row into a WaterAdapter.HeaderHolder and clears those
 * fields again on unbind.
 */
package org.welletra.weightanalyzer.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import org.welletra.weightanalyzer.R;

public class WaterAdapter$HeaderHolder_ViewBinding implements Unbinder {
  private WaterAdapter.HeaderHolder target;

  public WaterAdapter$HeaderHolder_ViewBinding(WaterAdapter.HeaderHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the row; the typed lookups also check the
    // view's class, and the quoted field name goes into the error message.
    target.listitem_water_header_day = Utils.findRequiredViewAsType(source, R.id.listitem_water_header_day, "field 'listitem_water_header_day'", TextView.class);
    target.listitem_water_header_goal = Utils.findRequiredViewAsType(source, R.id.listitem_water_header_goal, "field 'listitem_water_header_goal'", TextView.class);
    target.listitem_water_header_drink = Utils.findRequiredViewAsType(source, R.id.listitem_water_header_drink, "field 'listitem_water_header_drink'", TextView.class);
    target.listitem_water_header_lost = Utils.findRequiredViewAsType(source, R.id.listitem_water_header_lost, "field 'listitem_water_header_lost'", TextView.class);
    // The activity and weather markers are bound as plain View, since the adapter only changes
    // their visibility.
    target.listitem_water_header_activity = Utils.findRequiredView(source, R.id.listitem_water_header_activity, "field 'listitem_water_header_activity'");
    target.listitem_water_header_weather = Utils.findRequiredView(source, R.id.listitem_water_header_weather, "field 'listitem_water_header_weather'");
  }

  @Override
  public void unbind() {
    WaterAdapter.HeaderHolder target = this.target;
    // A second unbind throws, because the first one already dropped the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields leaves the holder with no references to the row's views.
    target.listitem_water_header_day = null;
    target.listitem_water_header_goal = null;
    target.listitem_water_header_drink = null;
    target.listitem_water_header_lost = null;
    target.listitem_water_header_activity = null;
    target.listitem_water_header_weather = null;
  }
}
