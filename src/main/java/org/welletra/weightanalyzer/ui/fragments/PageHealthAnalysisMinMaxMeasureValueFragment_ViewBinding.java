/*
 * Connects a PageHealthAnalysisMinMaxMeasureValueFragment to its view. It sets the value and name
 * fields from required views, and unbind clears them once.
 */
package org.welletra.weightanalyzer.ui.fragments;

import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import org.welletra.weightanalyzer.R;

public class PageHealthAnalysisMinMaxMeasureValueFragment_ViewBinding implements Unbinder {
  private PageHealthAnalysisMinMaxMeasureValueFragment target;

  public PageHealthAnalysisMinMaxMeasureValueFragment_ViewBinding(
      PageHealthAnalysisMinMaxMeasureValueFragment target, View source) {
    this.target = target;

    // A missing id, or a view of another type, throws an exception that names the field.
    target.listitem_analysis_measure_value = Utils.findRequiredViewAsType(source, R.id.listitem_analysis_measure_value, "field 'listitem_analysis_measure_value'", AppCompatTextView.class);
    target.listitem_analysis_measure_name = Utils.findRequiredViewAsType(source, R.id.listitem_analysis_measure_name, "field 'listitem_analysis_measure_name'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    PageHealthAnalysisMinMaxMeasureValueFragment target = this.target;
    // This guard makes a second unbind fail loudly instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listitem_analysis_measure_value = null;
    target.listitem_analysis_measure_name = null;
  }
}
