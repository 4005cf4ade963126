/*
 * Fills and clears the single RecyclerView field of SleepsListFragment, with no parent binding to
 * chain to.
 */
package org.welletra.weightanalyzer.ui.fragments;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import org.welletra.weightanalyzer.R;

public class SleepsListFragment_ViewBinding implements Unbinder {
  private SleepsListFragment target;

  public SleepsListFragment_ViewBinding(SleepsListFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SleepsListFragment target = this.target;
    // Calling unbind a second time throws here rather than nulling fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
