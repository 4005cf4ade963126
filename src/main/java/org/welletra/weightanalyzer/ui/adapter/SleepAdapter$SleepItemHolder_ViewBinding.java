/*
 * Connects a SleepAdapter.SleepItemHolder to the six views of one sleep record row, and
 * disconnects it later. The constructor finds each view by id inside the row and writes it into
 * the holder. unbind nulls them all once, so the holder stops referencing the row's views.
 */
package org.welletra.weightanalyzer.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import org.welletra.weightanalyzer.R;

public class SleepAdapter$SleepItemHolder_ViewBinding implements Unbinder {
  private SleepAdapter.SleepItemHolder target;

  public SleepAdapter$SleepItemHolder_ViewBinding(SleepAdapter.SleepItemHolder target,
      View source) {
    this.target = target;

    // These three are fetched as plain View with no type check, since the holder only changes
    // their visibility or click listener. A missing id still throws.
    target.listitem_sleep_item_hr = Utils.findRequiredView(source, R.id.listitem_sleep_item_hr, "field 'listitem_sleep_item_hr'");
    target.listitem_sleep_item_remove = Utils.findRequiredView(source, R.id.listitem_sleep_item_remove, "field 'listitem_sleep_item_remove'");
    target.listitem_sleep_item_sun = Utils.findRequiredView(source, R.id.listitem_sleep_item_sun, "field 'listitem_sleep_item_sun'");
    // These three must be TextViews, or the lookup throws.
    target.listitem_sleep_item_date = Utils.findRequiredViewAsType(source, R.id.listitem_sleep_item_date, "field 'listitem_sleep_item_date'", TextView.class);
    target.listitem_sleep_item_time = Utils.findRequiredViewAsType(source, R.id.listitem_sleep_item_time, "field 'listitem_sleep_item_time'", TextView.class);
    target.listitem_sleep_item_sovet = Utils.findRequiredViewAsType(source, R.id.listitem_sleep_item_sovet, "field 'listitem_sleep_item_sovet'", TextView.class);
  }

  @Override
  public void unbind() {
    SleepAdapter.SleepItemHolder target = this.target;
    // target doubles as the bound flag. It is nulled here, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listitem_sleep_item_hr = null;
    target.listitem_sleep_item_remove = null;
    target.listitem_sleep_item_sun = null;
    target.listitem_sleep_item_date = null;
    target.listitem_sleep_item_time = null;
    target.listitem_sleep_item_sovet = null;
  }
}
