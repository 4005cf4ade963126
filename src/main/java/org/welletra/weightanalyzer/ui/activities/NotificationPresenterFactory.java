/*
 * Supplies ViewNotificationActivity with its presenter through the MVP library's binder.
 * getPresenterFields returns one descriptor. Its providePresenter creates a ReminderPresenter, and
 * its bind writes that presenter into the activity's presenter field after casting the host
 * object.
 */
package org.welletra.weightanalyzer.ui.activities;

import java.util.ArrayList;
import java.util.List;

import org.welletra.weightanalyzer.presenter.analysis.ReminderPresenter;

public class NotificationPresenterFactory extends com.arellomobile.mvp.PresenterBinder<ViewNotificationActivity> {

    @Override
    public List<com.arellomobile.mvp.presenter.PresenterField<ViewNotificationActivity>> getPresenterFields() {
        // A single entry, because the activity declares one presenter field.
        List<com.arellomobile.mvp.presenter.PresenterField<ViewNotificationActivity>> binders = new ArrayList<>();

        com.arellomobile.mvp.presenter.PresenterField<ViewNotificationActivity> notificationBinder = new NotificationPresenterBinder();
        binders.add(notificationBinder);

        return binders;
    }

    public class NotificationPresenterBinder extends com.arellomobile.mvp.presenter.PresenterField {
        @Override
        public void bind(Object o, com.arellomobile.mvp.MvpPresenter presenter) {
            bindPresenter((ViewNotificationActivity) o, presenter);
        }

        @Override
        public com.arellomobile.mvp.MvpPresenter providePresenter(Object o) {
            return createPresenter((ViewNotificationActivity) o);
        }

        public NotificationPresenterBinder() {
            // Declares the tag "presenter", LOCAL scope, no presenter id and ReminderPresenter as
            // the class. bindPresenter's cast assumes that class.
            super("presenter", com.arellomobile.mvp.presenter.PresenterType.LOCAL, null, ReminderPresenter.class);
        }

        public void bindPresenter(ViewNotificationActivity actualHost, com.arellomobile.mvp.MvpPresenter presenter) {
            // Fails with a ClassCastException if the library hands over a presenter of another
            // class.
            actualHost.presenter = (ReminderPresenter) presenter;
        }

        public com.arellomobile.mvp.MvpPresenter<?> createPresenter(ViewNotificationActivity actualHost) {
            // The host is ignored, and every call yields a new ReminderPresenter created without
            // arguments.
            ReminderPresenter presenter = new ReminderPresenter();

            return presenter;
        }
    }
}
