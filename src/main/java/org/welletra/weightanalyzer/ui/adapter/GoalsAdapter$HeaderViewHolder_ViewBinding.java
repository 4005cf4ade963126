/*
 * Binds the single header TextView of a GoalsAdapter.HeaderViewHolder from its row view, and
 * unbind clears it. A second unbind throws, because the holder reference is already null.
 */
package org.welletra.weightanalyzer.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import org.welletra.weightanalyzer.R;

public class GoalsAdapter$HeaderViewHolder_ViewBinding implements Unbinder {
  private GoalsAdapter.HeaderViewHolder target;

  @UiThread
  public GoalsAdapter$HeaderViewHolder_ViewBinding(GoalsAdapter.HeaderViewHolder target,
      View source) {
    this.target = target;

    // Throws, naming the field, if the row has no TextView with this id.
    target.listitem_header = Utils.findRequiredViewAsType(source, R.id.listitem_header, "field 'listitem_header'", TextView.class);
  }

  @CallSuper
  public void unbind() {
    GoalsAdapter.HeaderViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listitem_header = null;
  }
}
