/*
 * Declares a view that takes one checked or unchecked state.
 */
package org.welletra.weightanalyzer.events2;

import org.welletra.weightanalyzer.view.ScreenView;

public interface CheckBoxView extends ScreenView {
	void checkBox(boolean check);
}
