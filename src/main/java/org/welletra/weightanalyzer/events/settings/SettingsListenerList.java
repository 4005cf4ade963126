/*
 * View state for SettingsListener that defines no commands of its own.
 */
package org.welletra.weightanalyzer.events.settings;

import com.arellomobile.mvp.viewstate.MvpViewState;

public class SettingsListenerList extends MvpViewState<SettingsListener>
		implements SettingsListener {
}
