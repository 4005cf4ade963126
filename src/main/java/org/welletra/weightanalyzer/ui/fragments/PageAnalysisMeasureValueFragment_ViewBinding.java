/*
 * Connects a PageAnalysisMeasureValueFragment to its inflated view. The constructor finds the
 * three text views by id and stores them in the fragment's fields, and unbind sets those fields
 * back to null. One binding object serves one bind followed by one unbind.
 */
package org.welletra.weightanalyzer.ui.fragments;

import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import org.welletra.weightanalyzer.R;

public class PageAnalysisMeasureValueFragment_ViewBinding implements Unbinder {
  private PageAnalysisMeasureValueFragment target;

  public PageAnalysisMeasureValueFragment_ViewBinding(PageAnalysisMeasureValueFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field, if the id is absent from source or the view
    // found is not an AppCompatTextView.
    target.listitem_analysis_measure_title = Utils.findRequiredViewAsType(source, R.id.listitem_analysis_measure_title, "field 'listitem_analysis_measure_title'", AppCompatTextView.class);
    target.listitem_analysis_measure_value = Utils.findRequiredViewAsType(source, R.id.listitem_analysis_measure_value, "field 'listitem_analysis_measure_value'", AppCompatTextView.class);
    target.listitem_analysis_measure_last_measure = Utils.findRequiredViewAsType(source, R.id.listitem_analysis_measure_last_measure, "field 'listitem_analysis_measure_last_measure'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    PageAnalysisMeasureValueFragment target = this.target;
    // target is cleared before the fields are, so a second unbind finds it null and throws instead
    // of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listitem_analysis_measure_title = null;
    target.listitem_analysis_measure_value = null;
    target.listitem_analysis_measure_last_measure = null;
  }
}
