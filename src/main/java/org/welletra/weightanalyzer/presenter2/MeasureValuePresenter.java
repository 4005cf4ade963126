/*
 * Shows a milestone's label, taken from array_measures at its type's ordinal, and its value
 * formatted by Measure.formatValue on a TextMeasureValueView. No target or colour is involved.
 */
package org.welletra.weightanalyzer.presenter2;

import org.welletra.weightanalyzer.R;
import org.welletra.weightanalyzer.events2.TextMeasureValueView;
import org.welletra.weightanalyzer.model.Measure;
import org.welletra.weightanalyzer.model.Milestone;
import org.welletra.weightanalyzer.presenter.BasePresenter;

public class MeasureValuePresenter extends BasePresenter<TextMeasureValueView> {
    public void showMeasureValue(Milestone measure) {
        String[] measureLabels = getStringArray(R.array.array_measures);

        getView().setMeasureValue(measureLabels[measure.getType().ordinal()], Measure.formatValue(measure.getType(), measure.getValue()));
    }
}
