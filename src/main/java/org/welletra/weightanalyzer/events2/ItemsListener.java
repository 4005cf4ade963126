/*
 * Adds updateList, which takes a TitledItem list, to the calls inherited from FullVersionView.
 */
package org.welletra.weightanalyzer.events2;

import org.welletra.weightanalyzer.ui.items.TitledItem;

import java.util.List;

public interface ItemsListener extends FullVersionView {
    void updateList(List<TitledItem> items);
}
