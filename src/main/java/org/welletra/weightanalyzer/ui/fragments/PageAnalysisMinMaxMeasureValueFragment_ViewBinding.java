/*
 * Connects a PageAnalysisMinMaxMeasureValueFragment to its view. The constructor fills the name
 * and value fields from views looked up by id, and unbind clears both fields once.
 */
package org.welletra.weightanalyzer.ui.fragments;

import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import org.welletra.weightanalyzer.R;

public class PageAnalysisMinMaxMeasureValueFragment_ViewBinding implements Unbinder {
  private PageAnalysisMinMaxMeasureValueFragment target;

  public PageAnalysisMinMaxMeasureValueFragment_ViewBinding(PageAnalysisMinMaxMeasureValueFragment target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, when the id is missing or the view is not an
    // AppCompatTextView.
    target.listitem_analysis_measure_value = Utils.findRequiredViewAsType(source, R.id.listitem_analysis_measure_value, "field 'listitem_analysis_measure_value'", AppCompatTextView.class);
    target.listitem_analysis_measure_name = Utils.findRequiredViewAsType(source, R.id.listitem_analysis_measure_name, "field 'listitem_analysis_measure_name'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    PageAnalysisMinMaxMeasureValueFragment target = this.target;
    // A repeated unbind throws here because target was already set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listitem_analysis_measure_value = null;
    target.listitem_analysis_measure_name = null;
  }
}
