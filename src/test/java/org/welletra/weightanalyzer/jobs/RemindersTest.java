/*
 * Drives the reminders section from MainActivity: it creates reminders through
 * ViewNotificationActivity and ChooseDayActivity, toggles and deletes them from the list, fires
 * their alarms and follows the power-manager banner. Results are checked in three places: the
 * reminders stored through DataProvider, the alarms recorded by Robolectric's AlarmManager shadow,
 * and the notifications its NotificationManager shadow has posted. chooseRepeat stands in for the
 * system's start-for-result round trip: it builds ChooseDayActivity from the recorded intent and
 * passes its result back through parcelled copies. Some tests change Build.MANUFACTURER or the
 * default Locale, and the @Before and @After methods save and restore both around every test.
 */
package org.welletra.weightanalyzer.jobs;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Parcel;
import android.provider.Settings;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;

import com.wdullaer.materialdatetimepicker.time.TimePickerDialog;

import java.util.Arrays;
import java.util.Calendar;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;
import org.welletra.weightanalyzer.R;
import org.welletra.weightanalyzer.analytics.AppPreferences;
import org.welletra.weightanalyzer.data.DataProvider;
import org.welletra.weightanalyzer.model.NotificationAlert;
import org.welletra.weightanalyzer.ui.activities.ChooseDayActivity;
import org.welletra.weightanalyzer.ui.activities.MainActivity;
import org.welletra.weightanalyzer.ui.activities.ViewNotificationActivity;
import org.welletra.weightanalyzer.utils.EnumLookup.RepeatPeriod;

/**
 * Jobs 24-27 of ref/jobs.md (reminders), run from the program's start: SplashActivity hands over
 * to MainActivity, the drawer opens the notifications section, and its screens do the rest.
 * Robolectric's alarm and notification managers stand in for the system's.
 */
public class RemindersTest extends AppDriver {
    /**
     * Holds the device maker before each test, since powerManagerWhitelist overwrites
     * Build.MANUFACTURER.
     */
    private String manufacturer;
    /**
     * Holds the default locale, which reminderTitleAndRepeatModes switches to a Monday-first one.
     */
    private Locale locale;

    /** A week of wall-clock time: 7 days, and an hour more in a week where the clock goes back. */
    private static final long WEEK = 7 * DAY + 3600_000;

    @Before
    public void saveMakerAndLocale() {
        manufacturer = Build.MANUFACTURER;
        locale = Locale.getDefault();
    }

    @After
    public void restoreMakerAndLocale() {
        // MANUFACTURER is a static final field, so it is written back by reflection rather than by
        // assignment.
        ReflectionHelpers.setStaticField(Build.class, "MANUFACTURER", manufacturer);
        Locale.setDefault(locale);
    }

    private static MainActivity openReminders() throws Exception {
        // Opens a fresh MainActivity on the notifications section; each test that calls this gets
        // its own instance.
        MainActivity main = startMain();
        openSection(main, R.id.nav_menu_notifications);
        return main;
    }

    /** Notifications FAB -> ViewNotificationActivity. */
    private static ViewNotificationActivity newReminder(MainActivity main) {
        // The FAB in the notifications section starts the reminder editor, which next builds and
        // returns.
        main.findViewById(R.id.fab).performClick();
        return next(main, ViewNotificationActivity.class);
    }

    /** Repeat row -> ChooseDayActivity: clicks the given views there, confirms, hands the result back. */
    private static ChooseDayActivity chooseRepeat(ViewNotificationActivity screen, int... clicks) {
        screen.findViewById(R.id.btn_notification_repeat).performClick();
        // The repeat row starts ChooseDayActivity for a result; the shadow records that request
        // instead of launching it, and its request code must be 103.
        ShadowActivity.IntentForResult request = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(ChooseDayActivity.class.getName(), request.intent.getComponent().getClassName());
        assertEquals(103, request.requestCode);
        // ChooseDayActivity is built from a parcelled copy of the intent, so it reads its extras
        // the way it would after a real system hand-over.
        ChooseDayActivity days = build(ChooseDayActivity.class, parcelled(request.intent));
        for (int id : clicks) {
            days.findViewById(id).performClick();
        }
        days.onOptionsItemSelected(new RoboMenuItem(R.id.ic_confirm));
        assertTrue(days.isFinishing());
        // The result code and a parcelled copy of the result intent go back through receiveResult;
        // idle then lets the editor show the chosen repeat.
        shadowOf(screen).receiveResult(request.intent, shadowOf(days).getResultCode(), parcelled(shadowOf(days).getResultIntent()));
        idle();
        return days;
    }

    /** An intent as the system hands it over between activities: through a Parcel, extras copied. */
    private static Intent parcelled(Intent intent) {
        // Writes the intent into a Parcel and reads a new Intent back from it, so extras come
        // through copied as they would between activities.
        Parcel parcel = Parcel.obtain();
        try {
            intent.writeToParcel(parcel, 0);
            // The position is set back to 0 after writing; otherwise createFromParcel would start
            // reading at the end of the data.
            parcel.setDataPosition(0);
            return Intent.CREATOR.createFromParcel(parcel);
        } finally {
            // The parcel is recycled in finally, so it goes back to the pool even when reading
            // throws.
            parcel.recycle();
        }
    }

    private static void setTitle(ViewNotificationActivity screen, String title) {
        // The title button opens an AlertDialog with an EditText; the text is typed there and
        // confirmed with the positive button.
        screen.findViewById(R.id.btn_notification_change_title).performClick();
        idle();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) dialog.findViewById(R.id.edittext)).setText(title);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
    }

    private static ShadowAlarmManager alarms() {
        // Reaches the shadow of the application's AlarmManager, which lists the alarms that are
        // currently scheduled and drops cancelled ones.
        return shadowOf((AlarmManager) RuntimeEnvironment.getApplication().getSystemService(Context.ALARM_SERVICE));
    }

    private static RecyclerView list(MainActivity main) {
        // The RecyclerView is laid out before it is returned, so findViewHolderForAdapterPosition
        // can find rows in it.
        return laidOut((RecyclerView) main.findViewById(R.id.recyclerView));
    }

    // Job 24: create a reminder -- title, time, weekly on two days; stored, two weekly alarms set,
    // and the list on the main screen follows.
    @Test
    public void createReminder() throws Exception {
        MainActivity main = openReminders();
        ViewNotificationActivity screen = newReminder(main);

        setTitle(screen, "Weigh in");
        screen.findViewById(R.id.btn_notification_time).performClick();
        idle();
        // The time picker is found by its fragment tag, and onTimeSet is called directly with
        // 07:30, as a user pick would.
        TimePickerDialog picker = (TimePickerDialog) screen.getFragmentManager().findFragmentByTag("TimePickerDialog");
        assertNotNull("no time picker", picker);
        screen.onTimeSet(picker, 7, 30, 0);
        // btn_radio_4 selects Weekly, and day_1 and day_3 fill slots 0 and 2 of the days array;
        // the alarms below fall on Monday and Wednesday, so slot 0 is Monday.
        chooseRepeat(screen, R.id.btn_radio_4, R.id.day_1, R.id.day_3);
        assertEquals("Weigh in", text(screen.getWindow().getDecorView(), R.id.txt_notification_title));
        assertEquals("07:30", text(screen.getWindow().getDecorView(), R.id.txt_notification_time));

        screen.onOptionsItemSelected(new RoboMenuItem(R.id.ic_confirm));
        idle();
        assertTrue(screen.isFinishing());

        List<NotificationAlert> stored = DataProvider.getNotifications();
        assertEquals(1, stored.size());
        NotificationAlert alert = stored.get(0);
        assertEquals("Weigh in", alert.getText());
        // The time is stored as minutes after midnight: 7 * 60 + 30 = 450.
        assertEquals(450, alert.getTime());
        assertEquals(RepeatPeriod.Weekly, alert.getRepeatMode());
        assertArrayEquals(new boolean[] {true, false, true, false, false, false, false}, alert.getDays());
        assertTrue(alert.isActive());

        List<ShadowAlarmManager.ScheduledAlarm> scheduled = alarms().getScheduledAlarms();
        // Each checked day gets its own RTC_WAKEUP alarm repeating every 7 days, so two days give
        // two alarms.
        assertEquals(2, scheduled.size());
        for (ShadowAlarmManager.ScheduledAlarm a : scheduled) {
            assertEquals(AlarmManager.RTC_WAKEUP, a.getType());
            assertEquals(7 * DAY, a.getIntervalMs());
            // The first trigger must lie between a minute ago and one WEEK ahead; the minute of
            // slack allows for time passing while the test runs.
            assertTrue(a.getTriggerAtMs() > System.currentTimeMillis() - 60_000);
            assertTrue(a.getTriggerAtMs() <= System.currentTimeMillis() + WEEK);
            // Read in the default time zone, every trigger is at 07:30 on one of the two chosen
            // weekdays.
            Calendar at = Calendar.getInstance();
            at.setTimeInMillis(a.getTriggerAtMs());
            assertEquals(7, at.get(Calendar.HOUR_OF_DAY));
            assertEquals(30, at.get(Calendar.MINUTE));
            int weekday = at.get(Calendar.DAY_OF_WEEK);
            assertTrue("fires on day " + weekday, weekday == Calendar.MONDAY || weekday == Calendar.WEDNESDAY);
        }

        RecyclerView list = list(main);
        assertEquals(1, list.getAdapter().getItemCount());
        // A list row shows the time and the title joined by " - ".
        assertEquals("07:30 - Weigh in", text(list.findViewHolderForAdapterPosition(0).itemView, R.id.listitem_notification_title));
    }

    // Job 24, its checks: a blank title is ignored; Everyday -> one daily alarm; Weekdays -> one
    // weekly alarm on each of Monday..Friday (here with a Monday-first week, the schedule's other
    // branch); the day boxes are usable only for Weekly.
    @Test
    public void reminderTitleAndRepeatModes() throws Exception {
        MainActivity main = openReminders();
        ViewNotificationActivity screen = newReminder(main);
        String defaultTitle = RuntimeEnvironment.getApplication().getString(R.string.txt_notification_title);
        // A title of only spaces is not accepted, and the label keeps the default title.
        setTitle(screen, "   ");
        assertEquals(defaultTitle, text(screen.getWindow().getDecorView(), R.id.txt_notification_title));

        // btn_radio_1 is Everyday: the day boxes are disabled, and confirming schedules one alarm
        // repeating every DAY.
        ChooseDayActivity days = chooseRepeat(screen, R.id.btn_radio_1);
        assertFalse(days.findViewById(R.id.day_1).isEnabled());
        screen.onOptionsItemSelected(new RoboMenuItem(R.id.ic_confirm));
        idle();
        assertEquals(defaultTitle, DataProvider.getNotifications().get(0).getText());
        assertEquals(1, alarms().getScheduledAlarms().size());
        assertEquals(DAY, alarms().getScheduledAlarms().get(0).getIntervalMs());

        screen = newReminder(main);
        // Each chooseRepeat returns a new ChooseDayActivity; its day boxes are enabled for Weekly
        // (radio 4) but not for Weekdays (radio 2), and Weekdays is chosen last.
        days = chooseRepeat(screen, R.id.btn_radio_2);
        assertFalse(days.findViewById(R.id.day_1).isEnabled());
        days = chooseRepeat(screen, R.id.btn_radio_4);
        assertTrue(days.findViewById(R.id.day_1).isEnabled());
        chooseRepeat(screen, R.id.btn_radio_2);
        Locale.setDefault(Locale.UK); // weeks starting on Monday: the other branch of the schedule
        // Because the locale was set after choosing but before confirming, only the alarm
        // scheduling at confirm runs under the Monday-first week.
        screen.onOptionsItemSelected(new RoboMenuItem(R.id.ic_confirm));
        idle();
        assertEquals(2, DataProvider.getNotifications().size());
        Set<Integer> weekdays = new HashSet<>();
        for (ShadowAlarmManager.ScheduledAlarm a : alarms().getScheduledAlarms()) {
            // The first reminder's daily alarm is still scheduled, so only the 7-day alarms are
            // collected by weekday.
            if (a.getIntervalMs() == 7 * DAY) {
                assertTrue(a.getTriggerAtMs() <= System.currentTimeMillis() + WEEK);
                Calendar at = Calendar.getInstance();
                at.setTimeInMillis(a.getTriggerAtMs());
                weekdays.add(at.get(Calendar.DAY_OF_WEEK));
            }
        }
        // Weekdays must give alarms on exactly Monday through Friday.
        assertEquals(new HashSet<>(Arrays.asList(Calendar.MONDAY, Calendar.TUESDAY, Calendar.WEDNESDAY,
                Calendar.THURSDAY, Calendar.FRIDAY)), weekdays);
    }

    // Job 25: list, switch off (alarms cancelled, stored inactive), switch on again, open the row
    // read-only and remove it.
    @Test
    public void toggleAndDeleteReminder() throws Exception {
        MainActivity main = openReminders();
        ViewNotificationActivity screen = newReminder(main);
        // Confirming an editor left untouched still stores a reminder and schedules one alarm.
        screen.onOptionsItemSelected(new RoboMenuItem(R.id.ic_confirm));
        idle();
        assertEquals(1, alarms().getScheduledAlarms().size());

        RecyclerView list = list(main);
        View row = list.findViewHolderForAdapterPosition(0).itemView;
        CompoundButton toggle = row.findViewById(R.id.listitem_notification_seek);
        assertTrue(toggle.isChecked());
        // Switching the row off cancels the reminder's alarms and stores it as inactive; switching
        // it back on schedules one alarm again and leaves a single stored reminder.
        toggle.performClick();
        idle();
        assertEquals(0, alarms().getScheduledAlarms().size());
        assertFalse(DataProvider.getNotifications().get(0).isActive());
        toggle.performClick();
        idle();
        assertEquals(1, alarms().getScheduledAlarms().size());
        assertTrue(DataProvider.getNotifications().get(0).isActive());
        assertEquals(1, DataProvider.getNotifications().size());

        // Opening an existing reminder shows the remove section and disables its time and repeat
        // buttons.
        row.performClick();
        ViewNotificationActivity view = next(main, ViewNotificationActivity.class);
        assertEquals(View.VISIBLE, view.findViewById(R.id.layout_notification_remove).getVisibility());
        assertFalse(view.findViewById(R.id.btn_notification_time).isEnabled());
        assertFalse(view.findViewById(R.id.btn_notification_repeat).isEnabled());
        // Remove closes the editor, deletes the reminder, cancels its alarms, empties the list and
        // shows the empty layout.
        view.findViewById(R.id.btn_remove).performClick();
        idle();
        assertTrue(view.isFinishing());
        assertTrue(DataProvider.getNotifications().isEmpty());
        assertEquals(0, alarms().getScheduledAlarms().size());
        assertEquals(0, list(main).getAdapter().getItemCount());
        assertEquals(View.VISIBLE, main.findViewById(R.id.layout_main_empty_list).getVisibility());
    }

    // Job 25: scrolling a long list of reminders down and up switches none of them.
    @Test
    public void scrollingTheListSwitchesNoReminder() throws Exception {
        MainActivity main = startMain();
        // Forty reminders are inserted straight through DataProvider, which schedules no alarms;
        // even-numbered ones are active and the rest inactive.
        for (int i = 0; i < 40; i++) {
            NotificationAlert alert = new NotificationAlert(DataProvider.getUser().getName());
            alert.setText("R" + i);
            alert.setTime(i);
            alert.setActive(i % 2 == 0);
            DataProvider.insertNotification(alert);
        }
        openSection(main, R.id.nav_menu_notifications);
        // The screen is laid out before scrolling so that rows exist; ten scrolls of 400 px each
        // way move rows out of view and back.
        layout(main);
        RecyclerView list = main.findViewById(R.id.recyclerView);
        for (int k = 0; k < 10; k++) {
            list.scrollBy(0, 400);
        }
        for (int k = 0; k < 10; k++) {
            list.scrollBy(0, -400);
        }
        idle();

        for (NotificationAlert alert : DataProvider.getNotifications()) {
            // The index is read back from the title: "R7" gives 7, which is odd, so that reminder
            // must still be inactive. The title also serves as the failure message.
            assertEquals(alert.getText(), Integer.parseInt(alert.getText().substring(1)) % 2 == 0, alert.isActive());
        }
        // No alarms at all shows that no toggle changed state while the list scrolled.
        assertEquals(0, alarms().getScheduledAlarms().size());
    }

    // Job 26: the alarm fires -- AlertReceiver reads the reminder and posts its notification; an
    // alarm whose reminder is gone posts nothing.
    @Test
    public void reminderFires() throws Exception {
        MainActivity main = openReminders();
        ViewNotificationActivity screen = newReminder(main);
        setTitle(screen, "Time to weigh");
        screen.onOptionsItemSelected(new RoboMenuItem(R.id.ic_confirm));
        idle();
        // The scheduled alarm's PendingIntent is kept, and send() delivers it as the system would
        // when the alarm is due.
        PendingIntent alarm = alarms().getNextScheduledAlarm().operation;

        NotificationManager nm = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        alarm.send();
        idle();
        List<Notification> posted = shadowOf(nm).getAllNotifications();
        assertEquals(1, posted.size());
        assertEquals("Time to weigh", shadowOf(posted.get(0)).getContentText().toString());
        // The notification's tap intent points to the package's launch activity.
        Intent tap = shadowOf(posted.get(0).contentIntent).getSavedIntent();
        assertEquals(RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName()).getComponent(), tap.getComponent());

        // The posted notifications are cleared and the reminder is deleted, but the same
        // PendingIntent is sent again: with no reminder to read, nothing is posted.
        nm.cancelAll();
        DataProvider.deleteNotification(DataProvider.getNotifications().get(0));
        alarm.send();
        idle();
        assertEquals(0, shadowOf(nm).getAllNotifications().size());
    }

    // Job 27: no listed device maker -> the notification-policy settings screen; a launch that
    // fails shows msg_open_perm_fail; a listed maker gets its own screen; tapping the banner
    // dismisses it for good.
    @Test
    public void powerManagerWhitelist() throws Exception {
        MainActivity main = openReminders();
        View banner = main.findViewById(R.id.layout_error_notification);
        // The error banner is visible when the section opens.
        assertEquals(View.VISIBLE, banner.getVisibility());

        main.findViewById(R.id.btn_go_to_startup).performClick();
        idle();
        // Robolectric's default maker is not in the list, so the button opens notification-policy
        // access settings.
        assertEquals(Settings.ACTION_NOTIFICATION_POLICY_ACCESS_SETTINGS, shadowOf(main).getNextStartedActivity().getAction());

        ReflectionHelpers.setStaticField(Build.class, "MANUFACTURER", "Sony");
        main.findViewById(R.id.btn_go_to_startup).performClick();
        idle();
        // With the maker set to Sony, the button starts that maker's own settings action; the
        // shadow records it without resolving it.
        assertEquals("com.sonymobile.it.action.STAMINA_SETTINGS", shadowOf(main).getNextStartedActivity().getAction());

        // checkActivities(true) makes starting an activity that nothing resolves throw, so this
        // launch fails and the msg_open_perm_fail toast is shown.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        main.findViewById(R.id.btn_go_to_startup).performClick();
        idle();
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.msg_open_perm_fail), ShadowToast.getTextOfLatestToast());

        // Tapping the banner hides it and clears the stored error flag, so it does not return.
        banner.performClick();
        idle();
        assertEquals(View.GONE, banner.getVisibility());
        assertFalse(AppPreferences.getInstance().isNotificationError());
    }
}
