/*
 * Binds the four views of WatersChartFragment after the parent binding has filled the chart
 * fields, and clears them before the parent's fields on unbind. Every lookup is required, so a
 * missing id fails at bind time with the field named.
 */
package org.welletra.weightanalyzer.ui.fragments;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import org.welletra.weightanalyzer.R;

public class WatersChartFragment_ViewBinding extends ChartBarFragment_ViewBinding {
  private WatersChartFragment target;

  public WatersChartFragment_ViewBinding(WatersChartFragment target, View source) {
    // Chaining to the parent first sets the inherited chart fields.
    super(target, source);

    this.target = target;

    target.layout_calc_lock = Utils.findRequiredView(source, R.id.layout_calc_lock, "field 'layout_calc_lock'");
    target.txt_lock = Utils.findRequiredViewAsType(source, R.id.txt_lock, "field 'txt_lock'", TextView.class);
    target.layout_water_chart = Utils.findRequiredView(source, R.id.layout_water_chart, "field 'layout_water_chart'");
    target.btn_buy = Utils.findRequiredView(source, R.id.btn_buy, "field 'btn_buy'");
  }

  @Override
  public void unbind() {
    WatersChartFragment target = this.target;
    // unbind cannot run twice; the second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layout_calc_lock = null;
    target.txt_lock = null;
    target.layout_water_chart = null;
    target.btn_buy = null;

    // The parent's own target check and clearing run last.
    super.unbind();
  }
}
