package org.welletra.weightanalyzer.events2;

import org.welletra.weightanalyzer.entries.SleepEntry;

import java.util.List;

/**
 * Forwards each WeatherView call to every view in b, wrapping the call in an event that can replay
 * it.
 */
public class WeatherViewDispatcher extends com.a.a.b.a_2<WeatherView> implements WeatherView {


   @Override
   public void updateItems(List<SleepEntry> items) {
       UpdateWeatherItemsEvent eventobj = new UpdateWeatherItemsEvent(items);
       a.a(eventobj);

       // a.a gets the event first. a.b runs only after at least one view was invoked; a null or
       // empty b skips both the views and a.b.
       if (b != null && !b.isEmpty()) {
           for (WeatherView view : b) {
               view.updateItems(items);
           }
           a.b(eventobj);
       }
   }

    public class UpdateWeatherItemsEvent extends com.a.a.b.b_2<WeatherView> {
        public final List<SleepEntry> items;

        UpdateWeatherItemsEvent(List<SleepEntry> items) {
            // The tag "updateItems" is the same text that UpdateItemsEvent in IntakeViewDispatcher
            // passes.
            super("updateItems", com.a.a.b.a.a_2.class);
            // Keeps the list reference itself, so later edits to the caller's list show up on
            // replay.
            this.items = items;
        }

        @Override
        public void a(WeatherView view) {
            view.updateItems(items);
        }
    }
   @Override
   public void settingWeather(int stepsGoalLong, int healthyLevel, int  weatherConditions, int fitness) {
       // All four arguments are plain ints. Swapping any two still compiles and sends wrong
       // numbers, so keep the order the same as in WeatherView.
       SettingWeatherEvent eventobj = new SettingWeatherEvent(stepsGoalLong, healthyLevel, weatherConditions, fitness);
       a.a(eventobj);

       if (b != null && !b.isEmpty()) {
           for (WeatherView view : b) {
               view.settingWeather(stepsGoalLong, healthyLevel, weatherConditions, fitness);
           }
           a.b(eventobj);
       }
   }

    public class SettingWeatherEvent extends com.a.a.b.b_2<WeatherView> {
        public final int stepsGoalLong;
        public final int healthyLevel;
        public final int weatherConditions;
        public final int fitness;

        /**
         * Ints are stored by value, so a replay always sends the numbers from the original call.
         */
        SettingWeatherEvent(int stepsGoalLong, int healthyLevel, int  weatherConditions, int fitness) {
            super("settingWeather", com.a.a.b.a.a_2.class);

            this.stepsGoalLong = stepsGoalLong;
            this.healthyLevel = healthyLevel;
            this.weatherConditions = weatherConditions;
            this.fitness = fitness;
        }

        @Override
        public void a(WeatherView view) {
            view.settingWeather(stepsGoalLong, healthyLevel, weatherConditions, fitness);
        }
    }
    @Override
    public void updateTime(String timeInfo) {
        UpdateTimeEvent eventobj = new UpdateTimeEvent(timeInfo);
        a.a(eventobj);

        if (b != null && !b.isEmpty()) {
            for (WeatherView view : b) {
                view.updateTime(timeInfo);
            }
            a.b(eventobj);
        }
    }

    public class UpdateTimeEvent extends com.a.a.b.b_2<WeatherView> {
        public final String timeInfo;

        UpdateTimeEvent(String timeInfo) {
            super("updateTime", com.a.a.b.a.a_2.class);
            this.timeInfo = timeInfo;
        }

        @Override
        public void a(WeatherView view) {
            view.updateTime(timeInfo);
        }
    }
    @Override
    public void updateFact(String achievement, String  fact) {
        UpdateFactEvent eventobj = new UpdateFactEvent(achievement, fact);
        a.a(eventobj);

        if (b != null && !b.isEmpty()) {
            for (WeatherView view : b) {
                view.updateFact(achievement, fact);
            }
            a.b(eventobj);
        }
    }

    public class UpdateFactEvent extends com.a.a.b.b_2<WeatherView> {
        public final String achievement;
        public final String fact;

        UpdateFactEvent(String achievement, String  fact) {
            // The tag "updateFact" is also used by UpdateWaterFactEvent in WaterViewDispatcher.
            super("updateFact", com.a.a.b.a.a_2.class);

            this.achievement = achievement;
            this.fact = fact;
        }

        @Override
        public void a(WeatherView view) {
            view.updateFact(achievement, fact);
        }
    }
}
