/*
 * Adds a TitledItem list update to the calls declared by FullVersionView.
 */
package org.welletra.weightanalyzer.events2;

import java.util.List;

import org.welletra.weightanalyzer.ui.items.TitledItem;

public interface SummaryListView extends FullVersionView {

    void updateList(List<TitledItem> items);
}
