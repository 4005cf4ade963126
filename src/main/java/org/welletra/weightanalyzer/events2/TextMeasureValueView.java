/*
 * Declares a setter taking a name string and a value string.
 */
package org.welletra.weightanalyzer.events2;

import org.welletra.weightanalyzer.view.ScreenView;

public interface TextMeasureValueView extends ScreenView {

    void setMeasureValue(String name, String value);
}
