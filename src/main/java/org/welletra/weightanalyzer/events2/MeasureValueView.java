/*
 * Declares one call that takes a string, a Milestone list and a BodyMeasure; MeasureValueViewState
 * records and forwards it.
 */
package org.welletra.weightanalyzer.events2;

import java.util.List;

import org.welletra.weightanalyzer.model.Milestone;
import org.welletra.weightanalyzer.view.ScreenView;
import org.welletra.weightanalyzer.utils.EnumLookup.BodyMeasure;

public interface MeasureValueView extends ScreenView {

    void setMeasureValue(String s, List<Milestone> values, BodyMeasure b);
}
