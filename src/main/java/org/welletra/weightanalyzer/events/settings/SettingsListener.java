/*
 * Marker view type that adds no methods to ScreenView.
 */
package org.welletra.weightanalyzer.events.settings;

import org.welletra.weightanalyzer.view.ScreenView;

public interface SettingsListener extends ScreenView {
}
