package org.welletra.weightanalyzer.events;

import com.app.di.viewstate.ViewState;

/**
 * Empty view state: no commands are ever recorded for this view.
 */
public class EmptyScreenViewState extends ViewState<EmptyScreenView> implements EmptyScreenView {
}
