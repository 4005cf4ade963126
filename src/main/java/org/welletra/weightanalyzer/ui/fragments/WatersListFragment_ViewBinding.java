/*
 * Fills and clears the single RecyclerView field of WatersListFragment; there is no parent binding
 * to chain to.
 */
package org.welletra.weightanalyzer.ui.fragments;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import org.welletra.weightanalyzer.R;

public class WatersListFragment_ViewBinding implements Unbinder {
  private WatersListFragment target;

  public WatersListFragment_ViewBinding(WatersListFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    WatersListFragment target = this.target;
    // A second unbind throws instead of repeating the clearing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
