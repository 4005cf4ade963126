/*
 * An MvpViewState for SummaryListener that adds no dispatch methods of its own.
 */
package org.welletra.weightanalyzer.events2;

public class SummaryDispatcher extends com.arellomobile.mvp.viewstate.MvpViewState<SummaryListener> implements SummaryListener {}
