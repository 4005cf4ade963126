/*
 * Binds ChooseMeasureActivity's single recyclerView field and clears it on unbind; the lookup
 * throws IllegalStateException if the id is missing or is not a RecyclerView, and a second unbind
 * also throws.
 */
package org.welletra.weightanalyzer.ui.activities;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import org.welletra.weightanalyzer.R;

public class ChooseMeasureActivity_ViewBinding implements Unbinder {
  private ChooseMeasureActivity target;

  public ChooseMeasureActivity_ViewBinding(ChooseMeasureActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ChooseMeasureActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
