/*
 * Fills the view fields of SleepsChartFragment from an inflated layout, after the parent binding
 * has filled the fields that it owns. unbind clears the same fields and then hands off to the
 * parent. Each lookup is required, so a layout lacking one of these ids fails at bind time with an
 * error naming the field.
 */
package org.welletra.weightanalyzer.ui.fragments;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import org.welletra.weightanalyzer.R;

public class SleepsChartFragment_ViewBinding extends ChartBarFragment_ViewBinding {
  private SleepsChartFragment target;

  public SleepsChartFragment_ViewBinding(SleepsChartFragment target, View source) {
    // The parent binding runs first, so the chart fields it owns are set before this fragment's
    // own fields.
    super(target, source);

    // This reference is kept apart from the parent's, so unbind can tell whether this level has
    // already been cleared.
    this.target = target;

    target.layout_calc_lock = Utils.findRequiredView(source, R.id.layout_calc_lock, "field 'layout_calc_lock'");
    target.txt_lock = Utils.findRequiredViewAsType(source, R.id.txt_lock, "field 'txt_lock'", TextView.class);
    target.layout_sleep_chart = Utils.findRequiredView(source, R.id.layout_sleep_chart, "field 'layout_sleep_chart'");
    target.btn_buy = Utils.findRequiredView(source, R.id.btn_buy, "field 'btn_buy'");
    target.layout_graph_dates = Utils.findRequiredView(source, R.id.layout_graph_dates, "field 'layout_graph_dates'");
    target.txt_graph_dates = Utils.findRequiredViewAsType(source, R.id.txt_graph_dates, "field 'txt_graph_dates'", TextView.class);
    target.layout_graph_filter = Utils.findRequiredView(source, R.id.layout_graph_filter, "field 'layout_graph_filter'");
    target.txt_graph_filter = Utils.findRequiredViewAsType(source, R.id.txt_graph_filter, "field 'txt_graph_filter'", TextView.class);
    target.space_graph_choose_filter = Utils.findRequiredView(source, R.id.space_graph_choose_filter, "field 'space_graph_choose_filter'");
  }

  @Override
  public void unbind() {
    SleepsChartFragment target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layout_calc_lock = null;
    target.txt_lock = null;
    target.layout_sleep_chart = null;
    target.btn_buy = null;
    target.layout_graph_dates = null;
    target.txt_graph_dates = null;
    target.layout_graph_filter = null;
    target.txt_graph_filter = null;
    target.space_graph_choose_filter = null;

    // The parent clears its fields last, after this class's fields are nulled.
    super.unbind();
  }
}
