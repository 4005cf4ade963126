/*
 * Declares a view that shows a list of Item goals and takes three meal flags: breakfast, lunch and
 * dinner.
 */
package org.welletra.weightanalyzer.events2;

import org.welletra.weightanalyzer.model.Item;
import org.welletra.weightanalyzer.view.ScreenView;

import java.util.List;

public interface CheckListView extends ScreenView {
	void updateGoals(List<Item> metric);
	void checkList(boolean breakfast, boolean lunch, boolean dinner);
}
