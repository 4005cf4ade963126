package org.welletra.weightanalyzer.events2;

import android.text.Spannable;

/**
 * Forwards each WaterView call to every view in b. Each call builds an event object that a
 * receives before the views are called, and again after if any view was called.
 */
public class WaterViewDispatcher extends com.a.a.b.a_2<WaterView> implements WaterView {

	@Override
	public void updateFact(String achievement, String fact) {
		UpdateWaterFactEvent eventobj = new UpdateWaterFactEvent(achievement, fact);
		a.a(eventobj);

		// A null or empty b means no view is called and a.b is never reached for this event.
		if (b != null && !b.isEmpty()) {
			for (WaterView view : b) {
				view.updateFact(achievement, fact);
			}

			a.b(eventobj);
		}
	}

	public class UpdateWaterFactEvent extends com.a.a.b.b_2<WaterView> {
		public final String achievement;
		public final String fact;

		UpdateWaterFactEvent(String achievement, String fact) {
			// The tag "updateFact" matches the one in UpdateFactEvent of WeatherViewDispatcher.
			super("updateFact", com.a.a.b.a.a_2.class);

			this.achievement = achievement;
			this.fact = fact;
		}

		@Override
		public void a(WaterView view) { view.updateFact(achievement, fact); }
	}

	@Override
	public void updateWater(int fill, int limitBar, int addWater, int lostWater, String date, String unit, String imageSize, boolean forTodayOnly) {
		// The method signature, the event constructor and the forwarding call must list the eight
		// values in the same order. Otherwise ints or strings shift places without a compile
		// error.
		UpdateWaterEvent eventobj = new UpdateWaterEvent(fill, limitBar, addWater, lostWater, date, unit, imageSize, forTodayOnly);
		a.a(eventobj);

		if (b != null && !b.isEmpty()) {
			for (WaterView view : b) {
				view.updateWater(fill, limitBar, addWater, lostWater, date, unit, imageSize, forTodayOnly);
			}

			a.b(eventobj);
		}
	}

	public class UpdateWaterEvent extends com.a.a.b.b_2<WaterView> {
		public final int fill;
		public final int limitBar;
		public final int addWater;
		public final int lostWater;
		public final String date;
		public final String unit;
		public final String imageSize;
		public final boolean forTodayOnly;

		UpdateWaterEvent(int fill, int limitBar, int addWater, int lostWater, String date, String unit, String imageSize, boolean forTodayOnly) {
			super("updateWater", com.a.a.b.a.a_2.class);

			this.fill = fill;
			this.limitBar = limitBar;
			this.addWater = addWater;
			this.lostWater = lostWater;
			this.date = date;
			this.unit = unit;
			this.imageSize = imageSize;
			this.forTodayOnly = forTodayOnly;
		}

		@Override
		public void a(WaterView view) {
			view.updateWater(fill, limitBar, addWater, lostWater, date, unit, imageSize, forTodayOnly);
		}
	}

	@Override
	public void waterLost(final Spannable info) {
		WaterLostEvent eventobj = new WaterLostEvent(info);
		a.a(eventobj);

		// The same guard applies: views and a.b are reached only when b holds at least one view.
		if (b != null && !b.isEmpty()) {
			for (WaterView view : b) {
				view.waterLost(info);
			}

			a.b(eventobj);
		}
	}

	public class WaterLostEvent extends com.a.a.b.b_2<WaterView> {
		/**
		 * The field is named text, while the parameter and the interface call it info.
		 */
		public final Spannable text;

		WaterLostEvent(final Spannable info) {
			super("waterLost", com.a.a.b.a.a_2.class);

			// Holds the Spannable object itself, so span changes made to it after this call are
			// seen on replay.
			this.text = info;
		}

		@Override
		public void a(WaterView view) {
			view.waterLost(text);
		}
	}

	@Override
	public void initWaterView(int analyzerMode, int daysCount, int dailyReminderHour, int dailyReminderMinute, int percentWaterForExercise, int percentWaterForEnvironment) {
		// Six ints in a row; reordering them compiles but hands views the wrong values.
		InitWaterViewEvent eventobj = new InitWaterViewEvent(analyzerMode, daysCount, dailyReminderHour, dailyReminderMinute, percentWaterForExercise, percentWaterForEnvironment);
		a.a(eventobj);

		if (b != null && !b.isEmpty()) {
			for (WaterView view : b) {
				view.initWaterView(analyzerMode, daysCount, dailyReminderHour, dailyReminderMinute, percentWaterForExercise, percentWaterForEnvironment);
			}

			a.b(eventobj);
		}
	}

	public class InitWaterViewEvent extends com.a.a.b.b_2<WaterView> {
		public final int analyzerMode;
		public final int daysCount;
		public final int dailyReminderHour;
		public final int dailyReminderMinute;
		public final int percentWaterForExercise;
		public final int percentWaterForEnvironment;

		InitWaterViewEvent(int analyzerMode, int daysCount, int dailyReminderHour, int dailyReminderMinute, int percentWaterForExercise, int percentWaterForEnvironment) {
			super("initWaterView", com.a.a.b.a.a_2.class);

			this.analyzerMode = analyzerMode;
			this.daysCount = daysCount;
			this.dailyReminderHour = dailyReminderHour;
			this.dailyReminderMinute = dailyReminderMinute;
			this.percentWaterForExercise = percentWaterForExercise;
			this.percentWaterForEnvironment = percentWaterForEnvironment;
		}

		@Override
		public void a(WaterView view) {
			view.initWaterView(analyzerMode, daysCount, dailyReminderHour, dailyReminderMinute, percentWaterForExercise, percentWaterForEnvironment);
		}
	}

	@Override
	public void updateActivityButtons(boolean drinkButtonEnabled, boolean tempPointsEnbled) {
		// The name tempPointsEnbled is spelled this way in the interface, the dispatcher and the
		// event field. Rename all of them together.
		ActivityButtonsEvent	eventobj = new ActivityButtonsEvent(drinkButtonEnabled, tempPointsEnbled);
		a.a(eventobj);

		if (b != null && !b.isEmpty()) {
			for (WaterView view : b) {
				view.updateActivityButtons(drinkButtonEnabled, tempPointsEnbled);
			}

			a.b(eventobj);
		}
	}

	public class ActivityButtonsEvent extends com.a.a.b.b_2<WaterView> {
		public final boolean drinkButtonEnabled;
		public final boolean tempPointsEnbled;

		ActivityButtonsEvent(boolean drinkButtonEnabled, boolean tempPointsEnbled) {
			super("updateActivityButtons", com.a.a.b.a.a_2.class);

			this.drinkButtonEnabled = drinkButtonEnabled;
			this.tempPointsEnbled = tempPointsEnbled;
		}

		@Override
		public void a(WaterView view) {
			view.updateActivityButtons(drinkButtonEnabled, tempPointsEnbled);
		}
	}

	@Override
	public void showWeatherSetting() {
		WeatherSettingEvent eventobj = new WeatherSettingEvent();
		a.a(eventobj);

		if (b != null && !b.isEmpty()) {
			for (WaterView view : b) {
				view.showWeatherSetting();
			}

			a.b(eventobj);
		}
	}

	public class WeatherSettingEvent extends com.a.a.b.b_2<WaterView> {
		WeatherSettingEvent() {
			// The tag "weatherIsSetting" is different from the method name showWeatherSetting.
			super("weatherIsSetting", com.a.a.b.a.a_2.class);
		}

		@Override
		public void a(WaterView view) { view.showWeatherSetting(); }
	}

	@Override
	public void showFitnessSetting() {
		FitnessSettingEvent eventobj = new FitnessSettingEvent();
		a.a(eventobj);

		if (b != null && !b.isEmpty()) {
			for (WaterView view : b) {
				view.showFitnessSetting();
			}

			a.b(eventobj);
		}
	}

	public class FitnessSettingEvent extends com.a.a.b.b_2<WaterView> {
		/**
		 * Takes no arguments, so a replay simply repeats showFitnessSetting.
		 */
		FitnessSettingEvent() {
			super("fitnessSetting", com.a.a.b.a.a_2.class);
		}

		@Override
		public void a(WaterView view) { view.showFitnessSetting(); }
	}
}
