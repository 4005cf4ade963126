/*
 * Declares the water screen's calls: four ints and three strings with a today-only flag, a styled
 * lost-water note, six setup ints, two button flags, a fact, and two setting prompts that take no
 * arguments.
 */
package org.welletra.weightanalyzer.events2;

import android.text.Spannable;

import org.welletra.weightanalyzer.view.ScreenView;

public interface WaterView extends ScreenView {
	void updateWater(int fill, int limitBar, int addWater, int lostWater, String date, String unit, String imageSize, boolean forTodayOnly);
	void waterLost(Spannable info);
	void initWaterView(int analyzerMode, int daysCount, int dailyReminderHour, int dailyReminderMinute, int percentWaterForExercise, int percentWaterForEnvironment);
	void updateActivityButtons(boolean drinkButtonEnabled, boolean tempPointsEnbled);
	void updateFact(String achievement, String fact);
	void showWeatherSetting();
	void showFitnessSetting();
}
