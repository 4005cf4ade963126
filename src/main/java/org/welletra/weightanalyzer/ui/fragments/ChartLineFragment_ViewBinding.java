/*
 * Binds ChartLineFragment's chart and empty placeholder by id after the base binding. Each lookup
 * is required, and the chart view must be a LineChart.
 */
package org.welletra.weightanalyzer.ui.fragments;

import android.view.View;

import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.LineChart;

import org.welletra.weightanalyzer.R;

public class ChartLineFragment_ViewBinding extends ChartBaseFragment_ViewBinding {
  private ChartLineFragment target;

  public ChartLineFragment_ViewBinding(ChartLineFragment target, View source) {
    super(target, source);

    this.target = target;

    target.mChart = Utils.findRequiredViewAsType(source, R.id.chart, "field 'mChart'", LineChart.class);
    target.chart_empty = Utils.findRequiredView(source, R.id.chart_empty, "field 'chart_empty'");
  }
}
