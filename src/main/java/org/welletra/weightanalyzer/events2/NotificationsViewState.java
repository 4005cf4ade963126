package org.welletra.weightanalyzer.events2;

import java.util.List;

import org.welletra.weightanalyzer.model.NotificationAlert;

/**
 * Wraps every call in a command before forwarding it to the views in b, and calls a.b only when b
 * has entries.
 */
public class NotificationsViewState extends com.a.a.b.a_2<NotificationsView>
        implements NotificationsView {

    @Override
    public void setNotifications(List<NotificationAlert> alerts) {
        UpdateNotificationsCommand command = new UpdateNotificationsCommand(alerts);
        a.a(command);

        if (b == null || b.isEmpty()) return;

        for (NotificationsView view : b) {
            view.setNotifications(alerts);
        }

        a.b(command);
    }

    @Override
    public void setChecked(boolean checked) {
        // This resolves to the nested CheckListCommand below, not
        // CheckListViewState.CheckListCommand, although both use the tag checkList.
        CheckListCommand command = new CheckListCommand(checked);
        a.a(command);

        if (b == null || b.isEmpty()) return;

        for (NotificationsView view : b) {
            view.setChecked(checked);
        }

        a.b(command);
    }

    @Override
    public void setError(boolean error) {
        ShowErrorCommand command = new ShowErrorCommand(error);
        a.a(command);

        // Returning here leaves a.b uncalled for this error command.
        if (b == null || b.isEmpty()) return;

        for (NotificationsView view : b) {
            view.setError(error);
        }

        a.b(command);
    }

    public class ShowErrorCommand extends com.a.a.b.b_2<NotificationsView> {

        public final boolean error;

        ShowErrorCommand(boolean b) {
            super("showError", com.a.a.b.a.a_2.class);
            this.error = b;
        }

        @Override
        public void a(NotificationsView view) {
            view.setError(error);
        }
    }

    public class CheckListCommand extends com.a.a.b.b_2<NotificationsView> {

        public final boolean checked;

        CheckListCommand(boolean b) {
            super("checkList", com.a.a.b.a.a_2.class);
            this.checked = b;
        }

        @Override
        public void a(NotificationsView view) {
            view.setChecked(checked);
        }
    }

    public class UpdateNotificationsCommand extends com.a.a.b.b_2<NotificationsView> {

        public final List<NotificationAlert> notifications;

        UpdateNotificationsCommand(List<NotificationAlert> list) {
            super("updateNotifications", com.a.a.b.a.a_2.class);
            // Keeps the list reference, so the alerts are not copied.
            this.notifications = list;
        }

        @Override
        public void a(NotificationsView view) {
            view.setNotifications(notifications);
        }
    }
}
