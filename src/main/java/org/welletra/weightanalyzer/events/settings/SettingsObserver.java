/*
 * View contract for a settings screen: mark a DateRange choice and show start and end date
 * strings.
 */
package org.welletra.weightanalyzer.events.settings;

import org.welletra.weightanalyzer.view.ScreenView;
import org.welletra.weightanalyzer.utils.EnumLookup.DateRange;

public interface SettingsObserver extends ScreenView {
	public void updateRadioButton( DateRange radioButton );

	public void updateDates( final String start_str, final String end_str );
}
