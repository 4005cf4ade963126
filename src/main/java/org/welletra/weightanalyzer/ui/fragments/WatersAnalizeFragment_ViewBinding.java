/*
 * Looks up the four views of WatersAnalizeFragment in the inflated layout and stores them in its
 * fields, then nulls the same fields on unbind. Every lookup is required, so a layout missing any
 * of these ids fails at bind time with the field name in the message.
 */
package org.welletra.weightanalyzer.ui.fragments;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import org.welletra.weightanalyzer.R;

public class WatersAnalizeFragment_ViewBinding implements Unbinder {
  private WatersAnalizeFragment target;

  public WatersAnalizeFragment_ViewBinding(WatersAnalizeFragment target, View source) {
    this.target = target;

    target.layout_calc_lock = Utils.findRequiredView(source, R.id.layout_calc_lock, "field 'layout_calc_lock'");
    target.txt_lock = Utils.findRequiredViewAsType(source, R.id.txt_lock, "field 'txt_lock'", TextView.class);
    // The typed lookup also checks that the view really is a RecyclerView before assigning it.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.btn_buy = Utils.findRequiredView(source, R.id.btn_buy, "field 'btn_buy'");
  }

  @Override
  public void unbind() {
    WatersAnalizeFragment target = this.target;
    // Repeating unbind throws, which shows a double release clearly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layout_calc_lock = null;
    target.txt_lock = null;
    target.recyclerView = null;
    target.btn_buy = null;
  }
}
