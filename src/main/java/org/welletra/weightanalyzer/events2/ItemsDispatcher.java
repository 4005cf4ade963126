package org.welletra.weightanalyzer.events2;

import org.welletra.weightanalyzer.ui.items.TitledItem;

import java.util.List;

/**
 * Sends updateList and checkFullVersion to every listener in b, handing each call to a.a as an
 * event first.
 */
public class ItemsDispatcher extends com.a.a.b.a_2<ItemsListener> implements ItemsListener {
    @Override
    public void updateList(List<TitledItem> items) {
        ListEvent event = new ListEvent(items);
        a.a(event);
        // If b is null or empty, a.a still has the event, but no listener is called and a.b does
        // not run.
        if(b != null && !b.isEmpty()) {
            for(ItemsListener line : b)
                line.updateList(items);
            a.b(event);
        }
    }

    @Override
    public void checkFullVersion(boolean isReleaseVersion, int phrase) {
        FullVersionEvent event = new FullVersionEvent(isReleaseVersion, phrase);
        a.a(event);
        if(b != null && !b.isEmpty()) {
            for(ItemsListener line : b)
                line.checkFullVersion(isReleaseVersion, phrase);
            a.b(event);
        }
    }


    public class ListEvent extends com.a.a.b.b_2<ItemsListener> {
        public final List<TitledItem> items;

        ListEvent(List<TitledItem> list) {
            super("updateList", com.a.a.b.a.a_2.class);
            // Keeps the caller's list reference, so edits made to it before the event is repeated
            // are seen by a(...).
            items = list;
        }

        @Override
        public void a(ItemsListener il) {
            il.updateList(items);
        }
    }


    public class FullVersionEvent extends com.a.a.b.b_2<ItemsListener> {
        public final boolean fullVersionEnable;
        public final int versionMessageText;

        FullVersionEvent(boolean isReleaseVersion, int phrase) {
            super("checkFullVersion", com.a.a.b.a.a_2.class);
            fullVersionEnable = isReleaseVersion;
            versionMessageText = phrase;
        }

        @Override
        public void a(ItemsListener il) {
            il.checkFullVersion(fullVersionEnable, versionMessageText);
        }
    }
}
