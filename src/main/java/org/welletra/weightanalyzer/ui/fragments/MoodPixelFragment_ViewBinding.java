/*
 * Binds MoodPixelFragment's lock overlay, buy button, PixelView, period tabs, date label and arrow
 * buttons to views in the inflated layout, and clears them again in unbind. findRequiredView and
 * findRequiredViewAsType throw when an id is missing. The typed form also throws if the view is
 * not the declared TextView or PixelView. unbind may run once, and afterwards the fragment's view
 * fields are null until a new binding is made.
 */
package org.welletra.weightanalyzer.ui.fragments;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;
import org.welletra.weightanalyzer.R;
import org.welletra.weightanalyzer.ui.views.PixelView;

public class MoodPixelFragment_ViewBinding implements Unbinder {
  private MoodPixelFragment target;

  public MoodPixelFragment_ViewBinding(MoodPixelFragment target, View source) {
    this.target = target;

    target.layout_calc_lock = Utils.findRequiredView(source, R.id.layout_calc_lock, "field 'layout_calc_lock'");
    target.txt_lock = Utils.findRequiredViewAsType(source, R.id.txt_lock, "field 'txt_lock'", TextView.class);
    target.btn_buy = Utils.findRequiredView(source, R.id.btn_buy, "field 'btn_buy'");
    target.pixelView = Utils.findRequiredViewAsType(source, R.id.pixelView, "field 'pixelView'", PixelView.class);
    target.txt_tab_month = Utils.findRequiredViewAsType(source, R.id.txt_tab_month, "field 'txt_tab_month'", TextView.class);
    target.txt_tab_year = Utils.findRequiredViewAsType(source, R.id.txt_tab_year, "field 'txt_tab_year'", TextView.class);
    target.txt_current_date = Utils.findRequiredViewAsType(source, R.id.txt_current_date, "field 'txt_current_date'", TextView.class);
    target.btn_date_left = Utils.findRequiredView(source, R.id.btn_date_left, "field 'btn_date_left'");
    target.btn_date_right = Utils.findRequiredView(source, R.id.btn_date_right, "field 'btn_date_right'");
  }

  @Override
  public void unbind() {
    MoodPixelFragment target = this.target;
    // The target is nulled before the fields are cleared, so a repeated unbind is rejected here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layout_calc_lock = null;
    target.txt_lock = null;
    target.btn_buy = null;
    target.pixelView = null;
    target.txt_tab_month = null;
    target.txt_tab_year = null;
    target.txt_current_date = null;
    target.btn_date_left = null;
    target.btn_date_right = null;
  }
}
