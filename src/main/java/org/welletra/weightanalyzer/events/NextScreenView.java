/*
 * One view call that moves to the next screen, taking a showForward flag.
 */
package org.welletra.weightanalyzer.events;

import org.welletra.weightanalyzer.view.ScreenView;

public interface NextScreenView extends ScreenView {

    void openNextScreen(boolean showForward);
}
