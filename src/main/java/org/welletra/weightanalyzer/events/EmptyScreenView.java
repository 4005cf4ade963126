/*
 * Another view contract with no methods of its own beyond ScreenView.
 */
package org.welletra.weightanalyzer.events;

import org.welletra.weightanalyzer.view.ScreenView;

public interface EmptyScreenView extends ScreenView {
}
