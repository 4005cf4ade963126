/*
 * Two view calls fed with Measurement lists; updateMinMaxValue takes the measures together with a
 * second list, abstractValues.
 */
package org.welletra.weightanalyzer.events;

import java.util.List;

import org.welletra.weightanalyzer.model.Measurement;
import org.welletra.weightanalyzer.view.ScreenView;

public interface MeasureValuesView extends ScreenView {

    void updateMeasureValues(List<Measurement> measurementList);
    void updateMinMaxValue(List<Measurement> measures, List<Measurement> abstractValues);
}
