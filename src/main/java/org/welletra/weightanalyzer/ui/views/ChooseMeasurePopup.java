package org.welletra.weightanalyzer.ui.views;

import android.content.Context;

import org.welletra.weightanalyzer.ui.adapter.ChooseMeasureAdapter;

/**
 * Drop-down list of body measures: all of them, or only those the user has values for.
 */
public class ChooseMeasurePopup extends ListPopup {

    public void setup(Context context, ChooseMeasureAdapter.MeasureClickListener listener, boolean showAll) {
        setAdapter(context, new ChooseMeasureAdapter(listener, showAll));
    }
}
