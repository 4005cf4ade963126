/*
 * Records the four DrinkListener calls as queued commands and relays each one to the attached
 * views, so a view that attaches later can receive them again. Each public method wraps its
 * arguments in an event, passes it through the inherited mViewCommands queue, and calls the
 * matching method on every view in mViews. Each event's apply() repeats that same call, which is
 * how the queue replays it.
 */
package org.welletra.weightanalyzer.events;

import android.text.Spannable;

import java.util.List;

/**
 * View state: records each command and forwards it to the attached views.
 */
public class DrinkBroadcaster
        extends com.arellomobile.mvp.viewstate.MvpViewState<DrinkListener> implements DrinkListener {

    /**
     * The event carries no data, and replaying it calls onDrinkTypesChanged again. As elsewhere,
     * beforeApply runs even when mViews is null or empty.
     */
    @Override
    public void onDrinkTypesChanged() {
        DrinkTypesEvent event = new DrinkTypesEvent();
        mViewCommands.beforeApply(event);
        if (mViews != null && !mViews.isEmpty()) {
            for (DrinkListener s : mViews) {
                s.onDrinkTypesChanged();
            }
            mViewCommands.afterApply(event);
        }
    }

    @Override
    public void onDrinkValueChanged(Spannable value) {
        // The Spannable is stored by reference, so text or spans changed on it afterwards show up
        // when the command is replayed.
        DrinkValueEvent event = new DrinkValueEvent(value);
        mViewCommands.beforeApply(event);
        if (mViews != null && !mViews.isEmpty()) {
            for (DrinkListener s : mViews) {
                s.onDrinkValueChanged(value);
            }
            mViewCommands.afterApply(event);
        }
    }

    @Override
    public void onDateChanged(String value) {
        // The date string is immutable, so a replay shows exactly the value passed here.
        DateEvent event = new DateEvent(value);
        mViewCommands.beforeApply(event);
        if (mViews != null && !mViews.isEmpty()) {
            for (DrinkListener s : mViews) {
                s.onDateChanged(value);
            }
            mViewCommands.afterApply(event);
        }
    }

    @Override
    public void onValueChanged(List<String> list, int selected) {
        // The list and index are passed through without being checked against each other.
        ValueEvent  event = new ValueEvent(list, selected);
        mViewCommands.beforeApply(event);
        if (mViews != null && !mViews.isEmpty()) {
            for (DrinkListener s : mViews) {
                s.onValueChanged(list, selected);
            }
            mViewCommands.afterApply(event);
        }
    }

    public class DrinkTypesEvent extends com.arellomobile.mvp.viewstate.ViewCommand<DrinkListener> {
        DrinkTypesEvent() {
            // Under AddToEndStrategy, several calls in a row become several identical entries, and
            // each one replays the same call.
            super("updateDrinkTypes", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
        }

        @Override
        public void apply(DrinkListener view) {
            view.onDrinkTypesChanged();
        }
    }

    public class DrinkValueEvent extends com.arellomobile.mvp.viewstate.ViewCommand<DrinkListener> {

        public final Spannable value;

        DrinkValueEvent(Spannable value) {
            super("updateDrinkValue", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
            this.value = value;
        }

        @Override
        public void apply(DrinkListener view) {
            view.onDrinkValueChanged(value);
        }
    }

    public class DateEvent extends com.arellomobile.mvp.viewstate.ViewCommand<DrinkListener> {
        public final String date;

        /**
         * The constructor parameter is named date, but the listener parameter is named title; the
         * string passes through unchanged either way.
         */
        DateEvent(String date) {
            super("updateDate", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
            this.date = date;
        }

        @Override
        public void apply(DrinkListener view) {
            view.onDateChanged(date);
        }
    }

    public class ValueEvent extends com.arellomobile.mvp.viewstate.ViewCommand<DrinkListener> {
        public final List<String> list;
        public final int selected;

        ValueEvent(List<String> list, int selected) {
            // The tag updateValue differs from the other tags in this class, but AddToEndStrategy
            // appends the command whatever its tag.
            super("updateValue", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
            this.list = list;
            this.selected = selected;
        }

        @Override
        public void apply(DrinkListener view) {
            view.onValueChanged(list, selected);
        }
    }
}
