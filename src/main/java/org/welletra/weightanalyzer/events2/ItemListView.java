/*
 * Adds a TitledItem list setter to the calls inherited from FullVersionView.
 */
package org.welletra.weightanalyzer.events2;

import java.util.List;

import org.welletra.weightanalyzer.ui.items.TitledItem;

public interface ItemListView extends FullVersionView {

    void setList(List<TitledItem> list);
}
