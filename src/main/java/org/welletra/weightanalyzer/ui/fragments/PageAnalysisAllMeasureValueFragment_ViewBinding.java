/*
 * Connects PageAnalysisAllMeasureValueFragment's two text fields to an inflated layout, and clears
 * them on unbind. Each lookup fails if its id is missing or is not an AppCompatTextView. A second
 * unbind throws.
 */
package org.welletra.weightanalyzer.ui.fragments;

import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import org.welletra.weightanalyzer.R;

public class PageAnalysisAllMeasureValueFragment_ViewBinding implements Unbinder
{
    /**
     * Non-null only until the first unbind.
     */
    private PageAnalysisAllMeasureValueFragment target;

    public PageAnalysisAllMeasureValueFragment_ViewBinding(PageAnalysisAllMeasureValueFragment target, View source)
    {
        this.target = target;

        target.listitem_analysis_measure_value = Utils.findRequiredViewAsType(source, R.id.listitem_analysis_measure_value, "field 'listitem_analysis_measure_value'", AppCompatTextView.class);
        target.listitem_analysis_measure_name = Utils.findRequiredViewAsType(source, R.id.listitem_analysis_measure_name, "field 'listitem_analysis_measure_name'", AppCompatTextView.class);
    }

    @Override public void unbind()
    {
        PageAnalysisAllMeasureValueFragment target = this.target;
        // A second unbind is treated as an error and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls the same two fields the constructor set.
        target.listitem_analysis_measure_value = null;
        target.listitem_analysis_measure_name = null;
    }
}
