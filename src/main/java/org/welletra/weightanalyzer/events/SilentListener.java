/*
 * Adds no methods to ScreenView; SilentBroadcaster implements it with an empty class body.
 */
package org.welletra.weightanalyzer.events;

import org.welletra.weightanalyzer.view.ScreenView;

public interface SilentListener extends ScreenView {

}
