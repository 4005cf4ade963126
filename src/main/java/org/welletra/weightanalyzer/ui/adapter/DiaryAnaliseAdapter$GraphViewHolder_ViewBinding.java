/*
 * Connects the pie row holder's chart and title to their views by id when built, and nulls both on
 * unbind. The chart id must resolve to a PieChart and the title id to a TextView, or construction
 * fails.
 */
package org.welletra.weightanalyzer.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.github.mikephil.charting.charts.PieChart;

import org.welletra.weightanalyzer.R;

public class DiaryAnaliseAdapter$GraphViewHolder_ViewBinding implements Unbinder {
  private DiaryAnaliseAdapter.GraphViewHolder target;

  public DiaryAnaliseAdapter$GraphViewHolder_ViewBinding(DiaryAnaliseAdapter.GraphViewHolder target,
      View source) {
    this.target = target;

    target.chart = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.chart, "field 'chart'", PieChart.class);
    target.listitem_diary_graph_title = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.listitem_diary_graph_title, "field 'listitem_diary_graph_title'", TextView.class);
  }

  @Override
  public void unbind() {
    DiaryAnaliseAdapter.GraphViewHolder target = this.target;
    // A repeated unbind throws rather than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.chart = null;
    target.listitem_diary_graph_title = null;
  }
}
