/*
 * Records the two TabItemsView calls as AddToEndStrategy commands in mViewCommands, then forwards
 * each one to every attached view. Calls made while detached are replayed in order once a view
 * attaches, so no item update is lost between a view's destruction and its recreation.
 */
package org.welletra.weightanalyzer.events2;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;

import java.util.List;

import org.welletra.weightanalyzer.ui.items.day.DrinkItemBase;

public class TabItemsViewDispatcher extends MvpViewState<TabItemsView> implements TabItemsView {

    @Override
    public void updateItem(final List<DrinkItemBase> items) {
        final UpdateItemEvent updateItemEvent = new UpdateItemEvent(items);
        mViewCommands.beforeApply(updateItemEvent);
        // With no view attached, only the queued command remains, and it is delivered on attach.
        if (mViews != null && !mViews.isEmpty()) {
            for (final TabItemsView drinksView : mViews) {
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
            for (final TabItemsView drinksView : mViews) {
                drinksView.updateOtherFragments();
            }
            mViewCommands.afterApply(updateOtherFragmentsEvent);
        }
    }

    /**
     * Keeps the DrinkItemBase list by reference, so a replay passes whatever that list holds when
     * it runs.
     */
    public class UpdateItemEvent extends ViewCommand<TabItemsView> {

        final public List<DrinkItemBase> items;

        UpdateItemEvent(final List<DrinkItemBase> items) {
            super("updateItem", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
            this.items = items;
        }

        @Override
        public void apply(final TabItemsView drinksView) {
            drinksView.updateItem(items);
        }
    }

    /**
     * Has no arguments, but every call still adds one entry. Two calls while detached lead to two
     * updateOtherFragments calls on attach.
     */
    public class UpdateOtherFragmentsEvent extends ViewCommand<TabItemsView> {

        UpdateOtherFragmentsEvent() {
            super("updateOtherFragments", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
        }

        @Override
        public void apply(final TabItemsView drinksView) {
            drinksView.updateOtherFragments();
        }
    }
}
