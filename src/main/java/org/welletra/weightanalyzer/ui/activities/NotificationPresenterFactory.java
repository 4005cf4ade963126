package org.welletra.weightanalyzer.ui.activities;

import java.util.ArrayList;
import java.util.List;

import org.welletra.weightanalyzer.presenter.analysis.ReminderPresenter;

/**
 * Supplies one binder, which fills ViewNotificationActivity's presenter field with a
 * ReminderPresenter.
 */
public class NotificationPresenterFactory extends com.a.a.j<ViewNotificationActivity> {

    @Override
    public List<com.a.a.a.a_2<ViewNotificationActivity>> a() {
        List<com.a.a.a.a_2<ViewNotificationActivity>> binders = new ArrayList<>();

        com.a.a.a.a_2<ViewNotificationActivity> notificationBinder = new NotificationPresenterBinder();
        binders.add(notificationBinder);

        return binders;
    }

    public class NotificationPresenterBinder extends com.a.a.a.a_2 {
        @Override
        public void a(Object o, com.a.a.g presenter) {
            bindPresenter((ViewNotificationActivity) o, presenter);
        }

        @Override
        public com.a.a.g b(Object o) {
            return createPresenter((ViewNotificationActivity) o);
        }

        public NotificationPresenterBinder() {
            // "presenter" names the host field that bindPresenter assigns. ReminderPresenter here
            // must match the cast there.
            super("presenter", com.a.a.a.b_2.LOCAL, null, ReminderPresenter.class);
        }

        public void bindPresenter(ViewNotificationActivity actualHost, com.a.a.g presenter) {
            // The cast throws ClassCastException if a presenter of another type is passed.
            actualHost.presenter = (ReminderPresenter) presenter;
        }

        /**
         * Returns a new presenter on every call; the host argument is not used.
         */
        public com.a.a.g<?> createPresenter(ViewNotificationActivity actualHost) {
            ReminderPresenter presenter = new ReminderPresenter();

            return presenter;
        }
    }
}
