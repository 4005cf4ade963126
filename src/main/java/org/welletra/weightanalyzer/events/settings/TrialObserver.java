/*
 * View contract that shows a trial message and an expired flag.
 */
package org.welletra.weightanalyzer.events.settings;

import org.welletra.weightanalyzer.view.ScreenView;

public interface TrialObserver extends ScreenView {
	public void showTrialLeft( String left, boolean expired );
}
