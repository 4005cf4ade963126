package org.welletra.weightanalyzer.ui.views;

import android.content.Context;

import org.welletra.weightanalyzer.ui.adapter.ExportParamAdapter;

/**
 * Drop-down list of labels; a pick reports its index.
 */
public class ExportDropdown extends ListPopup {

    public void setup(Context context, String[] items, ExportParamAdapter.OnItemClickListener listener) {
        setAdapter(context, new ExportParamAdapter(items, listener));
    }
}
