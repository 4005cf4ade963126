package org.welletra.weightanalyzer.ui.views;

import android.content.Context;

import org.welletra.weightanalyzer.ui.adapter.ChooseGraphFoodAdapter;

/**
 * Drop-down list of nutrients for the food chart.
 */
public class MeasurePopup extends ListPopup {

    public void setup(Context context, ChooseGraphFoodAdapter.OnFoodClickListener listener) {
        setAdapter(context, new ChooseGraphFoodAdapter(listener));
    }
}
