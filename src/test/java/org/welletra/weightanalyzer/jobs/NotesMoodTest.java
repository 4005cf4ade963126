/*
 * Drives the mood and notes screens through Robolectric, starting from MainActivity and checking
 * results both on screen and in DataProvider's stored rows. Each test opens the notes section from
 * the drawer, then acts by clicking views or passing a RoboMenuItem to onOptionsItemSelected.
 * Dates are compared as day-boundary millis from TimeFormatter, so the helpers below and the
 * stored notes must agree on the same boundary. The analysis test sets PlayBilling's paid flag,
 * which is static and so outlives that test unless something resets it.
 */
package org.welletra.weightanalyzer.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.android.vending.billing.PlayBilling;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import java.util.Calendar;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowAlertDialog;
import org.welletra.weightanalyzer.R;
import org.welletra.weightanalyzer.data.DataProvider;
import org.welletra.weightanalyzer.model.MoodNote;
import org.welletra.weightanalyzer.model.TextNote;
import org.welletra.weightanalyzer.ui.activities.AddNoteActivity;
import org.welletra.weightanalyzer.ui.activities.FullVersionActivity;
import org.welletra.weightanalyzer.ui.activities.MainActivity;
import org.welletra.weightanalyzer.ui.activities.NotesAnalizeActivity;
import org.welletra.weightanalyzer.utils.EnumLookup;
import org.welletra.weightanalyzer.utils.TimeFormatter;

/**
 * Jobs 42-44 of ref/jobs.md (mood and notes), run from the program's start: SplashActivity hands
 * over to MainActivity, the drawer opens the notes section, its buttons and menu do the rest.
 */
public class NotesMoodTest extends AppDriver {

    /**
     * Every click goes through here so that idle() runs between the click and the assertions that
     * follow it.
     */
    private static void click(Activity screen, int id) {
        screen.findViewById(id).performClick();
        idle();
    }

    /**
     * Uses the same getDayBoundary call and flag as daysAgo, so that today() equals daysAgo(0) and
     * stored note dates can be compared with either.
     */
    private static long today() {
        return TimeFormatter.getDayBoundary(System.currentTimeMillis(), true);
    }

    /**
     * Calendar.add on DAY_OF_YEAR rolls across month and year ends, so 1 March minus 3 gives 26 or
     * 27 February. The result is then cut to a day boundary like today().
     */
    private static long daysAgo(int days) {
        Calendar day = Calendar.getInstance();
        day.setTimeInMillis(System.currentTimeMillis());
        day.add(Calendar.DAY_OF_YEAR, -days);
        return TimeFormatter.getDayBoundary(day.getTimeInMillis(), true);
    }

    // Job 42: daily mood -- drawer Notes, a mood icon, then another on the same day: one mood row
    // for the day, the latest; the day before gets its own.
    @Test
    public void mood() throws Exception {
        MainActivity main = startMain();
        openSection(main, R.id.nav_menu_notes);
        assertEquals(TimeFormatter.formatDate(System.currentTimeMillis(), TimeFormatter.DateFormat.ddMMyy),
                text(main.getWindow().getDecorView(), R.id.txt_note_day));
        // The chosen icon is drawn at alpha 1 and the others at 0.25, so alpha shows which mood
        // the shown day holds.
        click(main, R.id.img_mood_happy);
        assertEquals(1f, main.findViewById(R.id.img_mood_happy).getAlpha(), 0.001f);
        click(main, R.id.img_mood_very_bad);
        assertEquals(0.25f, main.findViewById(R.id.img_mood_happy).getAlpha(), 0.001f);
        // A second mood on the same day replaces the first rather than adding a row, hence one
        // row, and it holds VeryBad.
        List<MoodNote> moods = DataProvider.getMood(false);
        assertEquals(1, moods.size());
        assertEquals(EnumLookup.Mood.VeryBad, moods.get(0).getMood());
        assertEquals(today(), moods.get(0).getDate());

        // The previous day has no mood yet, so even the icon picked today is dimmed there.
        click(main, R.id.btn_date_left);
        assertEquals(0.25f, main.findViewById(R.id.img_mood_very_bad).getAlpha(), 0.001f);
        click(main, R.id.img_mood_normal);
        // The rows are now today's VeryBad and yesterday's Normal. Going back right shows that the
        // selection is kept per day.
        assertEquals(2, DataProvider.getMood(false).size());
        click(main, R.id.btn_date_right);
        assertEquals(1f, main.findViewById(R.id.img_mood_very_bad).getAlpha(), 0.001f);
        assertEquals(0.25f, main.findViewById(R.id.img_mood_normal).getAlpha(), 0.001f);

        click(main, R.id.btn_note_day);
        // The picker is found by its fragment tag. A day is selected through onDayOfMonthSelected
        // and confirmed with its OK button instead of tapping the calendar grid.
        DatePickerDialog picker = (DatePickerDialog) main.getFragmentManager().findFragmentByTag("DatePickerDialog");
        assertNotNull("no date picker", picker);
        Calendar day = Calendar.getInstance();
        day.setTimeInMillis(daysAgo(3));
        picker.onDayOfMonthSelected(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        picker.getDialog().findViewById(com.wdullaer.materialdatetimepicker.R.id.mdtp_ok).performClick();
        idle();
        assertEquals(TimeFormatter.formatDate(daysAgo(3), TimeFormatter.DateFormat.ddMMyy),
                text(main.getWindow().getDecorView(), R.id.txt_note_day));
        click(main, R.id.img_mood_bad);
        // The range runs from daysAgo(3) to one millisecond before daysAgo(2), so it covers only
        // the day three days back.
        assertEquals(EnumLookup.Mood.Bad, DataProvider.getMoodBetween(daysAgo(3), daysAgo(2) - 1).get(0).getMood());
    }

    // Job 43: text notes -- the Notes FAB opens the note screen for the day shown; text, confirm:
    // the note is stored for that day and listed; opened again from the list it can be removed.
    @Test
    public void notes() throws Exception {
        MainActivity main = startMain();
        openSection(main, R.id.nav_menu_notes);
        // Stepping back one day first shows that the FAB takes its date from the day on screen,
        // not from today.
        click(main, R.id.btn_date_left);
        click(main, R.id.fab);
        AddNoteActivity add = next(main, AddNoteActivity.class);
        assertEquals(TimeFormatter.formatDate(daysAgo(1), TimeFormatter.DateFormat.ddmmyy),
                text(add.getWindow().getDecorView(), R.id.txt_add_note_date));
        ((EditText) add.findViewById(R.id.et_note)).setText("Slept badly");
        add.onOptionsItemSelected(new RoboMenuItem(R.id.ic_confirm));
        idle();
        // Confirming stores the note and closes the note screen.
        assertTrue(add.isFinishing());
        List<TextNote> notes = DataProvider.getNotes(false);
        assertEquals(1, notes.size());
        assertEquals("Slept badly", notes.get(0).getText());
        assertEquals(daysAgo(1), notes.get(0).getDate());

        returnToMain();
        RecyclerView list = main.findViewById(R.id.recyclerView);
        assertEquals(1, list.getAdapter().getItemCount());
        // Clicking the only row reopens the same note in AddNoteActivity with its text filled in.
        laidOut(list).getChildAt(0).performClick();
        AddNoteActivity edit = next(main, AddNoteActivity.class);
        assertEquals("Slept badly", ((EditText) edit.findViewById(R.id.et_note)).getText().toString());
        edit.onOptionsItemSelected(new RoboMenuItem(R.id.ic_remove));
        idle();
        assertTrue(DataProvider.getNotes(false).isEmpty());
        returnToMain();
        // The same adapter instance now reports zero items, so the list refreshes after the
        // removal.
        assertEquals(0, list.getAdapter().getItemCount());
    }

    // Job 44: mood and notes analysis -- the chart menu with no notes and no moods asks for data;
    // with a mood it opens the analysis screen, whose three pages are locked in the free version
    // and open once bought.
    @Test
    public void analysis() throws Exception {
        MainActivity main = startMain();
        openSection(main, R.id.nav_menu_notes);
        main.onOptionsItemSelected(new RoboMenuItem(R.id.ic_chart));
        idle();
        // With no mood and no note, the chart item shows a message dialog and starts no activity.
        // The dialog is dismissed before the next step.
        assertEquals(main.getString(R.string.msg_analysis_data_measure), dialogMessage());
        assertEquals(null, shadowOf(main).getNextStartedActivity());
        ShadowAlertDialog.getLatestAlertDialog().dismiss();

        // A single mood is enough data for the chart item to open the analysis screen.
        click(main, R.id.img_mood_happy);
        main.onOptionsItemSelected(new RoboMenuItem(R.id.ic_chart));
        idle();
        NotesAnalizeActivity analysis = next(main, NotesAnalizeActivity.class);
        ViewPager pager = analysis.findViewById(R.id.container);
        // Each of the three pager pages shows the lock layout with the lock text.
        for (int position = 0; position < 3; position++) {
            View shown = page(pager, position);
            assertEquals("page " + position, View.VISIBLE, shown.findViewById(R.id.layout_calc_lock).getVisibility());
            assertEquals(main.getString(R.string.txt_analise_lock), text(shown, R.id.txt_lock));
        }

        // The test flag is set before the buy click, so the purchase completes as paid. Reopening
        // the analysis then shows all three pages with the lock layout gone.
        PlayBilling.setPaidForTest(true);
        Robolectric.buildActivity(FullVersionActivity.class).setup().get().findViewById(R.id.btn_buy).performClick();
        idle();
        main.onOptionsItemSelected(new RoboMenuItem(R.id.ic_chart));
        idle();
        pager = next(main, NotesAnalizeActivity.class).findViewById(R.id.container);
        for (int position = 0; position < 3; position++) {
            assertEquals("page " + position, View.GONE, page(pager, position).findViewById(R.id.layout_calc_lock).getVisibility());
        }
    }
}
