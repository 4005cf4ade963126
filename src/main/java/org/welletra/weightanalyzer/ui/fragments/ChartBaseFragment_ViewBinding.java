/*
 * Binds ChartBaseFragment's date and filter header views by id from the inflated layout, and nulls
 * them on unbind. ChartBarFragment_ViewBinding extends this class and runs both steps through
 * super.
 */
package org.welletra.weightanalyzer.ui.fragments;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import org.welletra.weightanalyzer.R;

public class ChartBaseFragment_ViewBinding implements Unbinder {
  private ChartBaseFragment target;

  public ChartBaseFragment_ViewBinding(ChartBaseFragment target, View source) {
    this.target = target;

    // Each required lookup fails with an error naming the quoted field if the id is absent, so
    // every subclass layout must include all six header ids.
    target.layout_graph_dates = Utils.findRequiredView(source, R.id.layout_graph_dates, "field 'layout_graph_dates'");
    target.txt_graph_dates = Utils.findRequiredViewAsType(source, R.id.txt_graph_dates, "field 'txt_graph_dates'", TextView.class);
    target.layout_graph_filter = Utils.findRequiredView(source, R.id.layout_graph_filter, "field 'layout_graph_filter'");
    target.txt_graph_filter = Utils.findRequiredViewAsType(source, R.id.txt_graph_filter, "field 'txt_graph_filter'", TextView.class);
    target.space_graph_choose_filter = Utils.findRequiredView(source, R.id.space_graph_choose_filter, "field 'space_graph_choose_filter'");
    target.hr_graph_filter = Utils.findRequiredView(source, R.id.hr_graph_filter, "field 'hr_graph_filter'");
  }

  @Override
  public void unbind() {
    ChartBaseFragment target = this.target;
    // Unlike the subclass unbind, this one throws when called twice, so a repeated unbind of a
    // chart fragment fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layout_graph_dates = null;
    target.txt_graph_dates = null;
    target.layout_graph_filter = null;
    target.txt_graph_filter = null;
    target.space_graph_choose_filter = null;
    target.hr_graph_filter = null;
  }
}
