/*
 * Declares a view taking a list of SleepEntry items, four int settings, a time string, and an
 * achievement with a fact.
 */
package org.welletra.weightanalyzer.events2;

import org.welletra.weightanalyzer.entries.SleepEntry;
import org.welletra.weightanalyzer.view.ScreenView;

import java.util.List;

public interface WeatherView extends ScreenView {
	void updateItems(List<SleepEntry> items);
	void settingWeather(int stepsGoalLong, int healthyLevel, int weatherConditions, int fitness);
	void updateTime(String timeInfo);
	void updateFact(String achievement, String fact);
}
