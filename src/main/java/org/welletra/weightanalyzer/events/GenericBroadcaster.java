/*
 * A view state for GenericListener that defines no commands of its own.
 */
package org.welletra.weightanalyzer.events;

import com.arellomobile.mvp.viewstate.MvpViewState;

public class GenericBroadcaster extends MvpViewState<GenericListener> implements GenericListener {
	
}
