/*
 * Records WeightListView calls as AddToEndStrategy commands and forwards them to every attached
 * view. updateList and checkFullVersion each append one command per call, whether or not a view is
 * attached, and a view that attaches later has the whole queue replayed in call order.
 */
package org.welletra.weightanalyzer.events2;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;

import java.util.List;

import org.welletra.weightanalyzer.ui.items.TitledItem;

public class WeightListViewDispatcher extends MvpViewState<WeightListView> implements WeightListView {

    @Override
    public void updateList(final List<TitledItem> items) {
        final UpdateListEvent updateListEvent = new UpdateListEvent(items);
        mViewCommands.beforeApply(updateListEvent);
        // Live views get the list only when at least one is attached; otherwise it waits in the
        // queue.
        if (mViews != null && !mViews.isEmpty()) {
            for (final WeightListView listView : mViews) {
                listView.updateList(items);
            }
            // For AddToEndStrategy this step leaves the queued command in place.
            mViewCommands.afterApply(updateListEvent);
        }
    }

    @Override
    public void checkFullVersion(final boolean checked, final int version) {
        final CheckFullVersionEvent checkFullVersionEvent = new CheckFullVersionEvent(checked, version);
        mViewCommands.beforeApply(checkFullVersionEvent);
        if (mViews != null && !mViews.isEmpty()) {
            for (final WeightListView listView : mViews) {
                listView.checkFullVersion(checked, version);
            }
            mViewCommands.afterApply(checkFullVersionEvent);
        }
    }

    /**
     * Holds the list reference, so a replay passes the list's contents at replay time rather than
     * at call time.
     */
    public class UpdateListEvent extends ViewCommand<WeightListView> {

        final public List<TitledItem> items;

        UpdateListEvent(final List<TitledItem> list) {
            super("updateList", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
            this.items = list;
        }

        @Override
        public void apply(final WeightListView listView) {
            listView.updateList(items);
        }
    }

    /**
     * Typed to WeightListView, so it is distinct from the same-named classes in the other
     * dispatchers.
     */
    public class CheckFullVersionEvent extends ViewCommand<WeightListView> {

        final public boolean checked;
        final public int version;

        CheckFullVersionEvent(final boolean checked, final int version) {
            super("checkFullVersion", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
            this.checked = checked;
            this.version = version;
        }

        @Override
        public void apply(final WeightListView listView) {
            // Passes both stored values back in their original order.
            listView.checkFullVersion(checked, version);
        }
    }
}
