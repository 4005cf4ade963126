package org.welletra.weightanalyzer.events;

/**
 * View state without commands.
 */
public class SilentBroadcaster extends com.a.a.b.a_2<SilentListener> implements SilentListener {

}
