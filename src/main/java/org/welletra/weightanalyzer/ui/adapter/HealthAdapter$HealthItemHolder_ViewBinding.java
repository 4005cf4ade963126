/*
 * Wires a health-record row holder to its item view. The constructor finds each required child
 * view by resource id and stores it in the matching holder field, and unbind clears every one of
 * those fields again. Text slots are fetched with a type check against TextView, while the four
 * layout containers and the remove control are taken as plain Views. Construction must come first,
 * and unbind works only once because it nulls the stored target and refuses a second call.
 */
package org.welletra.weightanalyzer.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import org.welletra.weightanalyzer.R;

public class HealthAdapter$HealthItemHolder_ViewBinding implements Unbinder {
  private HealthAdapter.HealthItemHolder target;

  /**
   * Takes the holder to fill and the inflated row it belongs to. Any id missing from that row
   * makes the lookup fail, with the quoted field name in the error message.
   */
  public HealthAdapter$HealthItemHolder_ViewBinding(HealthAdapter.HealthItemHolder target,
      View source) {
    this.target = target;

    target.litistem_health_child_title_1 = Utils.findRequiredViewAsType(source, R.id.litistem_health_child_title_1, "field 'litistem_health_child_title_1'", TextView.class);
    target.litistem_health_child_value_1 = Utils.findRequiredViewAsType(source, R.id.litistem_health_child_value_1, "field 'litistem_health_child_value_1'", TextView.class);
    target.litistem_health_child_title_2 = Utils.findRequiredViewAsType(source, R.id.litistem_health_child_title_2, "field 'litistem_health_child_title_2'", TextView.class);
    target.litistem_health_child_value_2 = Utils.findRequiredViewAsType(source, R.id.litistem_health_child_value_2, "field 'litistem_health_child_value_2'", TextView.class);
    target.litistem_health_child_title_3 = Utils.findRequiredViewAsType(source, R.id.litistem_health_child_title_3, "field 'litistem_health_child_title_3'", TextView.class);
    target.litistem_health_child_value_3 = Utils.findRequiredViewAsType(source, R.id.litistem_health_child_value_3, "field 'litistem_health_child_value_3'", TextView.class);
    target.litistem_health_child_title_4 = Utils.findRequiredViewAsType(source, R.id.litistem_health_child_title_4, "field 'litistem_health_child_title_4'", TextView.class);
    target.litistem_health_child_value_4 = Utils.findRequiredViewAsType(source, R.id.litistem_health_child_value_4, "field 'litistem_health_child_value_4'", TextView.class);
    target.litistem_health_child_title_5 = Utils.findRequiredViewAsType(source, R.id.litistem_health_child_title_5, "field 'litistem_health_child_title_5'", TextView.class);
    target.litistem_health_child_value_5 = Utils.findRequiredViewAsType(source, R.id.litistem_health_child_value_5, "field 'litistem_health_child_value_5'", TextView.class);
    // Besides the five title/value pairs, only this eighth value slot is bound; the holder puts
    // the record's comment in it.
    target.litistem_health_child_value_8 = Utils.findRequiredViewAsType(source, R.id.litistem_health_child_value_8, "field 'litistem_health_child_value_8'", TextView.class);
    // Layout containers need no cast, so they are fetched as generic Views; the holder only
    // changes the visibility of some of them.
    target.listitem_health_child_layout_1 = Utils.findRequiredView(source, R.id.listitem_health_child_layout_1, "field 'listitem_health_child_layout_1'");
    target.listitem_health_child_layout_2 = Utils.findRequiredView(source, R.id.listitem_health_child_layout_2, "field 'listitem_health_child_layout_2'");
    target.listitem_health_child_layout_3 = Utils.findRequiredView(source, R.id.listitem_health_child_layout_3, "field 'listitem_health_child_layout_3'");
    target.listitem_health_child_layout_4 = Utils.findRequiredView(source, R.id.listitem_health_child_layout_4, "field 'listitem_health_child_layout_4'");
    target.listitem_health_item_date = Utils.findRequiredViewAsType(source, R.id.listitem_health_item_date, "field 'listitem_health_item_date'", TextView.class);
    // The remove control is a plain View too, since the adapter only attaches a click listener to
    // it.
    target.listitem_health_item_remove = Utils.findRequiredView(source, R.id.listitem_health_item_remove, "field 'listitem_health_item_remove'");
  }

  @Override
  public void unbind() {
    HealthAdapter.HealthItemHolder target = this.target;
    // Clearing the target before the fields means a repeated unbind throws instead of clearing the
    // same holder twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping every reference lets the row's views be released even if the holder object itself
    // stays alive.
    target.litistem_health_child_title_1 = null;
    target.litistem_health_child_value_1 = null;
    target.litistem_health_child_title_2 = null;
    target.litistem_health_child_value_2 = null;
    target.litistem_health_child_title_3 = null;
    target.litistem_health_child_value_3 = null;
    target.litistem_health_child_title_4 = null;
    target.litistem_health_child_value_4 = null;
    target.litistem_health_child_title_5 = null;
    target.litistem_health_child_value_5 = null;
    target.litistem_health_child_value_8 = null;
    target.listitem_health_child_layout_1 = null;
    target.listitem_health_child_layout_2 = null;
    target.listitem_health_child_layout_3 = null;
    target.listitem_health_child_layout_4 = null;
    target.listitem_health_item_date = null;
    target.listitem_health_item_remove = null;
  }
}
