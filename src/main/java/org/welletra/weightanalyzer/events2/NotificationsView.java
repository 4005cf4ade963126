/*
 * Declares setters for the alert list, a checked flag and an error flag on a screen view.
 */
package org.welletra.weightanalyzer.events2;

import java.util.List;

import org.welletra.weightanalyzer.model.NotificationAlert;
import org.welletra.weightanalyzer.view.ScreenView;

public interface NotificationsView extends ScreenView {

    void setNotifications(List<NotificationAlert> alerts);

    void setChecked(boolean b);

    void setError(boolean b);
}
