/*
 * Drives the measures section from the app's start through Robolectric. It covers adding, editing,
 * listing, deleting and bulk-deleting measures, the measures chart with its goal line, parameter
 * popup and date-range dialog, and the period popup of the food chart. Tests that need earlier
 * data start the splash first and seed measures, goals or food through DataProvider. Only then do
 * they build the main activity from the splash's next intent, so the seeded rows are there when it
 * loads. Each test acts on views, menu items, pickers and dialogs, then checks DataProvider,
 * AppPreferences and the texts on screen.
 */
package org.welletra.weightanalyzer.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.support.v7.widget.RecyclerView;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.TextView;

import android.support.design.widget.TabLayout;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineDataSet;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;
import com.wdullaer.materialdatetimepicker.time.RadialPickerLayout;
import com.wdullaer.materialdatetimepicker.time.TimePickerDialog;
import com.wdullaer.materialdatetimepicker.time.Timepoint;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;
import org.welletra.weightanalyzer.R;
import org.welletra.weightanalyzer.analytics.AppPreferences;
import org.welletra.weightanalyzer.data.DataProvider;
import org.welletra.weightanalyzer.entries.FoodEntry;
import org.welletra.weightanalyzer.entries.Product;
import org.welletra.weightanalyzer.model.Measure;
import org.welletra.weightanalyzer.model.Milestone;
import org.welletra.weightanalyzer.model.WeightGoal;
import org.welletra.weightanalyzer.ui.activities.AddMeasureActivity;
import org.welletra.weightanalyzer.ui.activities.FoodAnalizeActivity;
import org.welletra.weightanalyzer.ui.activities.MainActivity;
import org.welletra.weightanalyzer.ui.dialogs.ChangeGraphDatesDialog;
import org.welletra.weightanalyzer.utils.EnumLookup;
import org.welletra.weightanalyzer.utils.TimeFormatter;
import android.view.MotionEvent;
import android.os.SystemClock;

/**
 * Jobs 6-12 of ref/jobs.md (body measurements), run from the program's start: SplashActivity hands
 * over to MainActivity, whose start section is the measures list.
 */
public class MeasurementsTest extends AppDriver {

    /**
     * Job 6: Measures FAB, AddMeasureActivity: weight two wheel taps up, bone mass one, a comment
     * and yesterday's date; confirm stores one row and the list behind shows it.
     */
    @Test
    public void recordMeasurement() throws Exception {
        // A fresh start has no measures, so the list shows its empty text.
        MainActivity main = startMain();
        assertTrue(texts(main).contains(main.getString(R.string.txt_my_measures_empty)));

        AddMeasureActivity add = openAdd(main);
        // Two right taps raise the weight by 0.2 from the 70.0 a fresh app starts at, giving the
        // stored 70.2.
        tap(add, R.id.btn_wheel_right, 2);
        // Tapping bone mass moves the wheel to that parameter. One right tap gives the stored 2.6,
        // one step above its start.
        add.findViewById(R.id.btn_bone).performClick();
        tap(add, R.id.btn_wheel_right, 1);
        ((TextView) add.findViewById(R.id.txt_add_measure_add_comment)).setText("after run");
        add.findViewById(R.id.layout_add_measure_add_date).performClick();
        idle();
        Calendar yesterday = Calendar.getInstance();
        yesterday.add(Calendar.DAY_OF_MONTH, -1);
        // The date row opens the date picker, and picking a day then OK sets yesterday's date. The
        // time row then does the same for 07:30.
        pickDate(add, yesterday);
        add.findViewById(R.id.layout_add_measure_add_time).performClick();
        idle();
        pickTime(add, 7, 30);
        // The time text is zero-padded as hh:mm.
        assertEquals("07:30", ((TextView) add.findViewById(R.id.txt_add_measure_time)).getText().toString());
        add.onOptionsItemSelected(new RoboMenuItem(R.id.ic_confirm));
        // Confirm finishes the add screen at once.
        assertTrue(add.isFinishing());
        idle();

        List<Measure> measures = DataProvider.getMeasures();
        assertEquals(1, measures.size());
        Measure m = measures.get(0);
        assertEquals(70.2f, m.getBodyWeight(), 0.01f);
        assertEquals(2.6f, m.getBonesMass(), 0.01f);
        // Muscle mass was never checked, so it is stored as -1.
        assertEquals(-1f, m.getMuscleMass(), 0f);
        assertEquals("after run", m.getComment());
        // Date and time are compared as formatted text, so seconds and milliseconds do not matter.
        assertEquals(TimeFormatter.formatDate(yesterday.getTimeInMillis(), TimeFormatter.DateFormat.ddmmyy),
                TimeFormatter.formatDate(m.getDate(), TimeFormatter.DateFormat.ddmmyy));
        assertEquals("07:30", TimeFormatter.formatDate(m.getDate(), TimeFormatter.DateFormat.hhmm));
        // The bone mass is also copied onto the user as the last bone mass.
        assertEquals(2.6f, DataProvider.getUser().getLastBonesMass(), 0.01f);
        List<String> shown = texts(main);
        assertTrue(shown.toString(), shown.contains("70.2 kg"));
        assertFalse(shown.contains(main.getString(R.string.txt_my_measures_empty)));
    }

    /**
     * Job 6, checks: a parameter removed with the remove key is stored as -1; the wheel starts
     * from the last measure; a second confirm tap stores nothing more.
     */
    @Test
    public void removedParameterAndSingleSave() throws Exception {
        // The splash is started, the measure is seeded, and only then is main built, so the stored
        // measure is loaded when main starts.
        Intent next = startSplash();
        saveMeasure(82.4f, 3.0f, System.currentTimeMillis() - DAY);
        MainActivity main = main(next);

        AddMeasureActivity add = openAdd(main);
        // The weight wheel starts from the last stored weight, 82.4, not from the default.
        assertEquals("82.4", ((TextView) add.findViewById(R.id.txt_wheel_value)).getText().toString());
        // Remove is hidden while only weight is checked and appears once a second parameter is.
        // Removing bone mass stores -1 even though the last measure had 3.0.
        assertEquals(View.INVISIBLE, add.findViewById(R.id.btn_remove).getVisibility());
        add.findViewById(R.id.btn_bone).performClick();
        assertEquals(View.VISIBLE, add.findViewById(R.id.btn_remove).getVisibility());
        add.findViewById(R.id.btn_remove).performClick();
        // Two confirms in a row add only one measure, 2 in all with the seeded one.
        add.onOptionsItemSelected(new RoboMenuItem(R.id.ic_confirm));
        add.onOptionsItemSelected(new RoboMenuItem(R.id.ic_confirm));
        idle();

        List<Measure> measures = DataProvider.getMeasures();
        assertEquals(2, measures.size());
        // The new measure is newer, so it comes first in the list.
        assertEquals(82.4f, measures.get(0).getBodyWeight(), 0.01f);
        assertEquals(-1f, measures.get(0).getBonesMass(), 0f);
    }

    /** Job 7: the row's edit key opens the same screen with the measure; the same row changes. */
    @Test
    public void editMeasurement() throws Exception {
        Intent next = startSplash();
        Measure stored = saveMeasure(80f, System.currentTimeMillis());
        MainActivity main = main(next);
        assertTrue(texts(main).contains("80.0 kg"));

        // The first row's edit key opens the add screen titled title_change_measurement.
        shown(main, R.id.listitem_measure_edit).get(0).performClick();
        AddMeasureActivity edit = next(main, AddMeasureActivity.class);
        assertEquals(edit.getString(R.string.title_change_measurement), edit.getTitle().toString());
        // Three left taps give 80.0 − 0.3 = 79.7.
        tap(edit, R.id.btn_wheel_left, 3);
        edit.onOptionsItemSelected(new RoboMenuItem(R.id.ic_confirm));
        idle();

        List<Measure> measures = DataProvider.getMeasures();
        assertEquals(1, measures.size());
        // The name and date are kept, so the same row is updated instead of a second one being
        // added.
        assertEquals(stored.getName(), measures.get(0).getName());
        assertEquals(stored.getDate(), measures.get(0).getDate());
        assertEquals(79.7f, measures.get(0).getBodyWeight(), 0.01f);
        List<String> shown = texts(main);
        assertTrue(shown.toString(), shown.contains("79.7 kg"));
        assertFalse(shown.contains("80.0 kg"));
    }

    /**
     * Job 8: month headers, the change against the next (older) record, the active goal's card;
     * the delete item shows with a list.
     */
    @Test
    public void historyList() throws Exception {
        Intent next = startSplash();
        long now = System.currentTimeMillis();
        // A measure 62 days old lies in an earlier month. Its header is the MMyy date, while the
        // current month's header is txt_this_month.
        long older = now - 62 * DAY;
        saveMeasure(72.5f, older);
        saveMeasure(72.0f, now);
        // A goal with target 65 from a start of 75; its card shows 65.0.
        saveGoal(65f, 75f);

        MainActivity main = main(next);
        List<String> shown = texts(main);
        assertTrue(shown.toString(), shown.contains(main.getString(R.string.txt_this_month)));
        assertTrue(shown.contains(TimeFormatter.formatDate(older, TimeFormatter.DateFormat.MMyy)));
        assertTrue(shown.contains("72.0 kg"));
        assertTrue(shown.contains("72.5 kg"));
        // The newer row shows its change against the older one: 72.0 − 72.5 = −0.5.
        assertTrue(shown.contains("(-0.5)"));
        assertTrue(shown.contains(main.getResources().getStringArray(R.array.array_measures)[0]));
        assertTrue(shown.contains("65.0"));
        assertFalse(shown.contains(main.getString(R.string.txt_my_measures_empty)));
        // With measures present, the delete item is visible.
        assertTrue(menuItem(main, R.id.ic_items_delete));
    }

    /** Job 8, a new measure reaches the goal: the reloaded rows colour no change against it. */
    @Test
    public void reachedGoalColoursNoRows() throws Exception {
        Intent next = startSplash();
        long now = System.currentTimeMillis();
        saveMeasure(73.0f, now - 2 * DAY);
        saveMeasure(72.5f, now - DAY);
        // Target 72.2. The latest weight of 72.5 has not reached it, so the change view is fully
        // opaque.
        saveGoal(72.2f, 75f);
        MainActivity main = main(next);
        assertEquals(1f, shown(main, R.id.litistem_measure_diff).get(0).getAlpha(), 0f);

        AddMeasureActivity add = openAdd(main);
        // 72.5 − 0.3 = 72.2 meets the target. The goal leaves the active goals, and after the
        // reload each change view is dimmed to alpha 0.54. The oldest of the three rows has no
        // change, which leaves two.
        tap(add, R.id.btn_wheel_left, 3);
        add.onOptionsItemSelected(new RoboMenuItem(R.id.ic_confirm));
        idle();
        assertTrue(DataProvider.getActiveGoals().isEmpty());
        List<View> diffs = shown(main, R.id.litistem_measure_diff);
        assertEquals(2, diffs.size());
        for (View diff : diffs) {
            assertEquals(0.54f, diff.getAlpha(), 0.001f);
        }
    }

    /** Job 8, empty branch: no measures shows the empty text and hides the delete item. */
    @Test
    public void emptyHistory() throws Exception {
        // Without measures, the delete item is hidden as well.
        MainActivity main = startMain();
        assertTrue(texts(main).contains(main.getString(R.string.txt_my_measures_empty)));
        assertFalse(menuItem(main, R.id.ic_items_delete));
    }

    /** Job 9: the row's delete key removes the measure; Undo on the snackbar brings it back. */
    @Test
    public void deleteAndUndo() throws Exception {
        Intent next = startSplash();
        saveMeasure(81.5f, System.currentTimeMillis());
        MainActivity main = main(next);

        // Deleting takes effect at once and shows msg_measure_remove_success. The snackbar action
        // then restores the same weight.
        shown(main, R.id.listitem_measure_delete).get(0).performClick();
        idle();
        assertTrue(DataProvider.getMeasures().isEmpty());
        List<String> shown = texts(main);
        assertTrue(shown.toString(), shown.contains(main.getString(R.string.msg_measure_remove_success)));
        assertFalse(shown.contains("81.5 kg"));

        shown(main, android.support.design.R.id.snackbar_action).get(0).performClick();
        idle();
        assertEquals(1, DataProvider.getMeasures().size());
        assertEquals(81.5f, DataProvider.getMeasures().get(0).getBodyWeight(), 0.01f);
        assertTrue(texts(main).contains("81.5 kg"));
    }

    /** Job 10: delete item enters edit mode, one row ticked, save asks, Remove deletes it. */
    @Test
    public void bulkDelete() throws Exception {
        Intent next = startSplash();
        long now = System.currentTimeMillis();
        // Seeded DAY / 24 apart, so the newer 71 row comes first and is the one ticked.
        saveMeasure(70f, now - DAY / 24);
        saveMeasure(71f, now);
        MainActivity main = main(next);

        main.onOptionsItemSelected(new RoboMenuItem(R.id.ic_items_delete));
        idle();
        assertTrue(menuItem(main, R.id.ic_items_save));
        List<View> boxes = shown(main, R.id.listitem_measure_checkbox);
        assertEquals(2, boxes.size());
        // Save with a tick asks with msg_remove_measure_description. The positive button deletes
        // the 71 row, leaves 70, and ends edit mode, so no checkboxes remain.
        boxes.get(0).performClick();
        main.onOptionsItemSelected(new RoboMenuItem(R.id.ic_items_save));
        idle();

        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(main.getString(R.string.msg_remove_measure_description),
                shadowOf(dialog).getMessage().toString());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();

        List<Measure> measures = DataProvider.getMeasures();
        assertEquals(1, measures.size());
        assertEquals(70f, measures.get(0).getBodyWeight(), 0.01f);
        List<String> shown = texts(main);
        assertTrue(shown.toString(), shown.contains("70.0 kg"));
        assertFalse(shown.contains("71.0 kg"));
        assertTrue(shown(main, R.id.listitem_measure_checkbox).isEmpty());
    }

    /** Job 10, a long list: the ticked row shows its tick after scrolling away and back; no other row shows one. */
    @Test
    public void bulkDeleteTickFollowsTheRowWhenScrolling() throws Exception {
        Intent next = startSplash();
        long now = System.currentTimeMillis();
        // Forty measures a minute apart make the list longer than the screen, so its row views are
        // reused while scrolling.
        for (int i = 0; i < 40; i++) {
            saveMeasure(60f + i, now - i * 60_000L);
        }
        MainActivity main = main(next);
        main.onOptionsItemSelected(new RoboMenuItem(R.id.ic_items_delete));
        idle();
        View first = shown(main, R.id.listitem_measure_checkbox).get(0);
        first.performClick();
        View parent = first;
        // Climbs from the checkbox to the RecyclerView that holds it.
        while (!(parent instanceof RecyclerView)) {
            parent = (View) parent.getParent();
        }
        RecyclerView list = (RecyclerView) parent;
        // Ten scrolls of 400 px move other rows into view. None of them may show the tick placed
        // on the first row.
        for (int k = 0; k < 10; k++) {
            list.scrollBy(0, 400);
        }
        for (CompoundButton box : checkboxes(main)) {
            assertFalse(box.isChecked());
        }
        // Back at the top, the first row is ticked again and no other row is.
        for (int k = 0; k < 10; k++) {
            list.scrollBy(0, -400);
        }
        List<CompoundButton> boxes = checkboxes(main);
        assertTrue(boxes.get(0).isChecked());
        for (int i = 1; i < boxes.size(); i++) {
            assertFalse(boxes.get(i).isChecked());
        }
    }

    /**
     * Casts each checkbox view in the order shown() returns them.
     */
    private static List<CompoundButton> checkboxes(MainActivity main) {
        List<CompoundButton> out = new ArrayList<>();
        for (View v : shown(main, R.id.listitem_measure_checkbox)) {
            out.add((CompoundButton) v);
        }
        return out;
    }

    /**
     * Job 10, nothing ticked: save just leaves edit mode, asks nothing and deletes nothing. The
     * user came back to Measures from Goals, whose own delete item must not take over.
     */
    @Test
    public void bulkDeleteNothingSelected() throws Exception {
        Intent next = startSplash();
        saveMeasure(70f, System.currentTimeMillis());
        MainActivity main = main(next);
        // Goals is visited first so that the delete and save items, once back on Measures, must
        // act on the measures.
        openSection(main, R.id.nav_menu_my_goals);
        assertEquals(main.getString(R.string.title_my_goals), main.getTitle().toString());
        openSection(main, R.id.nav_menu_my_measures);

        main.onOptionsItemSelected(new RoboMenuItem(R.id.ic_items_delete));
        idle();
        // Edit mode hides the FAB.
        assertFalse(main.findViewById(R.id.fab).isShown());
        main.onOptionsItemSelected(new RoboMenuItem(R.id.ic_items_save));
        idle();

        // No dialog was shown, the one measure remains, and the toolbar is back to the delete
        // item.
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals(1, DataProvider.getMeasures().size());
        assertFalse(menuItem(main, R.id.ic_items_save));
        assertTrue(menuItem(main, R.id.ic_items_delete));
        assertTrue(shown(main, R.id.listitem_measure_checkbox).isEmpty());
    }

    /**
     * Job 11: the chart tab plots the week's weights with the goal line; Bone mass chosen in the
     * parameter popup plots only the rows that have it, without the goal line.
     */
    @Test
    public void measurementChart() throws Exception {
        Intent next = startSplash();
        long now = System.currentTimeMillis();
        // Three days of weights, two of them with a bone mass, and a goal with target 75 from a
        // start of 85.
        saveMeasure(80f, 3.1f, now - 2 * DAY);
        saveMeasure(79f, -1f, now - DAY);
        saveMeasure(78f, 3.0f, now);
        saveGoal(75f, 85f);
        MainActivity main = main(next);

        LineChart chart = chartTab(main);
        // The default graph style draws the line LINEAR, with the goal as a limit line labelled
        // "75.0 kg".
        assertEquals(Arrays.asList(80f, 79f, 78f), plotted(chart));
        assertEquals(LineDataSet.Mode.LINEAR, dataSet(chart).getMode());
        assertTrue(limitLabels(chart).contains(main.getString(R.string.txt_goal_with_value, "75.0 kg")));
        String[] labels = main.getResources().getStringArray(R.array.array_menu_measures_with_unit);
        assertTrue(texts(main).contains(labels[0]));

        shown(main, R.id.btn_measure_graph_parametr).get(0).performClick();
        idle();
        // labels[1] is the second parameter, bone mass. Only rows that have one are plotted (3.1,
        // 3.0), and the weight goal line is removed.
        clickRow(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), labels[1]);
        assertEquals(Arrays.asList(3.1f, 3.0f), plotted(chart));
        assertFalse(limitLabels(chart).contains(main.getString(R.string.txt_goal_with_value, "75.0 kg")));
        assertTrue(texts(main).contains(labels[1]));
    }

    /**
     * Job 11, checks: start setting 1 opens the section on the chart tab; no measure in the
     * chart's range shows chart_empty; graph style 1 draws the line cubic once a range holds it.
     */
    @Test
    public void emptyRangeAndCubicStyle() throws Exception {
        Intent next = startSplash();
        // Both settings are stored before main starts. Start 1 opens the section on tab 1, the
        // chart.
        AppPreferences.getInstance().setSettingsGraph(1);
        AppPreferences.getInstance().setSettingsStart(1);
        // The 20-day-old measure lies outside the range in use, so chart_empty shows and no chart
        // does.
        saveMeasure(70f, -1f, System.currentTimeMillis() - 20 * DAY);
        MainActivity main = main(next);
        assertEquals(1, main.getTabLayout().getSelectedTabPosition());
        assertEquals(1, shown(main, R.id.chart_empty).size());
        assertTrue(shown(main, R.id.chart).isEmpty());

        View dialog = openRangeDialog(main);
        // radio_date_5 is Last30Days, as chartDateRange confirms, and it takes in the measure.
        // Style 1 then draws CUBIC_BEZIER.
        dialog.findViewById(R.id.radio_date_5).performClick();
        dialog.findViewById(R.id.btn_change).performClick();
        idle();
        LineChart chart = (LineChart) shown(main, R.id.chart).get(0);
        assertEquals(Arrays.asList(70f), plotted(chart));
        assertEquals(LineDataSet.Mode.CUBIC_BEZIER, dataSet(chart).getMode());
        assertTrue(shown(main, R.id.chart_empty).isEmpty());
    }

    /**
     * Job 12: the dates row opens the range dialog; "Last 30 days" and Change store the range and
     * the chart takes in a measure 20 days old; a user range from the date picker is stored too.
     */
    @Test
    public void chartDateRange() throws Exception {
        Intent next = startSplash();
        long now = System.currentTimeMillis();
        saveMeasure(80f, -1f, now - 20 * DAY);
        saveMeasure(78f, -1f, now);
        MainActivity main = main(next);
        LineChart chart = chartTab(main);
        // Under the range in use only today's 78 is plotted.
        assertEquals(Arrays.asList(78f), plotted(chart));

        View dialog = openRangeDialog(main);
        dialog.findViewById(R.id.radio_date_5).performClick();
        dialog.findViewById(R.id.btn_change).performClick();
        idle();
        assertEquals(EnumLookup.DateRange.Last30Days, AppPreferences.getInstance().getGraphType());
        assertEquals(Arrays.asList(80f, 78f), plotted(chart));
        // The start of the new range, formatted ddmmyy, must appear among the screen texts.
        String from = TimeFormatter.formatDate(EnumLookup.DateRange.Last30Days.computeRange()[0],
                TimeFormatter.DateFormat.ddmmyy);
        assertTrue(String.valueOf(texts(main)), String.valueOf(texts(main)).contains(from));

        dialog = openRangeDialog(main);
        // The from-date row opens the date picker. Picking a day switches the dialog to
        // radio_date_8, the user range, and shows that day.
        dialog.findViewById(R.id.layout_dates_from).performClick();
        idle();
        Calendar day = Calendar.getInstance();
        day.setTimeInMillis(now - 10 * DAY);
        pickDate(main, day);
        assertTrue(((RadioButton) dialog.findViewById(R.id.radio_date_8)).isChecked());
        assertEquals(TimeFormatter.formatDate(day.getTimeInMillis(), TimeFormatter.DateFormat.ddmmyy),
                ((TextView) dialog.findViewById(R.id.txt_dates_from)).getText().toString());
        dialog.findViewById(R.id.btn_change).performClick();
        idle();
        assertEquals(EnumLookup.DateRange.UserRange, AppPreferences.getInstance().getGraphType());
        // The stored from value is the picked day's boundary from getDayBoundary(…, true). Only
        // today's 78 lies after 10 days back, so the 20-day-old 80 drops out.
        assertEquals(TimeFormatter.getDayBoundary(day.getTimeInMillis(), true),
                AppPreferences.getInstance().getGraphFrom());
        assertEquals(Arrays.asList(78f), plotted(chart));
    }

    /** Job 12: a stored user range is what a chart opened later shows; Cancel changes nothing. */
    @Test
    public void storedRangeAppliesAndCancelKeepsIt() throws Exception {
        Intent next = startSplash();
        long now = System.currentTimeMillis();
        saveMeasure(81f, -1f, now - 40 * DAY);
        saveMeasure(80f, -1f, now - 20 * DAY);
        saveMeasure(78f, -1f, now);
        // A stored range from 45 to 10 days back holds the 40- and 20-day measures but not
        // today's.
        AppPreferences.getInstance().setGraphType(EnumLookup.DateRange.UserRange);
        AppPreferences.getInstance().setGraphFrom(now - 45 * DAY);
        AppPreferences.getInstance().setGraphTo(now - 10 * DAY);
        MainActivity main = main(next);
        LineChart chart = chartTab(main);
        assertEquals(Arrays.asList(81f, 80f), plotted(chart));

        View dialog = openRangeDialog(main);
        assertTrue(((RadioButton) dialog.findViewById(R.id.radio_date_8)).isChecked());
        // Another radio followed by Cancel leaves UserRange stored and the plot unchanged.
        dialog.findViewById(R.id.radio_date_1).performClick();
        dialog.findViewById(R.id.btn_cancel).performClick();
        idle();
        assertEquals(EnumLookup.DateRange.UserRange, AppPreferences.getInstance().getGraphType());
        assertEquals(Arrays.asList(81f, 80f), plotted(chart));
    }

    /**
     * Job 12, period popup: on a chart that offers it (the food chart: diary, food tab, chart
     * menu, chart page), FilterPopup's "Week" becomes the chart's period.
     */
    @Test
    public void periodFromFilterPopup() throws Exception {
        Intent next = startSplash();
        // One food entry dated now is stored so the diary's food chart has an entry to show.
        Product product = new Product();
        product.setCalories(100);
        FoodEntry food = new FoodEntry(product);
        food.setWeight(200);
        food.setCreatedDate(System.currentTimeMillis());
        food.setUserId(DataProvider.getUser().getName());
        DataProvider.saveFood(food);
        MainActivity main = main(next);

        openSection(main, R.id.nav_menu_diary);
        main.findViewById(R.id.navigation_food).performClick();
        idle();
        main.onOptionsItemSelected(new RoboMenuItem(R.id.ic_chart));
        // The chart menu item opens FoodAnalizeActivity, and tab 1 of its tabs holds the chart
        // with one filter row showing array_chart[0].
        FoodAnalizeActivity charts = next(main, FoodAnalizeActivity.class);
        ((TabLayout) charts.findViewById(R.id.tabs)).getTabAt(1).select();
        idle();
        String[] periods = charts.getResources().getStringArray(R.array.array_chart);
        List<View> filter = shown(charts, R.id.layout_graph_filter);
        assertEquals(1, filter.size());
        assertTrue(texts(charts).contains(periods[0]));

        filter.get(0).performClick();
        idle();
        // array_chart[1] is picked from the popup, and the row then shows it in place of [0].
        clickRow(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), periods[1]);
        List<String> shown = texts(charts);
        assertTrue(shown.toString(), shown.contains(periods[1]));
        assertFalse(shown.contains(periods[0]));
    }

    /** Job 6: bone mass stepped down past its lowest value stays at 0.0 and is stored as 0.0, never below. */
    @Test
    public void boneMassStopsAtZero() throws Exception {
        MainActivity main = startMain();
        AddMeasureActivity add = openAdd(main);
        add.findViewById(R.id.btn_bone).performClick();
        // Thirty left taps would take the bone mass below zero. The wheel stops at 0.0 and 0 is
        // stored.
        tap(add, R.id.btn_wheel_left, 30);
        assertEquals("0.0", text(add, R.id.txt_wheel_value));
        add.onOptionsItemSelected(new RoboMenuItem(R.id.ic_confirm));
        idle();
        assertEquals(0f, DataProvider.getMeasures().get(0).getBonesMass(), 0.01f);
    }

    /** Job 6: a press on the step button that the system cancels (the finger moved on to scroll) changes no value. */
    @Test
    public void cancelledPressKeepsWeight() throws Exception {
        MainActivity main = startMain();
        AddMeasureActivity add = openAdd(main);
        View up = add.findViewById(R.id.btn_wheel_right);
        long t = SystemClock.uptimeMillis();
        // DOWN and then CANCEL at the same point 10 ms later make no click. The weight stays at
        // the 70.0 default and is stored as such.
        up.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1, 1, 0));
        up.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_CANCEL, 1, 1, 0));
        idle();
        assertEquals("70.0", text(add, R.id.txt_wheel_value));
        add.onOptionsItemSelected(new RoboMenuItem(R.id.ic_confirm));
        idle();
        assertEquals(70.0f, DataProvider.getMeasures().get(0).getBodyWeight(), 0.01f);
    }

    /* --- the app as a user drives it --- */

    private static boolean menuItem(MainActivity main, int id) {
        // If findItem finds no item with that id it returns null, and this call throws a
        // NullPointerException.
        return main.getToolbar().getMenu().findItem(id).isVisible();
    }

    private static AddMeasureActivity openAdd(MainActivity main) {
        // Taps the FAB and returns the AddMeasureActivity it starts.
        main.findViewById(R.id.fab).performClick();
        return next(main, AddMeasureActivity.class);
    }

    /** A measure with weight and bone mass, stored the way the add screen stores one. */
    private static void saveMeasure(float weight, float bones, long date) {
        // A bone mass of -1 stores a measure without one. The date is taken as given, so tests can
        // place rows in the past.
        Measure m = new Measure();
        m.setDate(date);
        m.setBodyWeight(weight);
        m.setBonesMass(bones);
        m.setUserId(DataProvider.getUser().getName());
        DataProvider.addMeasure(m);
        DataProvider.saveMeasure(m);
    }

    /**
     * The target goes into setCurrentValue. The created date, 100 days back, is earlier than any
     * measure these tests seed.
     */
    private static void saveGoal(float target, float start) {
        WeightGoal goal = new WeightGoal();
        goal.setUserId(DataProvider.getUser().getName());
        goal.setStartValue(start);
        goal.setCurrentValue(target);
        goal.setCreatedDate(System.currentTimeMillis() - 100 * DAY);
        DataProvider.saveGoal(goal);
    }

    /** Selects the Measures section's chart tab and returns its chart. */
    private static LineChart chartTab(MainActivity main) {
        // Returns null when no chart is shown, for example when chart_empty takes its place.
        main.getTabLayout().getTabAt(1).select();
        idle();
        List<View> charts = shown(main, R.id.chart);
        return charts.isEmpty() ? null : (LineChart) charts.get(0);
    }

    /**
     * Only the first data set is read.
     */
    private static LineDataSet dataSet(LineChart chart) {
        return (LineDataSet) chart.getData().getDataSetByIndex(0);
    }

    /** The measure values behind the chart's points, left to right. */
    private static List<Float> plotted(LineChart chart) {
        // Reads the Milestone attached to each entry, which is the measure's value rather than the
        // drawn y.
        List<Float> out = new ArrayList<>();
        for (Entry e : dataSet(chart).getValues()) {
            out.add(((Milestone) e.getData()).getValue());
        }
        return out;
    }

    private static List<String> limitLabels(LineChart chart) {
        List<String> out = new ArrayList<>();
        for (LimitLine l : chart.getAxisLeft().getLimitLines()) {
            out.add(l.getLabel());
        }
        return out;
    }

    /** Taps the chart's dates row; returns the range dialog's view. */
    private static View openRangeDialog(MainActivity main) {
        // Returns the decor view of the dialog fragment tagged ChangeGraphDatesDialog, failing if
        // that fragment is absent.
        shown(main, R.id.layout_graph_dates).get(0).performClick();
        idle();
        ChangeGraphDatesDialog dialog = (ChangeGraphDatesDialog) main.getSupportFragmentManager()
                .findFragmentByTag("ChangeGraphDatesDialog");
        assertNotNull(dialog);
        return dialog.getDialog().getWindow().getDecorView();
    }

    /** Picks a day in the open date picker (as a tap on that day does) and presses its OK key. */
    private static void pickDate(Activity activity, Calendar day) {
        // Looks the picker up in the activity's framework fragment manager. onDayOfMonthSelected
        // sets the day before OK hands it on.
        DatePickerDialog picker = (DatePickerDialog) activity.getFragmentManager()
                .findFragmentByTag("DatePickerDialog");
        assertNotNull(picker);
        picker.onDayOfMonthSelected(day.get(Calendar.YEAR), day.get(Calendar.MONTH),
                day.get(Calendar.DAY_OF_MONTH));
        picker.getDialog().getWindow().getDecorView()
                .findViewById(com.wdullaer.materialdatetimepicker.R.id.mdtp_ok).performClick();
        idle();
    }

    /** Sets the open time picker's dial (as dragging its hands does) and presses its OK key. */
    private static void pickTime(Activity activity, int hour, int minute) {
        TimePickerDialog picker = (TimePickerDialog) activity.getFragmentManager()
                .findFragmentByTag("TimePickerDialog");
        assertNotNull(picker);
        // setTime on the radial layout sets hour and minute, and OK then passes them to the
        // screen.
        View window = picker.getDialog().getWindow().getDecorView();
        ((RadialPickerLayout) window.findViewById(com.wdullaer.materialdatetimepicker.R.id.mdtp_time_picker))
                .setTime(new Timepoint(hour, minute));
        window.findViewById(com.wdullaer.materialdatetimepicker.R.id.mdtp_ok).performClick();
        idle();
    }

    /** A weight-only measure stored as above; returns it as read back (with its id). */
    private static Measure saveMeasure(float weight, long date) {
        // Finds the measure by its exact date. If two rows share that millisecond, the first one
        // listed is returned.
        saveMeasure(weight, -1f, date);
        for (Measure stored : DataProvider.getMeasures()) {
            if (stored.getDate() == date) {
                return stored;
            }
        }
        throw new AssertionError("not stored");
    }

    /** Job 11: one weight of 70 kg and a goal of 80 kg: the goal line lies above the point and inside the chart. */
    @Test
    public void goalLineAboveSingleMeasure() throws Exception {
        // One point at 70 and a goal of 80 from a start of 70. The goal limit line must lie above
        // the point and no higher than 115 on the left axis.
        Intent next = startSplash();
        saveMeasure(70f, -1f, System.currentTimeMillis());
        saveGoal(80f, 70f);
        MainActivity main = main(next);
        LineChart chart = chartTab(main);
        float point = dataSet(chart).getValues().get(0).getY();
        LimitLine goal = null;
        for (LimitLine line : chart.getAxisLeft().getLimitLines()) {
            // Keeps the last limit line whose label matches the goal text, or null if none does.
            goal = main.getString(R.string.txt_goal_with_value, "80.0 kg").equals(line.getLabel()) ? line : goal;
        }
        assertNotNull(goal);
        assertTrue(goal.getLimit() + " vs " + point, goal.getLimit() > point);
        assertTrue(goal.getLimit() + "", goal.getLimit() <= 115f);
    }

}
