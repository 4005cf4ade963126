/*
 * Seven methods share one shape: build an event from the arguments, pass it to beforeApply, call
 * the same method on each view, then call afterApply inside the non-empty guard. Every event uses
 * AddToEndStrategy, so repeated calls append further commands rather than replacing earlier ones.
 * The two setting prompts carry no data, so their events only replay the bare call.
 */
package org.welletra.weightanalyzer.events2;

import android.text.Spannable;

/**
 * Forwards each WaterView call to every view in mViews. Each call builds an event object that mViewCommands
 * receives before the views are called, and again after if any view was called.
 */
public class WaterViewDispatcher extends com.arellomobile.mvp.viewstate.MvpViewState<WaterView> implements WaterView {

	/**
	 * If any view throws, the loop ends and afterApply is skipped, while beforeApply has already
	 * recorded the event.
	 */
	@Override
	public void updateFact(String achievement, String fact) {
		UpdateWaterFactEvent eventobj = new UpdateWaterFactEvent(achievement, fact);
		mViewCommands.beforeApply(eventobj);

		// A null or empty mViews means no view is called and afterApply is never reached for this event.
		if (mViews != null && !mViews.isEmpty()) {
			for (WaterView view : mViews) {
				view.updateFact(achievement, fact);
			}

			mViewCommands.afterApply(eventobj);
		}
	}

	/**
	 * Tagged updateFact; apply repeats updateFact on one view with the two stored strings.
	 */
	public class UpdateWaterFactEvent extends com.arellomobile.mvp.viewstate.ViewCommand<WaterView> {
		public final String achievement;
		public final String fact;

		/**
		 * Keeps achievement and fact in the order given, and apply passes them back the same way;
		 * swapping them would still compile.
		 */
		UpdateWaterFactEvent(String achievement, String fact) {
			super("updateFact", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);

			this.achievement = achievement;
			this.fact = fact;
		}

		@Override
		public void apply(WaterView view) { view.updateFact(achievement, fact); }
	}

	/**
	 * All eight arguments go to every view and into the event in the same order; the four ints and
	 * three strings are easy to transpose without a compile error.
	 */
	@Override
	public void updateWater(int fill, int limitBar, int addWater, int lostWater, String date, String unit, String imageSize, boolean forTodayOnly) {
		UpdateWaterEvent eventobj = new UpdateWaterEvent(fill, limitBar, addWater, lostWater, date, unit, imageSize, forTodayOnly);
		mViewCommands.beforeApply(eventobj);

		if (mViews != null && !mViews.isEmpty()) {
			for (WaterView view : mViews) {
				view.updateWater(fill, limitBar, addWater, lostWater, date, unit, imageSize, forTodayOnly);
			}

			mViewCommands.afterApply(eventobj);
		}
	}

	/**
	 * A non-static inner class, so each instance also holds the dispatcher that created it.
	 */
	public class UpdateWaterEvent extends com.arellomobile.mvp.viewstate.ViewCommand<WaterView> {
		public final int fill;
		public final int limitBar;
		public final int addWater;
		public final int lostWater;
		public final String date;
		public final String unit;
		public final String imageSize;
		public final boolean forTodayOnly;

		/**
		 * Copies each of the eight arguments into a public final field, which apply passes back to
		 * updateWater in order.
		 */
		UpdateWaterEvent(int fill, int limitBar, int addWater, int lostWater, String date, String unit, String imageSize, boolean forTodayOnly) {
			super("updateWater", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);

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
		public void apply(WaterView view) {
			view.updateWater(fill, limitBar, addWater, lostWater, date, unit, imageSize, forTodayOnly);
		}
	}

	/**
	 * Passes the same Spannable object to each view and keeps it in the event, so every view
	 * shares one instance.
	 */
	@Override
	public void waterLost(final Spannable info) {
		WaterLostEvent eventobj = new WaterLostEvent(info);
		mViewCommands.beforeApply(eventobj);

		// The same guard applies: views and afterApply are reached only when mViews holds at least one view.
		if (mViews != null && !mViews.isEmpty()) {
			for (WaterView view : mViews) {
				view.waterLost(info);
			}

			mViewCommands.afterApply(eventobj);
		}
	}

	public class WaterLostEvent extends com.arellomobile.mvp.viewstate.ViewCommand<WaterView> {
		public final Spannable text;

		/**
		 * The argument info is stored in the field text, so a later change to that Spannable shows
		 * up in a replay.
		 */
		WaterLostEvent(final Spannable info) {
			super("waterLost", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);

			this.text = info;
		}

		@Override
		public void apply(WaterView view) {
			view.waterLost(text);
		}
	}

	/**
	 * Sends six int settings to each view; because all six are ints, their order must match
	 * InitWaterViewEvent's constructor and apply.
	 */
	@Override
	public void initWaterView(int analyzerMode, int daysCount, int dailyReminderHour, int dailyReminderMinute, int percentWaterForExercise, int percentWaterForEnvironment) {
		InitWaterViewEvent eventobj = new InitWaterViewEvent(analyzerMode, daysCount, dailyReminderHour, dailyReminderMinute, percentWaterForExercise, percentWaterForEnvironment);
		mViewCommands.beforeApply(eventobj);

		if (mViews != null && !mViews.isEmpty()) {
			for (WaterView view : mViews) {
				view.initWaterView(analyzerMode, daysCount, dailyReminderHour, dailyReminderMinute, percentWaterForExercise, percentWaterForEnvironment);
			}

			mViewCommands.afterApply(eventobj);
		}
	}

	public class InitWaterViewEvent extends com.arellomobile.mvp.viewstate.ViewCommand<WaterView> {
		public final int analyzerMode;
		public final int daysCount;
		public final int dailyReminderHour;
		public final int dailyReminderMinute;
		public final int percentWaterForExercise;
		public final int percentWaterForEnvironment;

		/**
		 * Stores the six ints as given; apply forwards them to initWaterView in the same order.
		 */
		InitWaterViewEvent(int analyzerMode, int daysCount, int dailyReminderHour, int dailyReminderMinute, int percentWaterForExercise, int percentWaterForEnvironment) {
			super("initWaterView", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);

			this.analyzerMode = analyzerMode;
			this.daysCount = daysCount;
			this.dailyReminderHour = dailyReminderHour;
			this.dailyReminderMinute = dailyReminderMinute;
			this.percentWaterForExercise = percentWaterForExercise;
			this.percentWaterForEnvironment = percentWaterForEnvironment;
		}

		@Override
		public void apply(WaterView view) {
			view.initWaterView(analyzerMode, daysCount, dailyReminderHour, dailyReminderMinute, percentWaterForExercise, percentWaterForEnvironment);
		}
	}

	/**
	 * Forwards the two button flags; the event is built and recorded before any view sees them.
	 */
	@Override
	public void updateActivityButtons(boolean drinkButtonEnabled, boolean tempPointsEnbled) {
		ActivityButtonsEvent	eventobj = new ActivityButtonsEvent(drinkButtonEnabled, tempPointsEnbled);
		mViewCommands.beforeApply(eventobj);

		if (mViews != null && !mViews.isEmpty()) {
			for (WaterView view : mViews) {
				view.updateActivityButtons(drinkButtonEnabled, tempPointsEnbled);
			}

			mViewCommands.afterApply(eventobj);
		}
	}

	public class ActivityButtonsEvent extends com.arellomobile.mvp.viewstate.ViewCommand<WaterView> {
		public final boolean drinkButtonEnabled;
		public final boolean tempPointsEnbled;

		/**
		 * Tagged updateActivityButtons; the flags are stored and replayed in the order
		 * drinkButtonEnabled, tempPointsEnbled.
		 */
		ActivityButtonsEvent(boolean drinkButtonEnabled, boolean tempPointsEnbled) {
			super("updateActivityButtons", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);

			this.drinkButtonEnabled = drinkButtonEnabled;
			this.tempPointsEnbled = tempPointsEnbled;
		}

		@Override
		public void apply(WaterView view) {
			view.updateActivityButtons(drinkButtonEnabled, tempPointsEnbled);
		}
	}

	/**
	 * Takes no arguments, so the event only records that the call happened and can repeat it.
	 */
	@Override
	public void showWeatherSetting() {
		WeatherSettingEvent eventobj = new WeatherSettingEvent();
		mViewCommands.beforeApply(eventobj);

		if (mViews != null && !mViews.isEmpty()) {
			for (WaterView view : mViews) {
				view.showWeatherSetting();
			}

			mViewCommands.afterApply(eventobj);
		}
	}

	public class WeatherSettingEvent extends com.arellomobile.mvp.viewstate.ViewCommand<WaterView> {
		/**
		 * Tagged weatherIsSetting; the event holds no fields.
		 */
		WeatherSettingEvent() {
			super("weatherIsSetting", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
		}

		@Override
		public void apply(WaterView view) { view.showWeatherSetting(); }
	}

	/**
	 * Follows the same argument-free pattern as showWeatherSetting, with its own event type.
	 */
	@Override
	public void showFitnessSetting() {
		FitnessSettingEvent eventobj = new FitnessSettingEvent();
		mViewCommands.beforeApply(eventobj);

		if (mViews != null && !mViews.isEmpty()) {
			for (WaterView view : mViews) {
				view.showFitnessSetting();
			}

			mViewCommands.afterApply(eventobj);
		}
	}

	public class FitnessSettingEvent extends com.arellomobile.mvp.viewstate.ViewCommand<WaterView> {
		/**
		 * Tagged fitnessSetting; like WeatherSettingEvent it has no state, and apply only repeats
		 * the bare call.
		 */
		FitnessSettingEvent() {
			super("fitnessSetting", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
		}

		@Override
		public void apply(WaterView view) { view.showFitnessSetting(); }
	}
}
