/*
 * Looks up the header holder's single TextView in the row view by id and stores it on the holder.
 * unbind clears that field and the stored target, and works only once.
 */
package org.welletra.weightanalyzer.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import org.welletra.weightanalyzer.R;

public class HealthAdapter$HeaderHolder_ViewBinding implements Unbinder {
  private HealthAdapter.HeaderHolder target;

  public HealthAdapter$HeaderHolder_ViewBinding(HealthAdapter.HeaderHolder target, View source) {
    this.target = target;

    target.listitem_header = Utils.findRequiredViewAsType(source, R.id.listitem_header, "field 'listitem_header'", TextView.class);
  }

  @Override
  public void unbind() {
    HealthAdapter.HeaderHolder target = this.target;
    // Because the target was nulled on the first call, a second unbind throws here instead of
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listitem_header = null;
  }
}
