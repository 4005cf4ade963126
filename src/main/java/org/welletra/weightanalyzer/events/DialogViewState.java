/*
 * Moxy view state for DialogView; with no view methods, it records no commands.
 */
package org.welletra.weightanalyzer.events;

import com.arellomobile.mvp.viewstate.MvpViewState;

public class DialogViewState extends MvpViewState<DialogView> implements DialogView {
}
