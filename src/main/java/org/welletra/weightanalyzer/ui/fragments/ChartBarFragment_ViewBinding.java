/*
 * Binds ChartBarFragment's chart and empty-state views on top of the header fields bound by
 * ChartBaseFragment_ViewBinding, and clears both sets on unbind.
 */
package org.welletra.weightanalyzer.ui.fragments;

import android.view.View;

import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.BarChart;

import org.welletra.weightanalyzer.R;

public class ChartBarFragment_ViewBinding extends ChartBaseFragment_ViewBinding {
  private ChartBarFragment target;

  public ChartBarFragment_ViewBinding(ChartBarFragment target, View source) {
    // The base header views are bound first, so their ids are checked before chart and
    // chart_empty.
    super(target, source);
    this.target = target;

    target.mChart = Utils.findRequiredViewAsType(source, R.id.chart, "field 'mChart'", BarChart.class);
    target.chart_empty = Utils.findRequiredView(source, R.id.chart_empty, "field 'chart_empty'");
  }

  @Override
  public void unbind() {
    ChartBarFragment target = this.target;
    this.target = null;
    // A null target is tolerated here, but super.unbind still throws on a second call because its
    // own target is already null.
    if (target != null) {
      target.mChart = null;
      target.chart_empty = null;
    }

    super.unbind();
  }
}
