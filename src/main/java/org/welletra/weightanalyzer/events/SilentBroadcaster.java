package org.welletra.weightanalyzer.events;

/**
 * View state without commands.
 */
public class SilentBroadcaster extends com.arellomobile.mvp.viewstate.MvpViewState<SilentListener> implements SilentListener {

}
