/*
 * Records each of the four ActivityListener calls as a command object and relays it to every
 * attached view, so a view can be given calls that were made while it was absent. Each public
 * method builds an event holding the list and selected index, passes it through the mViewCommands
 * queue inherited from MvpViewState, and then calls the same method on each view in mViews. Each
 * event's apply() makes the matching listener call again, which is how the queue replays it later.
 * The class keeps no state of its own beyond the inherited mViews and mViewCommands.
 */
package org.welletra.weightanalyzer.events;

import java.util.List;

/**
 * View state: records each command and forwards it to the attached views.
 */
public class ActivityBroadcaster
        extends com.arellomobile.mvp.viewstate.MvpViewState<ActivityListener> implements ActivityListener {

    /**
     * Each method creates its event and passes it to beforeApply before checking mViews, so this happens even
     * with no view attached. afterApply follows only after the views are called.
     */
    @Override
    public void onOneValueChanged(List<String> list, int selected) {
        // The event keeps the caller's list reference and index without any check, so a null list
        // or an index outside the list is stored and forwarded unchanged.
        OneValueEvent event = new OneValueEvent(list, selected);
        // Under AddToEndStrategy the command is appended to the queue, so every call adds a new
        // entry that is replayed in order, even one that repeats the same values.
        mViewCommands.beforeApply(event);
        // An empty mViews is treated like a null one: no view call and no afterApply.
        if (mViews != null && !mViews.isEmpty()) {
            for (ActivityListener s : mViews) {
                // Every view gets the same list object, so a view that changes it also changes
                // what the other views and later replays see.
                s.onOneValueChanged(list, selected);
            }
            mViewCommands.afterApply(event);
        }
    }
    @Override
    public void onMinValueChanged(List<String> list, int selected) {
        // Follows the same pattern as onOneValueChanged, but uses a MinValueEvent so that a replay
        // calls onMinValueChanged.
        MinValueEvent event = new MinValueEvent(list, selected);
        mViewCommands.beforeApply(event);
        if (mViews != null && !mViews.isEmpty()) {
            for (ActivityListener s : mViews) {
                s.onMinValueChanged(list, selected);
            }
            mViewCommands.afterApply(event);
        }
    }
    @Override
    public void onMaxValueChanged(List<String> list, int selected) {
        MaxValueEvent event = new MaxValueEvent(list, selected);
        mViewCommands.beforeApply(event);
        if (mViews != null && !mViews.isEmpty()) {
            for (ActivityListener s : mViews) {
                s.onMaxValueChanged(list, selected);
            }
            mViewCommands.afterApply(event);
        }
    }
    @Override
    public void onActivityValueChanged(List<String> list, int selected) {
        ActivityValueEvent event = new ActivityValueEvent(list, selected);
        mViewCommands.beforeApply(event);
        if (mViews != null && !mViews.isEmpty()) {
            for (ActivityListener s : mViews) {
                s.onActivityValueChanged(list, selected);
            }
            mViewCommands.afterApply(event);
        }
    }

    /**
     * The four event classes differ only in their name string and in which listener method apply()
     * calls. The list is held by reference, not copied.
     */
    public class OneValueEvent extends com.arellomobile.mvp.viewstate.ViewCommand<ActivityListener> {
        public final List<String> list;
        public final int selected;

        OneValueEvent(List<String> list, int selected) {
            // The tag updateOneValue only labels the command; under AddToEndStrategy it does not
            // remove earlier entries that have the same tag.
            super("updateOneValue", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
            this.list = list;
            this.selected = selected;
        }

        @Override
        public void apply(ActivityListener view) {
            // Replay passes the values held since construction, so if the list has been changed
            // since then, the view sees its current contents.
            view.onOneValueChanged(list, selected);
        }
    }
    public class MinValueEvent extends com.arellomobile.mvp.viewstate.ViewCommand<ActivityListener> {
        public final List<String> list;
        public final int selected;

        MinValueEvent(List<String> list, int selected) {
            super("updateMinValue", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
            this.list = list;
            this.selected = selected;
        }

        @Override
        public void apply(ActivityListener view) {
            view.onMinValueChanged(list, selected);
        }
    }
    public class MaxValueEvent extends com.arellomobile.mvp.viewstate.ViewCommand<ActivityListener> {
        public final List<String> list;
        public final int selected;

        MaxValueEvent(List<String> list, int selected) {
            super("updateMaxValue", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
            this.list = list;
            this.selected = selected;
        }

        @Override
        public void apply(ActivityListener view) {
            view.onMaxValueChanged(list, selected);
        }
    }
    public class ActivityValueEvent extends com.arellomobile.mvp.viewstate.ViewCommand<ActivityListener> {
        public final List<String> list;
        public final int selected;

        ActivityValueEvent(List<String> list, int selected) {
            super("updateActivityValue", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
            this.list = list;
            this.selected = selected;
        }

        @Override
        public void apply(ActivityListener view) {
            view.onActivityValueChanged(list, selected);
        }
    }
}
