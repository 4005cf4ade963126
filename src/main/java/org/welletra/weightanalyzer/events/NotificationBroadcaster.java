package org.welletra.weightanalyzer.events;

/**
 * View state: records each command and forwards it to the attached views.
 */
public class NotificationBroadcaster
        extends com.a.a.b.a_2<StatusView> implements StatusView {

    /**
     * The event is built and passed to a.a before b is checked, so this step runs even when no
     * view is attached.
     */
    @Override
    public void showSleepDetails(String title, String message, String statsType) {
        UpdateNotificationEvent event = new UpdateNotificationEvent(title, message, statsType);
        a.a(event);
        // Views are called and a.b runs only when b is non-null and non-empty. With none attached,
        // only a.a receives the event.
        if (b != null && !b.isEmpty()) {
            for (StatusView s : b) {
                s.showSleepDetails(title, message, statsType);
            }
            a.b(event);
        }
    }

    @Override
    public void setSaveEnabled(boolean isNew) {
        NewNotificationEvent event = new NewNotificationEvent(isNew);
        a.a(event);
        if (b != null && !b.isEmpty()) {
            for (StatusView s : b) {
                s.setSaveEnabled(isNew);
            }
            a.b(event);
        }
    }

    /**
     * Replays showSleepDetails with the captured arguments. Being an inner class, each instance
     * keeps a reference to this broadcaster.
     */
    public class UpdateNotificationEvent extends com.a.a.b.b_2<StatusView> {
        public final String title;
        public final String message;
        public final String statsType;

        UpdateNotificationEvent(String title, String message, String statsType) {
            super("updateNotification", com.a.a.b.a.a_2.class);
            this.title = title;
            this.message = message;
            this.statsType = statsType;
        }

        @Override
        public void a(StatusView statusView) {
            statusView.showSleepDetails(title, message, statsType);
        }
    }
    public class NewNotificationEvent extends com.a.a.b.b_2<StatusView> {
        public final boolean isNew;

        NewNotificationEvent(boolean isNew) {
            super("newNotification", com.a.a.b.a.a_2.class);
            this.isNew = isNew;
        }

        @Override
        public void a(StatusView statusView) {
            statusView.setSaveEnabled(isNew);
        }
    }
}
