/*
 * A view contract that adds no methods to ScreenView, only its own type.
 */
package org.welletra.weightanalyzer.events;

import org.welletra.weightanalyzer.view.ScreenView;

public interface DialogView extends ScreenView {
}
