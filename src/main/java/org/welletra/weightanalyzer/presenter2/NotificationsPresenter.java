/*
 * On bind, sends the view the stored notifications, a flag that is true when there are none, and
 * the saved notification-error flag from AppPreferences.
 */
package org.welletra.weightanalyzer.presenter2;

import java.util.List;

import org.welletra.weightanalyzer.data.DataProvider;
import org.welletra.weightanalyzer.analytics.AppPreferences;
import org.welletra.weightanalyzer.model.NotificationAlert;
import org.welletra.weightanalyzer.presenter.BasePresenter;
import org.welletra.weightanalyzer.events2.NotificationsView;

public class NotificationsPresenter extends BasePresenter<NotificationsView> {

    /* """ BasePresenter """ */
    @Override
    protected void onBind() {
        super.onBind();
        refreshList();
        refreshSettings();
    }

    public void refreshList() {
        final List<NotificationAlert> data = DataProvider.getNotifications();

        getViewState().setChecked(data.isEmpty());
        getViewState().setNotifications(data);
    }

    public void refreshSettings() {
        getViewState().setError(AppPreferences.getInstance().isNotificationError());
    }

    public void dismissHint() {
        // Clears the saved flag first, then re-reads it so the view's error state follows what is
        // stored.
        AppPreferences.getInstance().setNotificationError(false);
        refreshSettings();
    }
}
