/*
 * Shows a list of milestones under one measure name. The type comes from the first milestone, and
 * the label is looked up in a string array by that type's enum position. The list must not be
 * empty.
 */
package org.welletra.weightanalyzer.presenter2;

import java.util.List;

import org.welletra.weightanalyzer.R;
import org.welletra.weightanalyzer.model.Milestone;
import org.welletra.weightanalyzer.presenter.BasePresenter;
import org.welletra.weightanalyzer.events2.MeasureValueView;
import org.welletra.weightanalyzer.utils.EnumLookup;

public class MeasureDetailPresenter extends BasePresenter<MeasureValueView> {

    /* """ External API """ */

    public void showMeasures(List<Milestone> value) {
        String[] measurementNames = getStringArray(R.array.array_measures);
        EnumLookup.BodyMeasure measureType = value.get(0).getType();

        String measure = measurementNames[measureType.ordinal()];
        getViewState().setMeasureValue(measure, value, measureType);
    }
}
