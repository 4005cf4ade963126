package org.welletra.weightanalyzer.events2;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;

import java.util.List;

import org.welletra.weightanalyzer.ui.items.history.HistoryItemBase;

/** Queues view commands and forwards them to the attached views. */
public class ItemsViewState extends MvpViewState<FoodListView> implements FoodListView {
    @Override
    public void updateItem(List<HistoryItemBase> items) {
        UpdateItemCommand command = new UpdateItemCommand(items);
        // Passed to beforeApply before the view check, so it is recorded even with no attached view.
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (FoodListView listener : mViews) {
            listener.updateItem(items);
        }

        // Reached only when mViews held at least one view, and each has already got the items.
        mViewCommands.afterApply(command);
    }

    public class UpdateItemCommand extends ViewCommand<FoodListView> {
        public final List<HistoryItemBase> items;

        /**
         * Keeps the caller's list reference, so later edits to that list show on replay.
         */
        UpdateItemCommand(List<HistoryItemBase> items) {
            super("updateItem", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
            this.items = items;
        }

        @Override
        public void apply(FoodListView viewState) {
            viewState.updateItem(items);
        }
    }
}
