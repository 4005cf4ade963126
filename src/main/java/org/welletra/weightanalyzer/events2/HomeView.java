/*
 * Declares no methods of its own beyond those inherited from ScreenView.
 */
package org.welletra.weightanalyzer.events2;

import org.welletra.weightanalyzer.view.ScreenView;

public interface HomeView extends ScreenView {


}
