/*
 * Binds the RecyclerView of MyMeasureListFragment by id and nulls it in unbind.
 */
package org.welletra.weightanalyzer.ui.fragments;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import org.welletra.weightanalyzer.R;

public class MyMeasureListFragment_ViewBinding implements Unbinder {
  private MyMeasureListFragment target;

  public MyMeasureListFragment_ViewBinding(MyMeasureListFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MyMeasureListFragment target = this.target;
    // The target reference is cleared first, so a second unbind throws instead of repeating.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
