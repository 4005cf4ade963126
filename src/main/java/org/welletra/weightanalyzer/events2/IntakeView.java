/*
 * Declares an intake screen: a date string, carbs, proteins, fats and calories as four strings,
 * and a list of expandable items.
 */
package org.welletra.weightanalyzer.events2;

import org.welletra.weightanalyzer.ui.items.intake.ExpandableIntakeItem;
import org.welletra.weightanalyzer.view.ScreenView;

import java.util.List;

public interface IntakeView extends ScreenView {
	void updateDate(String dateInfo);
	void updateCpfc(String carbs, String proteins, String fats, String calories);
	void updateItems(List<ExpandableIntakeItem> metric);
}
