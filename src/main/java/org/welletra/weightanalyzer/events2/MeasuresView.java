/*
 * Declares a single checked-state setter, recorded and forwarded by CheckListViewState.
 */
package org.welletra.weightanalyzer.events2;

import org.welletra.weightanalyzer.view.ScreenView;

public interface MeasuresView extends ScreenView {

    void setChecked(boolean b);

}
