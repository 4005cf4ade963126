/*
 * Each of the four methods builds its event, hands it to beforeApply, then calls the same method
 * on every view and calls afterApply. All the events are tagged with AddToEndStrategy and hold
 * their arguments as given, and their apply replays the call on a single view. They are separate
 * classes from WaterViewDispatcher's events, even though both dispatchers use an updateFact tag.
 */
package org.welletra.weightanalyzer.events2;

import org.welletra.weightanalyzer.entries.SleepEntry;

import java.util.List;

/**
 * Forwards each WeatherView call to every view in mViews, wrapping the call in an event that can replay
 * it.
 */
public class WeatherViewDispatcher extends com.arellomobile.mvp.viewstate.MvpViewState<WeatherView> implements WeatherView {


   @Override
   public void updateItems(List<SleepEntry> items) {
       UpdateWeatherItemsEvent eventobj = new UpdateWeatherItemsEvent(items);
       mViewCommands.beforeApply(eventobj);

       // beforeApply gets the event first. afterApply runs only after at least one view was invoked; a null or
       // empty mViews skips both the views and afterApply.
       if (mViews != null && !mViews.isEmpty()) {
           for (WeatherView view : mViews) {
               view.updateItems(items);
           }
           mViewCommands.afterApply(eventobj);
       }
   }

    /**
     * A non-static inner class that holds the list reference as passed, so later edits to that
     * list reach a replay.
     */
    public class UpdateWeatherItemsEvent extends com.arellomobile.mvp.viewstate.ViewCommand<WeatherView> {
        public final List<SleepEntry> items;

        UpdateWeatherItemsEvent(List<SleepEntry> items) {
            super("updateItems", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
            this.items = items;
        }

        /**
         * Repeats updateItems with the stored list on the one view passed in.
         */
        @Override
        public void apply(WeatherView view) {
            view.updateItems(items);
        }
    }
   /**
    * Sends the four int settings to each view in the order stepsGoalLong, healthyLevel,
    * weatherConditions, fitness.
    */
   @Override
   public void settingWeather(int stepsGoalLong, int healthyLevel, int  weatherConditions, int fitness) {
       SettingWeatherEvent eventobj = new SettingWeatherEvent(stepsGoalLong, healthyLevel, weatherConditions, fitness);
       mViewCommands.beforeApply(eventobj);

       if (mViews != null && !mViews.isEmpty()) {
           for (WeatherView view : mViews) {
               view.settingWeather(stepsGoalLong, healthyLevel, weatherConditions, fitness);
           }
           mViewCommands.afterApply(eventobj);
       }
   }

    public class SettingWeatherEvent extends com.arellomobile.mvp.viewstate.ViewCommand<WeatherView> {
        public final int stepsGoalLong;
        public final int healthyLevel;
        public final int weatherConditions;
        public final int fitness;

        /**
         * All four are ints, so the order here must match the one apply uses; a swap would still
         * compile.
         */
        SettingWeatherEvent(int stepsGoalLong, int healthyLevel, int  weatherConditions, int fitness) {
            super("settingWeather", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);

            this.stepsGoalLong = stepsGoalLong;
            this.healthyLevel = healthyLevel;
            this.weatherConditions = weatherConditions;
            this.fitness = fitness;
        }

        /**
         * Passes the four stored ints back to settingWeather on one view.
         */
        @Override
        public void apply(WeatherView view) {
            view.settingWeather(stepsGoalLong, healthyLevel, weatherConditions, fitness);
        }
    }
    /**
     * Forwards the time string to every view, after beforeApply has already taken the event.
     */
    @Override
    public void updateTime(String timeInfo) {
        UpdateTimeEvent eventobj = new UpdateTimeEvent(timeInfo);
        mViewCommands.beforeApply(eventobj);

        if (mViews != null && !mViews.isEmpty()) {
            for (WeatherView view : mViews) {
                view.updateTime(timeInfo);
            }
            mViewCommands.afterApply(eventobj);
        }
    }

    public class UpdateTimeEvent extends com.arellomobile.mvp.viewstate.ViewCommand<WeatherView> {
        public final String timeInfo;

        /**
         * Keeps the string as timeInfo so that apply can pass it back to updateTime.
         */
        UpdateTimeEvent(String timeInfo) {
            super("updateTime", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
            this.timeInfo = timeInfo;
        }

        @Override
        public void apply(WeatherView view) {
            view.updateTime(timeInfo);
        }
    }
    /**
     * Last of the four methods; it keeps the same order of steps and the same rule for a null or
     * empty mViews.
     */
    @Override
    public void updateFact(String achievement, String  fact) {
        UpdateFactEvent eventobj = new UpdateFactEvent(achievement, fact);
        mViewCommands.beforeApply(eventobj);

        if (mViews != null && !mViews.isEmpty()) {
            for (WeatherView view : mViews) {
                view.updateFact(achievement, fact);
            }
            mViewCommands.afterApply(eventobj);
        }
    }

    public class UpdateFactEvent extends com.arellomobile.mvp.viewstate.ViewCommand<WeatherView> {
        public final String achievement;
        public final String fact;

        /**
         * Tagged updateFact; achievement and fact are stored and replayed in that order.
         */
        UpdateFactEvent(String achievement, String  fact) {
            super("updateFact", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);

            this.achievement = achievement;
            this.fact = fact;
        }

        /**
         * Repeats updateFact with both stored strings on the one view given.
         */
        @Override
        public void apply(WeatherView view) {
            view.updateFact(achievement, fact);
        }
    }
}
