/*
 * Connects a SleepMainAdapter.SleepItemHolder to the four views of a sleep summary row, and
 * disconnects them later. The constructor looks each one up by id inside the row view. The sun
 * marker is taken as a plain View, and the other three must be TextViews. unbind nulls all four
 * once and throws if called again.
 */
package org.welletra.weightanalyzer.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import org.welletra.weightanalyzer.R;

public class SleepMainAdapter$SleepItemHolder_ViewBinding implements Unbinder {
  private SleepMainAdapter.SleepItemHolder target;

  public SleepMainAdapter$SleepItemHolder_ViewBinding(SleepMainAdapter.SleepItemHolder target,
      View source) {
    this.target = target;

    // A missing id throws here, naming the field given in the quoted text.
    target.listitem_sleep_item_sun = Utils.findRequiredView(source, R.id.listitem_sleep_item_sun, "field 'listitem_sleep_item_sun'");
    target.listitem_sleep_item_date = Utils.findRequiredViewAsType(source, R.id.listitem_sleep_item_date, "field 'listitem_sleep_item_date'", TextView.class);
    target.listitem_sleep_item_time = Utils.findRequiredViewAsType(source, R.id.listitem_sleep_item_time, "field 'listitem_sleep_item_time'", TextView.class);
    target.listitem_sleep_item_amount = Utils.findRequiredViewAsType(source, R.id.listitem_sleep_item_amount, "field 'listitem_sleep_item_amount'", TextView.class);
  }

  @Override
  public void unbind() {
    SleepMainAdapter.SleepItemHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listitem_sleep_item_sun = null;
    target.listitem_sleep_item_date = null;
    target.listitem_sleep_item_time = null;
    target.listitem_sleep_item_amount = null;
  }
}
