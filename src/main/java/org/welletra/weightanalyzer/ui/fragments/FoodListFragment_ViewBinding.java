/*
 * Binds FoodListFragment's RecyclerView: the constructor looks it up in the inflated root view,
 * and unbind nulls the field again.
 */
package org.welletra.weightanalyzer.ui.fragments;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;

import butterknife.internal.Utils;
import org.welletra.weightanalyzer.R;

public class FoodListFragment_ViewBinding implements Unbinder {
  private FoodListFragment target;

  public FoodListFragment_ViewBinding(FoodListFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    FoodListFragment target = this.target;
    // unbind may run only once: the target is cleared before the field, so a second call fails at
    // this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
