/*
 * Extends ScreenView with a call that takes a SleepItemBase list and a no-argument
 * updateOtherFragments call.
 */
package org.welletra.weightanalyzer.events2;

import java.util.List;

import org.welletra.weightanalyzer.view.ScreenView;
import org.welletra.weightanalyzer.ui.items.sleep.SleepItemBase;

public interface ItemsView extends ScreenView {

    void updateItem(List<SleepItemBase> drinks);

    void updateOtherFragments();
}
