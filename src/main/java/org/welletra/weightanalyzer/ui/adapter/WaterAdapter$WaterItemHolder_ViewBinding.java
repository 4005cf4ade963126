/*
 * Binds the four views of a single water record row into a WaterAdapter.WaterItemHolder and clears
 * those fields again on unbind.
 */
package org.welletra.weightanalyzer.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import org.welletra.weightanalyzer.R;

public class WaterAdapter$WaterItemHolder_ViewBinding implements Unbinder {
  private WaterAdapter.WaterItemHolder target;

  public WaterAdapter$WaterItemHolder_ViewBinding(WaterAdapter.WaterItemHolder target, View source) {
    this.target = target;

    // A missing id throws; the divider and remove button are bound as plain View because only
    // listeners or visibility are applied to them.
    target.listitem_water_item_hr = Utils.findRequiredView(source, R.id.listitem_water_item_hr, "field 'listitem_water_item_hr'");
    target.listitem_water_item_remove = Utils.findRequiredView(source, R.id.listitem_water_item_remove, "field 'listitem_water_item_remove'");
    target.listitem_water_item_date = Utils.findRequiredViewAsType(source, R.id.listitem_water_item_date, "field 'listitem_water_item_date'", TextView.class);
    target.listitem_water_item_drink = Utils.findRequiredViewAsType(source, R.id.listitem_water_item_drink, "field 'listitem_water_item_drink'", TextView.class);
  }

  @Override
  public void unbind() {
    WaterAdapter.WaterItemHolder target = this.target;
    // A second unbind throws, because the first one already dropped the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields leaves the holder with no references to the row's views.
    target.listitem_water_item_hr = null;
    target.listitem_water_item_remove = null;
    target.listitem_water_item_date = null;
    target.listitem_water_item_drink = null;
  }
}
