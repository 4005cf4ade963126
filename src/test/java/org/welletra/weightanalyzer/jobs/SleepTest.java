/*
 * Drives the sleep diary. Entries are either entered through SleepAddActivity's pickers, as a
 * person would, or written straight to storage with store. The results are checked in
 * DataProvider, on the diary's sleep tab and in SleepAnalizeActivity's list, chart and analysis
 * tabs. Editing from the history list is a start-for-result round trip: openedForResult builds the
 * editor from the recorded request 104, and its result goes back through receiveResult. Times are
 * minutes after midnight throughout; for example 14 * 60 + 30 = 870 is 14:30.
 */
package org.welletra.weightanalyzer.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;

import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;
import com.wdullaer.materialdatetimepicker.time.TimePickerDialog;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.BarDataSet;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Arrays;
import org.junit.Test;
import org.robolectric.fakes.RoboMenuItem;
import org.welletra.weightanalyzer.R;
import org.welletra.weightanalyzer.app.MyApplication;
import org.welletra.weightanalyzer.data.DataProvider;
import org.welletra.weightanalyzer.entries.SleepEntry;
import org.welletra.weightanalyzer.ui.activities.MainActivity;
import org.welletra.weightanalyzer.ui.activities.SleepAddActivity;
import org.welletra.weightanalyzer.ui.activities.SleepAnalizeActivity;
import org.welletra.weightanalyzer.ui.fragments.MyDiarySleepFragment;
import org.welletra.weightanalyzer.ui.items.sleep.SleepItem;
import org.welletra.weightanalyzer.ui.fragments.SleepsAnalizeFragment;
import org.welletra.weightanalyzer.ui.fragments.SleepsChartFragment;
import org.welletra.weightanalyzer.ui.fragments.SleepsListFragment;
import org.welletra.weightanalyzer.utils.EnumLookup;
import org.welletra.weightanalyzer.utils.TimeFormatter;
import org.welletra.weightanalyzer.utils.ResourceHelper;

/** Jobs 33-35 (sleep diary), driven from the program's start: drawer → diary → sleep tab. */
public class SleepTest extends AppDriver {

    /** Job 33: sleep FAB → day sleep, today, 13:00-14:30, a comment → stored and on the diary screen. */
    @Test
    public void logSleep() throws Exception {
        // The sleep tab's FAB starts SleepAddActivity.
        MainActivity main = openDiary(R.id.navigation_sleep);
        main.findViewById(R.id.fab).performClick();
        SleepAddActivity add = next(main, SleepAddActivity.class);
        Calendar today = GregorianCalendar.getInstance();
        fill(add, EnumLookup.DayPart.Day, today.get(Calendar.YEAR), today.get(Calendar.MONTH),
                today.get(Calendar.DAY_OF_MONTH), 13 * 60, 14 * 60 + 30, "nap");
        add.onOptionsItemSelected(new RoboMenuItem(R.id.ic_confirm));
        // Confirming saves and finishes within the call, since the stored entry is read here
        // without an idle().
        assertTrue(add.isFinishing());

        List<SleepEntry> sleep = DataProvider.getSleep(true);
        assertEquals(1, sleep.size());
        SleepEntry entry = sleep.get(0);
        assertEquals(EnumLookup.DayPart.Day, entry.getDayPart());
        assertEquals(13 * 60, entry.getStartTime());
        assertEquals(14 * 60 + 30, entry.getEndTime());
        assertEquals("nap", entry.getComment());
        // Each entry is tied to its user through the current user's name.
        assertEquals(DataProvider.getUser().getName(), entry.getUserId());

        // The diary page is laid out after returning, so its adapter counts the new entry.
        returnToMain();
        View page = fragment(main, MyDiarySleepFragment.class).getView();
        layout(main);
        assertEquals(1, ((RecyclerView) page.findViewById(R.id.recyclerView))
                .getAdapter().getItemCount());
    }

    /** Job 33: a history row opens the entry; a new comment is saved in place, then remove deletes it. */
    @Test
    public void editAndRemoveSleep() throws Exception {
        // This entry is dated 0, the epoch, long before the diary's window, yet the history list
        // still shows it.
        store(EnumLookup.DayPart.Night, 0, 23 * 60, 7 * 60, "first");
        MainActivity main = openDiary(R.id.navigation_sleep);
        main.onOptionsItemSelected(new RoboMenuItem(R.id.ic_chart));
        SleepAnalizeActivity history = next(main, SleepAnalizeActivity.class);
        View list = fragment(history, SleepsListFragment.class).getView();

        row(list).performClick();
        // Clicking a row starts SleepAddActivity for a result; built from that request, the editor
        // shows the remove section and the stored comment.
        SleepAddActivity edit = openedForResult(history);
        assertEquals(View.VISIBLE, edit.findViewById(R.id.layout_sleep_remove).getVisibility());
        assertEquals("first", ((EditText) edit.findViewById(R.id.txt_add_sleep_add_comment)).getText().toString());
        ((EditText) edit.findViewById(R.id.txt_add_sleep_add_comment)).setText("second");
        // Confirming an edit sets RESULT_OK and changes the entry in place; there is still one
        // entry, now with the new comment.
        edit.onOptionsItemSelected(new RoboMenuItem(R.id.ic_confirm));
        assertEquals(Activity.RESULT_OK, shadowOf(edit).getResultCode());
        List<SleepEntry> sleep = DataProvider.getSleep(true);
        assertEquals(1, sleep.size());
        assertEquals("second", sleep.get(0).getComment());
        // The result goes back to the history screen, and idle lets its list refresh before the
        // row is clicked again.
        shadowOf(history).receiveResult(edit.getIntent(), Activity.RESULT_OK, null);
        idle();

        row(list).performClick();
        edit = openedForResult(history);
        // Remove finishes the editor with RESULT_OK and deletes the entry; once the result comes
        // back, the list's adapter is empty.
        edit.findViewById(R.id.btn_remove).performClick();
        assertTrue(edit.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(edit).getResultCode());
        assertTrue(DataProvider.getSleep(true).isEmpty());
        shadowOf(history).receiveResult(edit.getIntent(), Activity.RESULT_OK, null);
        idle();
        assertEquals(0, ((RecyclerView) list.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
    }

    /** Job 34: the diary lists sleep since the end of last month only; the clock ticks; facts rotate. */
    @Test
    public void sleepDiaryScreen() throws Exception {
        Calendar c = GregorianCalendar.getInstance();
        // An entry from two months back falls before the end of last month, so only "recent"
        // appears in the diary.
        c.add(Calendar.MONTH, -2);
        store(EnumLookup.DayPart.Night, c.getTimeInMillis(), 22 * 60, 6 * 60, "old");
        store(EnumLookup.DayPart.Night, System.currentTimeMillis(), 23 * 60, 7 * 60, "recent");
        // The hour is read before and after opening the screen, and either hour's colour is
        // accepted, since the hour may change in between.
        int hourBefore = GregorianCalendar.getInstance().get(Calendar.HOUR_OF_DAY);
        MainActivity main = openDiary(R.id.navigation_sleep);
        layout(main);
        View page = fragment(main, MyDiarySleepFragment.class).getView();
        assertEquals(1, ((RecyclerView) page.findViewById(R.id.recyclerView))
                .getAdapter().getItemCount());

        // day colours 06:00-22:59, whatever the hour the test runs in (it may turn meanwhile)
        int sky = ((ColorDrawable) page.findViewById(R.id.layout_my_diary_sleep_sky).getBackground()).getColor();
        int hourAfter = GregorianCalendar.getInstance().get(Calendar.HOUR_OF_DAY);
        assertTrue(sky == skyColor(main, hourBefore) || sky == skyColor(main, hourAfter));

        // the clock's Timer ticks each second of real time: wait (generously) for a tick
        TextView clock = page.findViewById(R.id.txt_my_diary_sleep_time);
        // The clock's text is cleared, then checked every 50 ms for up to 30 s until the Timer
        // writes it again. The times taken before and after cover a change of minute during the
        // wait.
        clock.setText("");
        String before = TimeFormatter.formatDate(System.currentTimeMillis(), TimeFormatter.DateFormat.hhmm);
        for (int waited = 0; clock.getText().length() == 0 && waited < 30000; waited += 50) {
            Thread.sleep(50);
            idle();
        }
        String after = TimeFormatter.formatDate(System.currentTimeMillis(), TimeFormatter.DateFormat.hhmm);
        String shown = clock.getText().toString();
        assertTrue(shown, shown.equals(before) || shown.equals(after));

        // The fact counter starts at 1 out of the array's length and moves to 2 after one press of
        // the facts button.
        int count = main.getResources().getStringArray(R.array.array_sleep_facts).length;
        TextView facts = page.findViewById(R.id.txt_sleep_facts_count);
        assertEquals(String.format(main.getString(R.string.txt_fact_count), 1, count), facts.getText().toString());
        page.findViewById(R.id.btn_sleep_facts).performClick();
        assertEquals(String.format(main.getString(R.string.txt_fact_count), 2, count), facts.getText().toString());
    }

    /** Job 35: history shows the month's total and deletes from the list; chart and analysis show the lock. */
    @Test
    public void historyListAndLockedChartAnalysis() throws Exception {
        store(EnumLookup.DayPart.Night, System.currentTimeMillis(), 23 * 60, 7 * 60, "a");
        store(EnumLookup.DayPart.Day, System.currentTimeMillis(), 13 * 60, 14 * 60, "b");
        MainActivity main = openDiary(R.id.navigation_sleep);
        main.onOptionsItemSelected(new RoboMenuItem(R.id.ic_chart));
        SleepAnalizeActivity history = next(main, SleepAnalizeActivity.class);
        View list = fragment(history, SleepsListFragment.class).getView();
        // night 23:00-07:00 and day 13:00-14:00: the month's header sums 9 hours
        assertEquals(new SleepItem(System.currentTimeMillis(), 9 * 60).describe(MyApplication.getAppComponent().getResourceManager()),
                ((TextView) list.findViewById(R.id.listitem_sleep_header_value)).getText().toString());
        // On the free version, both the chart tab and the analysis tab show the lock layout.
        assertEquals(View.VISIBLE, fragment(history, SleepsChartFragment.class).getView()
                .findViewById(R.id.layout_calc_lock).getVisibility());
        assertEquals(View.VISIBLE, fragment(history, SleepsAnalizeFragment.class).getView()
                .findViewById(R.id.layout_calc_lock).getVisibility());

        // The first row's remove button deletes its entry with no dialog step, leaving one entry.
        list.findViewById(R.id.listitem_sleep_item_remove).performClick();
        idle();
        assertEquals(1, DataProvider.getSleep(true).size());
    }


    /** Job 35: the same month of two years makes two groups, each headed by its own total. */
    @Test
    public void historyKeepsYearsApart() throws Exception {
        Calendar lastYear = GregorianCalendar.getInstance();
        lastYear.add(Calendar.YEAR, -1);
        // 22:00-06:00 is 8 hours last year; 23:00-06:00 is 7 hours this year.
        store(EnumLookup.DayPart.Night, lastYear.getTimeInMillis(), 22 * 60, 6 * 60, "last year");
        store(EnumLookup.DayPart.Night, System.currentTimeMillis(), 23 * 60, 6 * 60, "this year");
        MainActivity main = openDiary(R.id.navigation_sleep);
        main.onOptionsItemSelected(new RoboMenuItem(R.id.ic_chart));
        SleepAnalizeActivity history = next(main, SleepAnalizeActivity.class);
        View list = laidOut(fragment(history, SleepsListFragment.class).getView());
        List<String> headers = new ArrayList<>();
        // Walks every TextView in the laid-out list, in order, and keeps only the month headers'
        // values.
        for (TextView t : views(list, TextView.class, true)) {
            if (t.getId() == R.id.listitem_sleep_header_value) headers.add(t.getText().toString());
        }
        ResourceHelper res = MyApplication.getAppComponent().getResourceManager();
        // The newer year's group comes first, and each header holds only its own year's total.
        assertEquals(Arrays.asList(new SleepItem(System.currentTimeMillis(), 7 * 60).describe(res),
                new SleepItem(lastYear.getTimeInMillis(), 8 * 60).describe(res)), headers);
    }

    /** Job 35: nights of 8 h, 8 h and 8 h 1 min on the last three days: the chart's bars run from 20 to 100, the chart's band. */
    @Test
    public void chartBarsNearlyEqualNights() throws Exception {
        long now = System.currentTimeMillis();
        // Two nights of 480 minutes and one of 481, on the last three days.
        store(EnumLookup.DayPart.Night, dayBefore(dayBefore(now)), 23 * 60, 7 * 60, "a");
        store(EnumLookup.DayPart.Night, dayBefore(now), 23 * 60, 7 * 60, "b");
        store(EnumLookup.DayPart.Night, now, 23 * 60, 7 * 60 + 1, "c");
        MainActivity main = openDiary(R.id.navigation_sleep);
        main.onOptionsItemSelected(new RoboMenuItem(R.id.ic_chart));
        SleepAnalizeActivity history = next(main, SleepAnalizeActivity.class);
        BarChart chart = fragment(history, SleepsChartFragment.class).getView().findViewById(R.id.chart);
        List<Float> heights = new ArrayList<>();
        for (BarEntry bar : ((BarDataSet) chart.getData().getDataSetByIndex(0)).getValues()) {
            heights.add(bar.getY());
        }
        Collections.sort(heights);
        // The bar heights are scaled into a band from 20 to 100: the shortest night maps to 20 and
        // the longest to 100, so a single minute of difference spans the whole band. Sorting means
        // the order of the days is not checked.
        assertEquals(Arrays.asList(20f, 20f, 100f), heights);
    }

    // ---- helpers ----

    /** Night/day, the date picker, the start and end time pickers and the comment, as a user fills them. */
    static void fill(SleepAddActivity add, EnumLookup.DayPart part, int year, int month, int day,
                     int start, int end, String comment) {
        // The day part decides which of the two labels is clicked.
        add.findViewById(part == EnumLookup.DayPart.Day ? R.id.txt_add_sleep_day : R.id.txt_add_sleep_night)
                .performClick();
        add.findViewById(R.id.layout_add_sleep_date).performClick();
        // Pending transactions are run so that the picker the click showed can be found by its
        // tag; onDateSet is then called directly. The month is zero-based, as Calendar.MONTH gives
        // it.
        add.getFragmentManager().executePendingTransactions();
        add.onDateSet((DatePickerDialog) add.getFragmentManager().findFragmentByTag("DatePickerDialog"),
                year, month, day);
        add.findViewById(R.id.layout_add_sleep_start_time).performClick();
        add.getFragmentManager().executePendingTransactions();
        // The minute count is split into hour and minute: 870 gives 870 / 60 = 14 and 870 % 60 =
        // 30.
        add.onTimeSet((TimePickerDialog) add.getFragmentManager().findFragmentByTag("TimePickerStart"),
                start / 60, start % 60, 0);
        add.findViewById(R.id.layout_add_sleep_end_time).performClick();
        add.getFragmentManager().executePendingTransactions();
        add.onTimeSet((TimePickerDialog) add.getFragmentManager().findFragmentByTag("TimePickerEnd"),
                end / 60, end % 60, 0);
        ((EditText) add.findViewById(R.id.txt_add_sleep_add_comment)).setText(comment);
    }

    /** Stores a sleep entry for the current user as the add screen does. */
    static void store(EnumLookup.DayPart part, long date, int start, int end, String comment) {
        // Several tests call store before any activity is open, so the data layer is initialised
        // here before the current user is read.
        DataProvider.initialize();
        SleepEntry entry = new SleepEntry();
        entry.setUserId(DataProvider.getUser().getName());
        entry.setType(part);
        entry.setCreatedDate(date);
        entry.setStartTime(start);
        entry.setEndTime(end);
        entry.setComment(comment);
        DataProvider.saveSleep(entry);
    }

    static int skyColor(MainActivity main, int hour) {
        // Hours 6 through 22 use the day colour: 22:59 is still day, while 23:00 and 05:59 are
        // night.
        return main.getResources().getColor(hour >= 6 && hour <= 22 ? R.color.colorDay : R.color.colorNight);
    }

    /** The first sleep row of the history list. */
    static View row(View list) {
        // Finds the first remove button and climbs to the row that holds it, so month header rows,
        // which have no such button, are skipped.
        return ((RecyclerView) list.findViewById(R.id.recyclerView))
                .findContainingItemView(list.findViewById(R.id.listitem_sleep_item_remove));
    }

    /** The sleep screen the history list opened for a result (request 104). */
    static SleepAddActivity openedForResult(SleepAnalizeActivity history) {
        // The editor is built from the intent the history screen started for result with request
        // code 104.
        return build(SleepAddActivity.class, startedForResult(history, 104).intent);
    }
}
