/*
 * Formats one milestone for the view as two strings. The measure name is looked up in a string
 * array by the type's enum position, and the value is formatted by Measure.formatDelta for that
 * type.
 */
package org.welletra.weightanalyzer.presenter2;

import org.welletra.weightanalyzer.R;
import org.welletra.weightanalyzer.model.Measure;
import org.welletra.weightanalyzer.model.Milestone;
import org.welletra.weightanalyzer.presenter.BasePresenter;
import org.welletra.weightanalyzer.events2.TextMeasureValueView;

public class MeasureListPresenter extends BasePresenter<TextMeasureValueView> {
    public void showMeasure(Milestone item) {
        String[] measurementNames = getStringArray(R.array.array_measures);
        String measure = measurementNames[item.getType().ordinal()];
        String delta = Measure.formatDelta(item.getType(), item.getValue());

        getViewState().setMeasureValue(measure, delta);
    }
}
