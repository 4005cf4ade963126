/*
 * Declares a view that shows a list of MeasureListItem rows together with a WeightGoal passed as
 * range.
 */
package org.welletra.weightanalyzer.events2;

import org.welletra.weightanalyzer.model.WeightGoal;
import org.welletra.weightanalyzer.ui.items.measure.MeasureListItem;
import org.welletra.weightanalyzer.view.ScreenView;

import java.util.List;

public interface MeasureListView extends ScreenView {
	void updateMeasures(List<MeasureListItem> metric, WeightGoal range);
}
