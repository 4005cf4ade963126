package org.welletra.weightanalyzer.events2;

/**
 * Declares no update methods of its own, so only inherited members apply.
 */
public class SummaryDispatcher extends com.a.a.b.a_2<SummaryListener> implements SummaryListener {}
