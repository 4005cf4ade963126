/*
 * A marker view type that adds no methods to ScreenView.
 */
package org.welletra.weightanalyzer.events;

import org.welletra.weightanalyzer.view.ScreenView;

public interface GenericListener extends ScreenView {
}
