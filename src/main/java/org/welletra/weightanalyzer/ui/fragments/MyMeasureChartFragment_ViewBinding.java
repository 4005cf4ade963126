/*
 * Binds the measure-type button, its label and two spacer views by id onto MyMeasureChartFragment,
 * after the ChartLineFragment binding has bound the inherited chart fields. Each view must exist,
 * and the quoted field name is used in the error when one is missing.
 */
package org.welletra.weightanalyzer.ui.fragments;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import org.welletra.weightanalyzer.R;

public class MyMeasureChartFragment_ViewBinding extends ChartLineFragment_ViewBinding {
  private MyMeasureChartFragment target;

  public MyMeasureChartFragment_ViewBinding(MyMeasureChartFragment target, View source) {
    // The parent binding runs first, so the inherited line-chart views are set before the fields
    // specific to this fragment.
    super(target, source);
    this.target = target;

    target.btn_measure_graph_parametr = Utils.findRequiredView(source, R.id.btn_measure_graph_parametr, "field 'btn_measure_graph_parametr'");
    target.txt_measure_graph_parametr = Utils.findRequiredViewAsType(source, R.id.txt_measure_graph_parametr, "field 'txt_measure_graph_parametr'", TextView.class);
    target.space_graph_choose_filter = Utils.findRequiredView(source, R.id.space_graph_choose_filter, "field 'space_graph_choose_filter'");
    target.space_measure_graph_choose_measure = Utils.findRequiredView(source, R.id.space_measure_graph_choose_measure, "field 'space_measure_graph_choose_measure'");
  }
}
