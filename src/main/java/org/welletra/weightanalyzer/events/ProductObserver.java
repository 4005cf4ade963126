/*
 * Marker view type that adds no methods to ScreenView.
 */
package org.welletra.weightanalyzer.events;

import org.welletra.weightanalyzer.view.ScreenView;

public interface ProductObserver extends ScreenView {
}
