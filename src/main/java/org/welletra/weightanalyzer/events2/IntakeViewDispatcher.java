/*
 * Each of the three methods follows one order: build the event, pass it to beforeApply, call every
 * view, then call afterApply. The events use AddToEndStrategy, so repeated calls add further
 * commands to the queue rather than replacing earlier ones. Each event's apply repeats the call
 * with the stored arguments, and as a non-static inner class each event also holds its dispatcher.
 */
package org.welletra.weightanalyzer.events2;

import org.welletra.weightanalyzer.ui.items.intake.ExpandableIntakeItem;

import java.util.List;

/**
 * Forwards every IntakeView call to each view in mViews, and pairs the call with an event object that
 * can replay it on a single view.
 */
public class IntakeViewDispatcher extends com.arellomobile.mvp.viewstate.MvpViewState<IntakeView> implements IntakeView {

    @Override
    public void updateDate(String dateInfo) {
        // An exception from a view ends the loop early, so afterApply is never called for an event
        // that beforeApply already holds.
        UpdateDateEvent eventobj = new UpdateDateEvent(dateInfo);
        mViewCommands.beforeApply(eventobj);

        // With mViews null or empty, no view is called and afterApply is skipped, though beforeApply has already
        // received the event.
        if (mViews != null && !mViews.isEmpty()) {
            for (IntakeView view : mViews) {
                view.updateDate(dateInfo);
            }
            mViewCommands.afterApply(eventobj);
        }
    }

    public class UpdateDateEvent extends com.arellomobile.mvp.viewstate.ViewCommand<IntakeView> {
        public final String dateInfo;

        UpdateDateEvent(String dateInfo) {
            super("updateDate", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
            this.dateInfo = dateInfo;
        }

        @Override
        public void apply(IntakeView view) {
            view.updateDate(dateInfo);
        }
    }
    /**
     * Uses the same order of steps as updateDate, and passes the four strings through in the order
     * they arrived.
     */
    @Override
    public void updateCpfc(String carbs, String proteins, String fats, String calories) {
        UpdateCpfcEvent eventobj = new UpdateCpfcEvent(carbs, proteins, fats, calories);
        mViewCommands.beforeApply(eventobj);

        if (mViews != null && !mViews.isEmpty()) {
            for (IntakeView view : mViews) {
                view.updateCpfc(carbs, proteins, fats, calories);
            }
            mViewCommands.afterApply(eventobj);
        }
    }

    public class UpdateCpfcEvent extends com.arellomobile.mvp.viewstate.ViewCommand<IntakeView> {
        public final String carbs;
        public final String proteins;
        public final String fats;
        public final String calories;

        /**
         * All four values are strings, so the order carbs, proteins, fats, calories must match the
         * call in apply; a swap would still compile. The tag here is updateCPFC.
         */
        UpdateCpfcEvent(String carbs, String proteins, String fats, String calories) {
            super("updateCPFC", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
            this.carbs = carbs;
            this.proteins = proteins;
            this.fats = fats;
            this.calories = calories;
        }

        @Override
        public void apply(IntakeView view) {
            view.updateCpfc(carbs, proteins, fats, calories);
        }
    }
    /**
     * Forwards the list reference unchanged, so the same list object reaches every view and the
     * stored event.
     */
    @Override
    public void updateItems(List<ExpandableIntakeItem> items) {
        UpdateItemsEvent eventobj = new UpdateItemsEvent(items);
        mViewCommands.beforeApply(eventobj);

        if (mViews != null && !mViews.isEmpty()) {
            for (IntakeView view : mViews) {
                view.updateItems(items);
            }
            mViewCommands.afterApply(eventobj);
        }
    }

    public class UpdateItemsEvent extends com.arellomobile.mvp.viewstate.ViewCommand<IntakeView> {
        public final List<ExpandableIntakeItem> items;

        /**
         * The stored list is the caller's object, so later edits to it appear when the event is
         * replayed.
         */
        UpdateItemsEvent(List<ExpandableIntakeItem> items) {
            super("updateItems", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
            this.items = items;
        }

        @Override
        public void apply(IntakeView view) {
            view.updateItems(items);
        }
    }
}
