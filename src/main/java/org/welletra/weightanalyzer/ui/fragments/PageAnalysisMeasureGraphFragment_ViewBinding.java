/*
 * Connects PageAnalysisMeasureGraphFragment's title text and GraphView chart to an inflated
 * layout, and clears both on unbind. Each lookup fails if its id is missing or the view is of the
 * wrong class. A repeated unbind throws.
 */
package org.welletra.weightanalyzer.ui.fragments;

import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import org.welletra.weightanalyzer.R;
import org.welletra.weightanalyzer.ui.views.GraphView;

public class PageAnalysisMeasureGraphFragment_ViewBinding implements Unbinder
{
    /**
     * Non-null only until the first unbind.
     */
    private PageAnalysisMeasureGraphFragment target;

    public PageAnalysisMeasureGraphFragment_ViewBinding(PageAnalysisMeasureGraphFragment target, View source)
    {
        this.target = target;

        target.listitem_analysis_measure_graph = Utils.findRequiredViewAsType(source, R.id.listitem_analysis_measure_graph, "field 'listitem_analysis_measure_graph'", AppCompatTextView.class);
        // The field mChart is bound from the chart id, whose name differs from the field's.
        target.mChart = Utils.findRequiredViewAsType(source, R.id.listitem_analysis_measure_chart, "field 'mChart'", GraphView.class);

    }

    @Override public void unbind()
    {
        PageAnalysisMeasureGraphFragment target = this.target;
        // A second unbind throws instead of passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.listitem_analysis_measure_graph = null;
        target.mChart = null;
    }
}
