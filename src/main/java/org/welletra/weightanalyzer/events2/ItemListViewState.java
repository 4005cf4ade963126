package org.welletra.weightanalyzer.events2;

import java.util.List;

import org.welletra.weightanalyzer.ui.items.TitledItem;

/**
 * Records both setList and the inherited checkFullVersion as commands, so each has its own replay
 * class.
 */
public class ItemListViewState extends com.a.a.b.a_2<ItemListView>
        implements ItemListView {

    @Override
    public void setList(List<TitledItem> list) {
        UpdateListCommand command = new UpdateListCommand(list);
        a.a(command);

        if (b == null || b.isEmpty()) return;

        for (ItemListView view : b) {
            view.setList(list);
        }

        a.b(command);
    }

    @Override
    public void checkFullVersion(boolean fullVersion, int i) {
        CheckFullVersionCommand command = new CheckFullVersionCommand(fullVersion, i);
        a.a(command);

        // With no views in b, a.b is skipped for this command.
        if (b == null || b.isEmpty()) return;

        for (ItemListView view : b) {
            view.checkFullVersion(fullVersion, i);
        }

        a.b(command);
    }

    public class CheckFullVersionCommand extends com.a.a.b.b_2<ItemListView> {

        public final boolean fullVersion;
        public final int index;

        /**
         * b is stored as the full-version flag and i is stored as index without any range check.
         */
        CheckFullVersionCommand(boolean b, int i) {
            super("checkFullVersion", com.a.a.b.a.a_2.class);
            this.fullVersion = b;
            this.index = i;
        }

        @Override
        public void a(ItemListView view) {
            view.checkFullVersion(fullVersion, index);
        }
    }

    public class UpdateListCommand extends com.a.a.b.b_2<ItemListView> {

        public final List<TitledItem> items;

        UpdateListCommand(List<TitledItem> list) {
            super("updateList", com.a.a.b.a.a_2.class);
            this.items = list;
        }

        @Override
        public void a(ItemListView view) {
            view.setList(items);
        }
    }
}
