/*
 * Connects a SleepAdapter.HeaderHolder to the month and value TextViews of a sleep header row, and
 * disconnects it again. The constructor looks both up by id inside the row view and assigns them
 * to the holder. unbind clears them once and throws on any later call.
 */
package org.welletra.weightanalyzer.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import org.welletra.weightanalyzer.R;

public class SleepAdapter$HeaderHolder_ViewBinding implements Unbinder {
  private SleepAdapter.HeaderHolder target;

  public SleepAdapter$HeaderHolder_ViewBinding(SleepAdapter.HeaderHolder target, View source) {
    this.target = target;

    // Throws if either id is missing from source or is not a TextView. The quoted text identifies
    // the field in that error.
    target.listitem_sleep_header_month = Utils.findRequiredViewAsType(source, R.id.listitem_sleep_header_month, "field 'listitem_sleep_header_month'", TextView.class);
    target.listitem_sleep_header_value = Utils.findRequiredViewAsType(source, R.id.listitem_sleep_header_value, "field 'listitem_sleep_header_value'", TextView.class);
  }

  @Override
  public void unbind() {
    SleepAdapter.HeaderHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listitem_sleep_header_month = null;
    target.listitem_sleep_header_value = null;
  }
}
