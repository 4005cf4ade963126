/*
 * Declares a chart screen's calls: a float progress, a title, labels and values each with a text
 * size, and a free message.
 */
package org.welletra.weightanalyzer.events2;

import org.welletra.weightanalyzer.view.ScreenView;

import java.util.List;

public interface ChartView extends ScreenView {
	void showProgress(float percent);
	void showTitle(final String title);
	void showLabels(final List<String> labels, int textSize);
	void showValues(final List<String> values, int textSize);
	void showMessage(final String message);

}
