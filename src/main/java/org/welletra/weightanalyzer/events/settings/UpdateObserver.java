/*
 * View contract that receives a radio button id, a flag and a flag array.
 */
package org.welletra.weightanalyzer.events.settings;

import org.welletra.weightanalyzer.view.ScreenView;

public interface UpdateObserver extends ScreenView {
	public void update( int radioButtonId, boolean flag, boolean[] flags );
}
