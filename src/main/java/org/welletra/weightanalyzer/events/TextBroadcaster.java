/*
 * Records the three TextListener calls as commands and relays each one to the attached views, so
 * they can be replayed later. Each method wraps its single argument in an event, passes it through
 * the inherited mViewCommands queue, and then calls the same method on every view in mViews;
 * apply() repeats the call during replay.
 */
package org.welletra.weightanalyzer.events;

/**
 * View state: records each command and forwards it to the attached views.
 */
public class TextBroadcaster
        extends com.arellomobile.mvp.viewstate.MvpViewState<TextListener> implements TextListener {

    /**
     * The int resource id is forwarded as is, and beforeApply receives the event before any check of mViews.
     */
    @Override
    public void setTitle(int resId) {
        TitleEvent event = new TitleEvent(resId);
        mViewCommands.beforeApply(event);
        // With mViews null or empty, no view is called and afterApply is skipped.
        if (mViews != null && !mViews.isEmpty()) {
            for (TextListener s : mViews) {
                s.setTitle(resId);
            }
            mViewCommands.afterApply(event);
        }
    }

    @Override
    public void setText(String text) {
        // Strings are immutable, so a replayed setText gives exactly the text passed here,
        // including null.
        TextEvent event = new TextEvent(text);
        mViewCommands.beforeApply(event);
        if (mViews != null && !mViews.isEmpty()) {
            for (TextListener s : mViews) {
                s.setText(text);
            }
            mViewCommands.afterApply(event);
        }
    }

    @Override
    public void setDate(String date) {
        // This DateEvent uses the tag updateDate, the same string DrinkBroadcaster uses; each
        // broadcaster has its own queue, so the tags do not interact.
        DateEvent event = new DateEvent(date);
        mViewCommands.beforeApply(event);
        if (mViews != null && !mViews.isEmpty()) {
            for (TextListener s : mViews) {
                s.setDate(date);
            }
            mViewCommands.afterApply(event);
        }
    }

    public class DateEvent extends com.arellomobile.mvp.viewstate.ViewCommand<TextListener> {
        public final String date;

        DateEvent(String date) {
            super("updateDate", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
            this.date = date;
        }

        @Override
        public void apply(TextListener view) {
            view.setDate(date);
        }
    }

    public class TitleEvent extends com.arellomobile.mvp.viewstate.ViewCommand<TextListener> {
        /**
         * Holds the resource id as an int named title; this class never resolves it to text.
         */
        public final int title;

        TitleEvent(int title) {
            // Under AddToEndStrategy, each setTitle call adds an entry, so replay sets the title
            // once per entry and ends with the latest one.
            super("updateTitle", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
            this.title = title;
        }

        @Override
        public void apply(TextListener view) {
            view.setTitle(title);
        }
    }

    public class TextEvent extends com.arellomobile.mvp.viewstate.ViewCommand<TextListener> {
        public final String text;

        TextEvent(String text) {
            super("updateText", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
            this.text = text;
        }

        @Override
        public void apply(TextListener view) {
            view.setText(text);
        }
    }
}
