/*
 * Binds four views of the health chart layout by id onto fields of the target fragment, after the
 * ChartBarFragment binding has bound the fields it handles. Each lookup requires the view to be
 * present in the source hierarchy, and the quoted field name appears in the error when it is not.
 */
package org.welletra.weightanalyzer.ui.fragments;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import org.welletra.weightanalyzer.R;

public class MyHealthChartFragment_ViewBinding extends ChartBarFragment_ViewBinding {
  private MyHealthChartFragment target;

  public MyHealthChartFragment_ViewBinding(MyHealthChartFragment target, View source) {
    // The parent constructor runs first, so the inherited chart fields are bound before these
    // four.
    super(target, source);
    this.target = target;

    target.btn_health_graph_parametr = Utils.findRequiredView(source, R.id.btn_health_graph_parametr, "field 'btn_health_graph_parametr'");
    target.txt_health_graph_parametr = Utils.findRequiredViewAsType(source, R.id.txt_health_graph_parametr, "field 'txt_health_graph_parametr'", TextView.class);
    target.space_graph_choose_filter = Utils.findRequiredView(source, R.id.space_graph_choose_filter, "field 'space_graph_choose_filter'");
    target.space_health_graph_choose_health = Utils.findRequiredView(source, R.id.space_health_graph_choose_health, "field 'space_health_graph_choose_health'");
  }
}
