/*
 * Declares a two-string measure setter, recorded and forwarded by PairMeasureValueViewState.
 */
package org.welletra.weightanalyzer.events2;

import org.welletra.weightanalyzer.view.ScreenView;

public interface PairMeasureValueView extends ScreenView {

    void setMeasureValue(String name, String value);
}
