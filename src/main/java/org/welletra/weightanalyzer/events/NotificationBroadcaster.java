package org.welletra.weightanalyzer.events;

/**
 * View state: records each command and forwards it to the attached views.
 */
public class NotificationBroadcaster
        extends com.arellomobile.mvp.viewstate.MvpViewState<StatusView> implements StatusView {

    /**
     * The event is built and passed to beforeApply before mViews is checked, so this step runs even when no
     * view is attached.
     */
    @Override
    public void showSleepDetails(String title, String message, String statsType) {
        UpdateNotificationEvent event = new UpdateNotificationEvent(title, message, statsType);
        mViewCommands.beforeApply(event);
        // Views are called and afterApply runs only when mViews is non-null and non-empty. With none attached,
        // only beforeApply receives the event.
        if (mViews != null && !mViews.isEmpty()) {
            for (StatusView s : mViews) {
                s.showSleepDetails(title, message, statsType);
            }
            mViewCommands.afterApply(event);
        }
    }

    @Override
    public void setSaveEnabled(boolean isNew) {
        NewNotificationEvent event = new NewNotificationEvent(isNew);
        mViewCommands.beforeApply(event);
        if (mViews != null && !mViews.isEmpty()) {
            for (StatusView s : mViews) {
                s.setSaveEnabled(isNew);
            }
            mViewCommands.afterApply(event);
        }
    }

    /**
     * Replays showSleepDetails with the captured arguments. Being an inner class, each instance
     * keeps a reference to this broadcaster.
     */
    public class UpdateNotificationEvent extends com.arellomobile.mvp.viewstate.ViewCommand<StatusView> {
        public final String title;
        public final String message;
        public final String statsType;

        UpdateNotificationEvent(String title, String message, String statsType) {
            super("updateNotification", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
            this.title = title;
            this.message = message;
            this.statsType = statsType;
        }

        @Override
        public void apply(StatusView statusView) {
            statusView.showSleepDetails(title, message, statsType);
        }
    }
    public class NewNotificationEvent extends com.arellomobile.mvp.viewstate.ViewCommand<StatusView> {
        public final boolean isNew;

        NewNotificationEvent(boolean isNew) {
            super("newNotification", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
            this.isNew = isNew;
        }

        @Override
        public void apply(StatusView statusView) {
            statusView.setSaveEnabled(isNew);
        }
    }
}
