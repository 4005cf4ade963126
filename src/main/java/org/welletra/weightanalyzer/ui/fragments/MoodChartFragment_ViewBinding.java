/*
 * Binds MoodChartFragment's lock overlay, buy button and date and filter header views on top of
 * the bindings made by ChartPieFragment_ViewBinding. The super constructor binds the inherited
 * fields before these lookups run. unbind clears these fields and then delegates to the super
 * unbind. Each lookup throws if its id is absent from the inflated layout.
 */
package org.welletra.weightanalyzer.ui.fragments;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;
import org.welletra.weightanalyzer.R;

public class MoodChartFragment_ViewBinding extends ChartPieFragment_ViewBinding {
  /**
   * Holds the fragment until unbind and is null afterwards; this null is how a repeated unbind is
   * detected.
   */
  private MoodChartFragment target;

  public MoodChartFragment_ViewBinding(MoodChartFragment target, View source) {
    super(target, source);

    this.target = target;

    target.layout_calc_lock = Utils.findRequiredView(source, R.id.layout_calc_lock, "field 'layout_calc_lock'");
    target.txt_lock = Utils.findRequiredViewAsType(source, R.id.txt_lock, "field 'txt_lock'", TextView.class);
    target.layout_mood_chart = Utils.findRequiredView(source, R.id.layout_mood_chart, "field 'layout_mood_chart'");
    target.btn_buy = Utils.findRequiredView(source, R.id.btn_buy, "field 'btn_buy'");
    target.layout_graph_dates = Utils.findRequiredView(source, R.id.layout_graph_dates, "field 'layout_graph_dates'");
    target.txt_graph_dates = Utils.findRequiredViewAsType(source, R.id.txt_graph_dates, "field 'txt_graph_dates'", TextView.class);
    target.layout_graph_filter = Utils.findRequiredView(source, R.id.layout_graph_filter, "field 'layout_graph_filter'");
    target.txt_graph_filter = Utils.findRequiredViewAsType(source, R.id.txt_graph_filter, "field 'txt_graph_filter'", TextView.class);
    target.space_graph_choose_filter = Utils.findRequiredView(source, R.id.space_graph_choose_filter, "field 'space_graph_choose_filter'");
  }

  @Override
  public void unbind() {
    MoodChartFragment target = this.target;
    // A second unbind throws here, before super.unbind can run again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layout_calc_lock = null;
    target.txt_lock = null;
    target.layout_mood_chart = null;
    target.btn_buy = null;
    target.layout_graph_dates = null;
    target.txt_graph_dates = null;
    target.layout_graph_filter = null;
    target.txt_graph_filter = null;
    target.space_graph_choose_filter = null;

    super.unbind();
  }
}
