/*
 * Chart period drop-down built on ListPopup.
 */
package org.welletra.weightanalyzer.ui.views;

import android.content.Context;

import org.welletra.weightanalyzer.ui.adapter.ChooseGraphAdapter;

/**
 * Drop-down list of chart periods.
 */
public class FilterPopup extends ListPopup {

    /**
     * Only fills the popup with the period list; the caller still has to open it, e.g. with
     * showAsDropDown.
     */
    public void show(Context context, ChooseGraphAdapter.OnGraphClickListener listener) {
        setAdapter(context, new ChooseGraphAdapter(listener));
    }
}
