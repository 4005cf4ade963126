/*
 * Declares a measure setter taking a name, a unit string and a SpannableString value.
 */
package org.welletra.weightanalyzer.events2;

import android.text.SpannableString;

import org.welletra.weightanalyzer.view.ScreenView;

public interface SpannedMeasureValueView extends ScreenView {

    void setMeasureValue(String name, String unit, SpannableString spannedValue);
}
