/*
 * Declares a setter taking a name and a unit string.
 */
package org.welletra.weightanalyzer.events2;

import org.welletra.weightanalyzer.view.ScreenView;

public interface StringPairMeasureValueView extends ScreenView {

    void setMeasureValue(String name, String unit);
}
