package org.welletra.weightanalyzer.ui.views;

import android.content.Context;

import org.welletra.weightanalyzer.ui.adapter.ChooseHealthAdapter;

/**
 * Drop-down list of health parameters for the health chart.
 */
public class ParameterPopup extends ListPopup {

    public void init(Context context, ChooseHealthAdapter.OnHealthClickListener listener) {
        setAdapter(context, new ChooseHealthAdapter(listener));
    }
}
