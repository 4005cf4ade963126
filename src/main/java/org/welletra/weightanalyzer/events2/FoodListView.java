/*
 * Screen view contract whose one call, updateItem, hands over a list of HistoryItemBase entries.
 */
package org.welletra.weightanalyzer.events2;

import java.util.List;

import org.welletra.weightanalyzer.view.ScreenView;
import org.welletra.weightanalyzer.ui.items.history.HistoryItemBase;

public interface FoodListView extends ScreenView {

    void updateItem(List<HistoryItemBase> items);
}
