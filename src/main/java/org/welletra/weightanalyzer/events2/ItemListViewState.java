/*
 * Queues each ItemListView call as a command in the inherited mViewCommands and forwards it to the
 * views in mViews. This covers both the list setter and the checkFullVersion call inherited from
 * FullVersionView. A view attached later gets the values through each command's apply, which
 * repeats the original call with the stored arguments.
 */
package org.welletra.weightanalyzer.events2;

import java.util.List;

import org.welletra.weightanalyzer.ui.items.TitledItem;

public class ItemListViewState extends com.arellomobile.mvp.viewstate.MvpViewState<ItemListView>
        implements ItemListView {

    @Override
    public void setList(List<TitledItem> list) {
        UpdateListCommand command = new UpdateListCommand(list);
        mViewCommands.beforeApply(command);

        // When mViews is null or empty the list is not delivered now, but the command has already
        // gone to beforeApply.
        if (mViews == null || mViews.isEmpty()) return;

        for (ItemListView view : mViews) {
            view.setList(list);
        }

        mViewCommands.afterApply(command);
    }

    @Override
    public void checkFullVersion(boolean fullVersion, int i) {
        CheckFullVersionCommand command = new CheckFullVersionCommand(fullVersion, i);
        mViewCommands.beforeApply(command);

        // With no views in mViews, afterApply is skipped for this command.
        if (mViews == null || mViews.isEmpty()) return;

        for (ItemListView view : mViews) {
            view.checkFullVersion(fullVersion, i);
        }

        mViewCommands.afterApply(command);
    }

    public class CheckFullVersionCommand extends com.arellomobile.mvp.viewstate.ViewCommand<ItemListView> {

        public final boolean fullVersion;
        /**
         * The int passed as i is kept as given, with no range check, and returned to
         * checkFullVersion on replay.
         */
        public final int index;

        CheckFullVersionCommand(boolean b, int i) {
            super("checkFullVersion", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
            this.fullVersion = b;
            this.index = i;
        }

        @Override
        public void apply(ItemListView view) {
            view.checkFullVersion(fullVersion, index);
        }
    }

    public class UpdateListCommand extends com.arellomobile.mvp.viewstate.ViewCommand<ItemListView> {

        public final List<TitledItem> items;

        UpdateListCommand(List<TitledItem> list) {
            super("updateList", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
            // Keeps the caller's list reference, so later changes to that list show on replay.
            this.items = list;
        }

        @Override
        public void apply(ItemListView view) {
            view.setList(items);
        }
    }
}
