/*
 * Screen view that receives a full-version flag together with an int progress value.
 */
package org.welletra.weightanalyzer.events2;

import org.welletra.weightanalyzer.view.ScreenView;

public interface FullVersionView extends ScreenView {
    void checkFullVersion(boolean fullVersion, int progress);
}
