/*
 * Connects a PageHealthAnalysisMeasureValueFragment to its view by assigning its three text view
 * fields from ids in source. unbind releases those fields. All three must exist, including the
 * last-measure view the fragment later hides.
 */
package org.welletra.weightanalyzer.ui.fragments;

import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import org.welletra.weightanalyzer.R;

public class PageHealthAnalysisMeasureValueFragment_ViewBinding implements Unbinder {
  private PageHealthAnalysisMeasureValueFragment target;

  public PageHealthAnalysisMeasureValueFragment_ViewBinding(PageHealthAnalysisMeasureValueFragment target,
      View source) {
    this.target = target;

    // Each view is required: a missing id or a view that is not an AppCompatTextView throws at
    // bind time.
    target.listitem_analysis_measure_title = Utils.findRequiredViewAsType(source, R.id.listitem_analysis_measure_title, "field 'listitem_analysis_measure_title'", AppCompatTextView.class);
    target.listitem_analysis_measure_value = Utils.findRequiredViewAsType(source, R.id.listitem_analysis_measure_value, "field 'listitem_analysis_measure_value'", AppCompatTextView.class);
    target.listitem_analysis_measure_last_measure = Utils.findRequiredViewAsType(source, R.id.listitem_analysis_measure_last_measure, "field 'listitem_analysis_measure_last_measure'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    PageHealthAnalysisMeasureValueFragment target = this.target;
    // Calling unbind a second time throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listitem_analysis_measure_title = null;
    target.listitem_analysis_measure_value = null;
    target.listitem_analysis_measure_last_measure = null;
  }
}
