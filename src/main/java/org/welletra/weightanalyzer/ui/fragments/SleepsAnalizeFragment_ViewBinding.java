/*
 * Connects a SleepsAnalizeFragment to its view. The constructor fills the four fields from
 * required views found by id, and unbind clears them once.
 */
package org.welletra.weightanalyzer.ui.fragments;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import org.welletra.weightanalyzer.R;

public class SleepsAnalizeFragment_ViewBinding implements Unbinder {
  private SleepsAnalizeFragment target;

  public SleepsAnalizeFragment_ViewBinding(SleepsAnalizeFragment target, View source) {
    this.target = target;

    // layout_calc_lock and btn_buy are plain Views, so any view type is accepted. txt_lock and
    // recyclerView also have their class checked.
    target.layout_calc_lock = Utils.findRequiredView(source, R.id.layout_calc_lock, "field 'layout_calc_lock'");
    target.txt_lock = Utils.findRequiredViewAsType(source, R.id.txt_lock, "field 'txt_lock'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.btn_buy = Utils.findRequiredView(source, R.id.btn_buy, "field 'btn_buy'");
  }

  @Override
  public void unbind() {
    SleepsAnalizeFragment target = this.target;
    // A second unbind throws here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layout_calc_lock = null;
    target.txt_lock = null;
    target.recyclerView = null;
    target.btn_buy = null;
  }
}
