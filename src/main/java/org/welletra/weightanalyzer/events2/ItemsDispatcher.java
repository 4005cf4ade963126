package org.welletra.weightanalyzer.events2;

import org.welletra.weightanalyzer.ui.items.TitledItem;

import java.util.List;

/**
 * Sends updateList and checkFullVersion to every listener in mViews, handing each call to beforeApply as an
 * event first.
 */
public class ItemsDispatcher extends com.arellomobile.mvp.viewstate.MvpViewState<ItemsListener> implements ItemsListener {
    @Override
    public void updateList(List<TitledItem> items) {
        ListEvent event = new ListEvent(items);
        mViewCommands.beforeApply(event);
        // If mViews is null or empty, beforeApply still has the event, but no listener is called and afterApply does
        // not run.
        if(mViews != null && !mViews.isEmpty()) {
            for(ItemsListener line : mViews)
                line.updateList(items);
            mViewCommands.afterApply(event);
        }
    }

    @Override
    public void checkFullVersion(boolean isReleaseVersion, int phrase) {
        FullVersionEvent event = new FullVersionEvent(isReleaseVersion, phrase);
        mViewCommands.beforeApply(event);
        if(mViews != null && !mViews.isEmpty()) {
            for(ItemsListener line : mViews)
                line.checkFullVersion(isReleaseVersion, phrase);
            mViewCommands.afterApply(event);
        }
    }


    public class ListEvent extends com.arellomobile.mvp.viewstate.ViewCommand<ItemsListener> {
        public final List<TitledItem> items;

        ListEvent(List<TitledItem> list) {
            super("updateList", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
            // Keeps the caller's list reference, so edits made to it before the event is repeated
            // are seen by apply(...).
            items = list;
        }

        @Override
        public void apply(ItemsListener il) {
            il.updateList(items);
        }
    }


    public class FullVersionEvent extends com.arellomobile.mvp.viewstate.ViewCommand<ItemsListener> {
        public final boolean fullVersionEnable;
        public final int versionMessageText;

        FullVersionEvent(boolean isReleaseVersion, int phrase) {
            super("checkFullVersion", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
            fullVersionEnable = isReleaseVersion;
            versionMessageText = phrase;
        }

        @Override
        public void apply(ItemsListener il) {
            il.checkFullVersion(fullVersionEnable, versionMessageText);
        }
    }
}
