/*
 * Binds FoodAnalizeFragment's lock overlay, lock text, list and buy button by id, and clears them
 * on unbind.
 */
package org.welletra.weightanalyzer.ui.fragments;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import org.welletra.weightanalyzer.R;

public class FoodAnalizeFragment_ViewBinding implements Unbinder {
  private FoodAnalizeFragment target;

  public FoodAnalizeFragment_ViewBinding(FoodAnalizeFragment target, View source) {
    this.target = target;

    target.layout_calc_lock = Utils.findRequiredView(source, R.id.layout_calc_lock, "field 'layout_calc_lock'");
    target.txt_lock = Utils.findRequiredViewAsType(source, R.id.txt_lock, "field 'txt_lock'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.btn_buy = Utils.findRequiredView(source, R.id.btn_buy, "field 'btn_buy'");
  }

  /**
   * Unbinding works once. The stored target is dropped before the fields are nulled, so a second
   * call finds no target and throws IllegalStateException. Afterwards the fragment's view fields
   * are null.
   */
  @Override
  public void unbind() {
    FoodAnalizeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layout_calc_lock = null;
    target.txt_lock = null;
    target.recyclerView = null;
    target.btn_buy = null;
  }
}
