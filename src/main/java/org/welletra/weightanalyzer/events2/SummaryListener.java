/*
 * A view type that declares nothing beyond what ScreenView declares.
 */
package org.welletra.weightanalyzer.events2;

import org.welletra.weightanalyzer.view.ScreenView;

public interface SummaryListener extends ScreenView {}
