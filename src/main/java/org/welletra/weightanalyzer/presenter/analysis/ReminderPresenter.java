/*
 * Edits one NotificationAlert for a StatusView. setReminder must run first; given null, it builds
 * an alert for the current user with the default title. Title and hour edits change the alert and
 * call refreshView, which sends its text, time text and type description. deleteReminder cancels
 * the alert's alarms before removing its record, and testNotification activates, stores and
 * schedules it.
 */
package org.welletra.weightanalyzer.presenter.analysis;

import org.welletra.weightanalyzer.R;
import org.welletra.weightanalyzer.data.AnalyticsTracker;
import org.welletra.weightanalyzer.data.DataProvider;
import org.welletra.weightanalyzer.events.StatusView;
import org.welletra.weightanalyzer.model.NotificationAlert;
import org.welletra.weightanalyzer.presenter.BasePresenter;

public class ReminderPresenter extends BasePresenter<StatusView>
{
    private NotificationAlert reminder;
    /**
     * Only forwarded to setSaveEnabled when a reminder is set.
     */
    private boolean enabled;

    public void setReminder(NotificationAlert reminder, boolean enabled)
    {
        this.enabled = enabled;

        if( reminder == null ) {
            // A new alert is tied to the current user's name and titled with the
            // txt_notification_title string.
            reminder = new NotificationAlert( DataProvider.getUser().getName() );
            reminder.setText( getString(R.string.txt_notification_title) );
        }
        this.reminder = reminder;

        refreshView();
        // The save state is sent after refreshView, so the view already has the alert's details.
        getView().setSaveEnabled(enabled);
    }

    public NotificationAlert getReminder()
    {
        return reminder;
    }

    public void setTitle(final String value)
    {
        reminder.setText( value );
        refreshView();
    }

    public void setHour(final int hour)
    {
        reminder.setTime(hour);
        refreshView();
    }

    public void refreshView()
    {
        getView().showSleepDetails(reminder.getText(), reminder.getTimeText(), reminder.describeType( getContext() ) );
    }

    public void deleteReminder()
    {
        reminder.cancelAlarms( getContext() );
        DataProvider.deleteNotification(reminder);
    }

    public void testNotification()
    {
        getAnalyticsTracker().logEvent(AnalyticsTracker.AnalyticsEvent.AnalyticsAnalysisNotification);
        reminder.setActive( true );
        // The name is replaced by the value insertNotification returns, as a string, and that name
        // is in place before scheduleAlarms runs.
        reminder.setName( "" + DataProvider.insertNotification(reminder) );
        reminder.scheduleAlarms( getContext() );
    }
}
