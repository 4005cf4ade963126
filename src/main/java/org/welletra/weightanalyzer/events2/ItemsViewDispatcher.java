/*
 * Records the two ItemsView calls as AddToEndStrategy commands in mViewCommands, then sends each
 * one to every attached view. A view that attaches later has all queued updateItem and
 * updateOtherFragments calls replayed, in the order they were made.
 */
package org.welletra.weightanalyzer.events2;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;

import java.util.List;

import org.welletra.weightanalyzer.ui.items.sleep.SleepItemBase;

public class ItemsViewDispatcher extends MvpViewState<ItemsView> implements ItemsView {

    @Override
    public void updateItem(final List<SleepItemBase> items) {
        final UpdateItemEvent updateItemEvent = new UpdateItemEvent(items);
        mViewCommands.beforeApply(updateItemEvent);
        // With no attached view the call exists only in the queue, and it reaches the view when
        // the view attaches.
        if (mViews != null && !mViews.isEmpty()) {
            for (final ItemsView drinksView : mViews) {
                drinksView.updateItem(items);
            }
            mViewCommands.afterApply(updateItemEvent);
        }
    }

    @Override
    public void updateOtherFragments() {
        final UpdateOtherFragmentsEvent updateOtherFragmentsEvent = new UpdateOtherFragmentsEvent();
        mViewCommands.beforeApply(updateOtherFragmentsEvent);
        if (mViews != null && !mViews.isEmpty()) {
            for (final ItemsView drinksView : mViews) {
                drinksView.updateOtherFragments();
            }
            mViewCommands.afterApply(updateOtherFragmentsEvent);
        }
    }

    /**
     * Holds the SleepItemBase list by reference, so a replay passes the list's contents as they
     * are at replay time.
     */
    public class UpdateItemEvent extends ViewCommand<ItemsView> {

        final public List<SleepItemBase> items;

        UpdateItemEvent(final List<SleepItemBase> items) {
            super("updateItem", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
            this.items = items;
        }

        @Override
        public void apply(final ItemsView drinksView) {
            drinksView.updateItem(items);
        }
    }

    /**
     * Carries no arguments, yet each call still adds its own entry. Three calls made while
     * detached therefore replay three times.
     */
    public class UpdateOtherFragmentsEvent extends ViewCommand<ItemsView> {

        UpdateOtherFragmentsEvent() {
            super("updateOtherFragments", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
        }

        @Override
        public void apply(final ItemsView drinksView) {
            drinksView.updateOtherFragments();
        }
    }
}
