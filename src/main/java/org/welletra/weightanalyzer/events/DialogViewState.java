package org.welletra.weightanalyzer.events;

import com.app.di.viewstate.ViewState;

/**
 * Empty view state: no commands are ever recorded for this view.
 */
public class DialogViewState extends ViewState<DialogView> implements DialogView {
}
