package org.welletra.weightanalyzer.events2;

import com.a.a.b.a_2;
import com.a.a.b.b_2;

import java.util.List;

import org.welletra.weightanalyzer.ui.items.history.HistoryItemBase;

/** Queues view commands and forwards them to the attached views. */
public class ItemsViewState extends a_2<ItemsView2> implements ItemsView2 {
    @Override
    public void updateItem(List<HistoryItemBase> items) {
        UpdateItemCommand command = new UpdateItemCommand(items);
        // Passed to a.a before the view check, so it is recorded even with no attached view.
        a.a(command);

        if (b == null || b.isEmpty()) {
            return;
        }

        for (ItemsView2 listener : b) {
            listener.updateItem(items);
        }

        // Reached only when b held at least one view, and each has already got the items.
        a.b(command);
    }

    public class UpdateItemCommand extends b_2<ItemsView2> {
        public final List<HistoryItemBase> items;

        /**
         * Keeps the caller's list reference, so later edits to that list show on replay.
         */
        UpdateItemCommand(List<HistoryItemBase> items) {
            super("updateItem", com.a.a.b.a.a_2.class);
            this.items = items;
        }

        @Override
        public void a(ItemsView2 viewState) {
            viewState.updateItem(items);
        }
    }
}
