/*
 * Extends ScreenView with a call that takes a DrinkItemBase list and a no-argument
 * updateOtherFragments call.
 */
package org.welletra.weightanalyzer.events2;

import java.util.List;

import org.welletra.weightanalyzer.view.ScreenView;
import org.welletra.weightanalyzer.ui.items.day.DrinkItemBase;

public interface TabItemsView extends ScreenView {

    void updateItem(List<DrinkItemBase> drinks);

    void updateOtherFragments();
}
