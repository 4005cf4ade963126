/*
 * Binds FilterDialog's recyclerView field to the view with the matching id and clears it on
 * unbind.
 */
package org.welletra.weightanalyzer.ui.dialogs;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import org.welletra.weightanalyzer.R;

public class FilterDialog_ViewBinding implements Unbinder {
  private FilterDialog target;

  public FilterDialog_ViewBinding(FilterDialog target, View view) {
    this.target = target;

    // Required lookup: construction throws if the id is absent or is not a RecyclerView.
    target.recyclerView = Utils.findRequiredViewAsType(view, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    FilterDialog target = this.target;
    // A second unbind throws, because target has already been set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
