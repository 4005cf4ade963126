/*
 * Drives the app through Robolectric from its main screen to check health records, their monthly
 * list, the per-sign bar chart, the health and body analysis screens, and the full-version gate
 * with its trial. Each test starts the main activity and, where it needs earlier data, seeds
 * records, measures and the profile through DataProvider. It then clicks views and toolbar items
 * and checks both the screen and what DataProvider and AppPreferences hold. Screens started from
 * the main activity are taken from its started intent and either opened with cover and closed with
 * uncover, or built alone. The trial tests share the last-open preference and move it back one day
 * to stand for a new day.
 */
package org.welletra.weightanalyzer.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.android.vending.billing.PlayBilling;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowAlertDialog;
import org.welletra.weightanalyzer.R;
import org.welletra.weightanalyzer.analytics.AppPreferences;
import org.welletra.weightanalyzer.data.DataProvider;
import org.welletra.weightanalyzer.model.HealthRecord;
import org.welletra.weightanalyzer.model.Measure;
import org.welletra.weightanalyzer.model.Measurement;
import org.welletra.weightanalyzer.model.UserProfile;
import org.welletra.weightanalyzer.ui.activities.AddHealthActivity;
import org.welletra.weightanalyzer.ui.activities.AddMeasureActivity;
import org.welletra.weightanalyzer.ui.activities.AnalysisActivity;
import org.welletra.weightanalyzer.ui.activities.FullVersionActivity;
import org.welletra.weightanalyzer.ui.activities.HealthAnalysisActivity;
import org.welletra.weightanalyzer.ui.activities.MainActivity;
import org.welletra.weightanalyzer.utils.EnumLookup;
import org.welletra.weightanalyzer.utils.EnumLookup.ActivityLevel;
import org.welletra.weightanalyzer.utils.EnumLookup.BodyType;
import org.welletra.weightanalyzer.utils.EnumLookup.PurchaseState;
import org.welletra.weightanalyzer.utils.EnumLookup.VitalSign;

/**
 * Jobs 13-17 of ref/jobs.md (health records, history, chart, health analysis, body analysis) and
 * the full-version lock with its trial (§B), driven from the program's start.
 */
public class HealthAnalysisTest extends AppDriver {

    // ---- job 13: record vitals

    @Test
    public void job13_recordVitalsFromHealthFab() throws Exception {
        MainActivity main = startMain();
        openSection(main, R.id.nav_menu_my_health);
        main.findViewById(R.id.fab).performClick();
        // Once tapped, the FAB is disabled while the add screen is open. The check further down
        // needs it enabled again after the save.
        assertFalse(main.findViewById(R.id.fab).isEnabled());
        AddHealthActivity add = cover(AddHealthActivity.class, started(main));

        // Temperature starts checked at 36.6; pulse is checked and stepped up once.
        add.findViewById(R.id.btn_pulse).performClick();
        // Checking pulse puts it on the first wheel. One right tap must raise it by exactly one
        // above the wheel's starting value, which the assertion computes as ranges[0] + ranges[2].
        tap(add.findViewById(R.id.wheel_add_measure_1), R.id.btn_wheel_right, 1);
        // Blood pressure: the second wheel (diastolic) shows up; it is stepped down once.
        add.findViewById(R.id.btn_bp).performClick();
        // Only blood pressure uses the second wheel, so checking it must make that layout visible
        // before its wheel can be tapped.
        assertEquals(View.VISIBLE, add.findViewById(R.id.layout_add_measure_2).getVisibility());
        tap(add.findViewById(R.id.wheel_add_measure_2), R.id.btn_wheel_left, 1);
        // Confirm is sent through onOptionsItemSelected with a fake menu item, the same entry
        // point a toolbar tap reaches.
        add.onOptionsItemSelected(new RoboMenuItem(R.id.ic_confirm));
        uncover(add);

        // Exactly one record must be stored, whatever was checked or left out.
        List<HealthRecord> stored = DataProvider.getHealth();
        assertEquals(1, stored.size());
        HealthRecord record = stored.get(0);
        assertEquals(36.6f, record.getTemperature(), 0.01f);
        int[] pulse = HealthRecord.getRanges(VitalSign.Pulse);
        assertEquals(pulse[0] + pulse[2] + 1, record.getPulse());
        // Sugar was never checked, so it is stored as -1, the value used here for a sign with no
        // reading.
        assertEquals(-1f, record.getSugar(), 0f);
        int[] systolic = HealthRecord.getRanges(VitalSign.SystolicBP);
        int[] diastolic = HealthRecord.getRanges(VitalSign.DiastolicBP);
        // Systolic was not stepped, so it keeps its start, systolic[0] + systolic[2]. Diastolic
        // had one left tap, so it is one below its own start.
        assertEquals(systolic[0] + systolic[2], record.getSystolicBp());
        assertEquals(diastolic[0] + diastolic[2] - 1, record.getDiastolicBp());
        // The temperature is also copied onto the user as the last temperature.
        assertEquals(36.6f, DataProvider.getUser().getLastTemperature(), 0.01f);

        // Back on the health section, which heard of it: the empty text gives way to the list.
        assertTrue(main.findViewById(R.id.fab).isEnabled());
        // The adapter counts one month header plus one row per record, so a single record this
        // month gives 2 items.
        assertEquals(View.GONE, main.findViewById(R.id.layout_main_empty_list).getVisibility());
        assertEquals(2, healthList(main).getAdapter().getItemCount()); // month header + row
    }

    // Job 13: blood pressure checked, then removed -- neither half of the pressure is stored.
    @Test
    public void job13_removedPressureStoresNeitherHalf() throws Exception {
        MainActivity main = startMain();
        openSection(main, R.id.nav_menu_my_health);
        main.findViewById(R.id.fab).performClick();
        AddHealthActivity add = cover(AddHealthActivity.class, started(main));
        add.findViewById(R.id.btn_bp).performClick();
        // Remove right after checking blood pressure drops the whole pair, so systolic and
        // diastolic are both stored as -1.
        add.findViewById(R.id.btn_remove).performClick();
        add.onOptionsItemSelected(new RoboMenuItem(R.id.ic_confirm));
        uncover(add);
        HealthRecord record = DataProvider.getHealth().get(0);
        assertEquals(-1, record.getSystolicBp());
        assertEquals(-1, record.getDiastolicBp());
    }

    // ---- job 14: history by month, edit and delete from a row

    @Test
    public void job14_historyByMonthEditAndDelete() throws Exception {
        MainActivity main = startMain();
        long now = System.currentTimeMillis();
        // Records 40 days apart always fall in different calendar months, because no month is
        // longer than 31 days. That gives two headers and two rows, 4 items.
        seedHealth(now - 40 * DAY, 36.9f, 70, -1);
        seedHealth(now, 36.5f, 60, -1);
        openSection(main, R.id.nav_menu_my_health);

        RecyclerView list = healthList(main);
        assertEquals(4, list.getAdapter().getItemCount()); // two months, one row each

        // Edit the newest row: the add screen opens with its record, which keeps its id.
        rows(list).get(0).performClick();
        // Row 0 is the newest record (pulse 60), so the list runs newest first. The record reaches
        // the add screen as the Serializable extra "data".
        Intent edit = started(main);
        assertEquals(AddHealthActivity.class.getName(), edit.getComponent().getClassName());
        HealthRecord editing = (HealthRecord) edit.getSerializableExtra("data");
        assertEquals(60, editing.getPulse());
        AddHealthActivity add = cover(AddHealthActivity.class, edit);
        add.findViewById(R.id.btn_pulse).performClick();
        tap(add.findViewById(R.id.wheel_add_measure_1), R.id.btn_wheel_right, 1);
        add.onOptionsItemSelected(new RoboMenuItem(R.id.ic_confirm));
        uncover(add);
        List<HealthRecord> stored = DataProvider.getHealth();
        assertEquals(2, stored.size());
        // The record's name serves as its id. Editing keeps it, so there are still 2 records, and
        // the edited one now has pulse 61 (60 plus one tap).
        assertEquals(61, findById(stored, editing.getName()).getPulse());

        // Delete the older row from its remove icon: no confirmation.
        list = healthList(main);
        // The list is fetched and laid out again after the edit before its rows are used. Index 1
        // is the older record.
        View older = rows(list).get(1);
        older.findViewById(R.id.listitem_health_item_remove).performClick();
        // Without idle, the removal has not gone through when DataProvider is read. The list then
        // drops to one header and one row, 2 items.
        idle();
        stored = DataProvider.getHealth();
        assertEquals(1, stored.size());
        assertEquals(editing.getName(), stored.get(0).getName());
        assertEquals(2, healthList(main).getAdapter().getItemCount());
    }

    // Job 14: a record without a temperature is edited (pulse only); it stays without one.
    @Test
    public void job14_editKeepsAMissingTemperatureMissing() throws Exception {
        MainActivity main = startMain();
        // A temperature of -1 seeds a record that has no temperature.
        seedHealth(System.currentTimeMillis(), -1f, 60, -1);
        openSection(main, R.id.nav_menu_my_health);
        rows(healthList(main)).get(0).performClick();
        Intent edit = started(main, AddHealthActivity.class);
        HealthRecord editing = (HealthRecord) edit.getSerializableExtra("data");
        AddHealthActivity add = cover(AddHealthActivity.class, edit);
        // A missing temperature leaves its check box INVISIBLE on the edit screen. After a
        // pulse-only edit the stored temperature must still be -1.
        assertEquals(View.INVISIBLE, add.findViewById(R.id.check_temperature).getVisibility());
        add.findViewById(R.id.btn_pulse).performClick();
        tap(add.findViewById(R.id.wheel_add_measure_1), R.id.btn_wheel_right, 1);
        add.onOptionsItemSelected(new RoboMenuItem(R.id.ic_confirm));
        uncover(add);

        HealthRecord saved = findById(DataProvider.getHealth(), editing.getName());
        assertEquals(61, saved.getPulse());
        assertEquals(-1f, saved.getTemperature(), 0f);
    }

    // ---- job 15: chart per vital sign

    @Test
    public void job15_chartShowsTheVitalSignChosenInTheParameterPopup() throws Exception {
        MainActivity main = startMain();
        long now = System.currentTimeMillis();
        // The older record has a temperature and pulse 72, the newer one only pulse 64. So the
        // temperature chart draws one bar and the pulse chart two, oldest first.
        seedHealth(now - 60 * 1000, 36.8f, 72, -1);
        seedHealth(now, -1f, 64, -1);
        openSection(main, R.id.nav_menu_my_health);
        ViewPager pager = main.findViewById(R.id.container);
        // Page 1 of the section's pager holds the chart.
        pager.setCurrentItem(1);
        idle();

        // Temperature first: only the record that has one is drawn.
        assertEquals("Temperature, °C", text(main, R.id.txt_health_graph_parametr));
        // Temperature is the first sign shown, and records without one are left out of its bars.
        assertEquals(1, bars(main).size());

        main.findViewById(R.id.btn_health_graph_parametr).performClick();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertNotNull(popup);
        RecyclerView choices = (RecyclerView) popup.getContentView();
        // The popup list is laid out so its rows exist as children. The row at
        // VitalSign.Pulse.ordinal() is taken as the pulse choice, which ties the popup's order to
        // the enum order.
        laidOut(choices);
        choices.getChildAt(VitalSign.Pulse.ordinal()).performClick();
        idle();

        // Choosing a sign closes the popup and switches both the label and the bars.
        assertFalse(popup.isShowing());
        assertEquals("Pulse, bpm", text(main, R.id.txt_health_graph_parametr));
        List<BarEntry> bars = bars(main);
        assertEquals(2, bars.size());
        assertEquals(72f, ((Measurement) bars.get(0).getData()).getValue(), 0f);
        assertEquals(64f, ((Measurement) bars.get(1).getData()).getValue(), 0f);
    }

    /** Job 15, a range with no records: the chart gives way to the empty text. */
    @Test
    public void job15_rangeWithoutRecordsEmptiesTheChart() throws Exception {
        // The range is set to the last 30 days before the main screen starts, so a record 20 days
        // old is inside it and is drawn as one bar.
        AppPreferences.getInstance().setGraphType(EnumLookup.DateRange.Last30Days);
        MainActivity main = startMain();
        seedHealth(System.currentTimeMillis() - 20 * DAY, 36.8f, 72, -1);
        openSection(main, R.id.nav_menu_my_health);
        ((ViewPager) main.findViewById(R.id.container)).setCurrentItem(1);
        idle();
        assertEquals(1, bars(main).size());

        shown(main, R.id.layout_graph_dates).get(0).performClick();
        idle();
        View dialog = ((DialogFragment) main.getSupportFragmentManager()
                .findFragmentByTag("ChangeGraphDatesDialog")).getDialog().getWindow().getDecorView();
        // radio_date_4 is Last7Days, as the preference check below confirms. With that range the
        // 20-day-old record falls out and no bars remain.
        dialog.findViewById(R.id.radio_date_4).performClick();
        dialog.findViewById(R.id.btn_change).performClick();
        idle();
        assertEquals(EnumLookup.DateRange.Last7Days, AppPreferences.getInstance().getGraphType());
        assertEquals(1, shown(main, R.id.chart_empty).size());
        // No BarChart may be found in the window at all: the empty text replaces it rather than an
        // empty chart.
        assertTrue(views(main.getWindow().getDecorView(), BarChart.class, true).isEmpty());
    }

    // ---- job 16: health analysis

    @Test
    public void job16_healthAnalysisShowsValuesMinAndMax() throws Exception {
        MainActivity main = startMain();
        long now = System.currentTimeMillis();
        // Three records on three days. seedHealth sets diastolic to systolic minus 40, so the
        // pressures read 120/80, 140/100 and 110/70.
        seedHealth(now - 2 * DAY, 36.6f, 80, 120);
        seedHealth(now - DAY, 37.4f, 60, 140);
        seedHealth(now, 36.2f, 70, 110);
        // A filled profile and one measure are needed to get past the profile and measure gates
        // checked in a later test.
        fillProfile();
        seedMeasure(80f, -1f);
        openSection(main, R.id.nav_menu_my_health);

        openAnalysis(main);
        // Try on the full-version dialog lets a user without the full version through on a trial
        // day.
        fullVersionDialog(main).getDialog().findViewById(R.id.btn_try).performClick();
        idle();
        HealthAnalysisActivity analysis = build(HealthAnalysisActivity.class, started(main));

        // one page per recorded sign (no sugar or cholesterol here), then minimum and maximum
        List<String> values = pageTexts(analysis, R.id.listitem_analysis_viewpager);
        // There are three pages each: temperature, pulse, pressure. The value pages show the
        // newest record (36.2, 110/70), while min and max go over all three records: 36.2 to 37.4,
        // 60 to 80, 110 to 140.
        List<String> min = pageTexts(analysis, R.id.listitem_analysis_min_value_viewpager);
        List<String> max = pageTexts(analysis, R.id.listitem_analysis_max_value_viewpager);
        assertEquals(3, values.size());
        assertTrue(values.get(0), values.get(0).contains("36.2"));
        assertTrue(values.get(2), values.get(2).contains("110/70"));
        assertEquals(3, min.size());
        assertTrue(min.get(0), min.get(0).contains("36.2"));
        assertTrue(max.get(0), max.get(0).contains("37.4"));
        assertTrue(min.get(1), min.get(1).contains("60"));
        assertTrue(max.get(1), max.get(1).contains("80"));
        assertTrue(min.get(2), min.get(2).contains("110"));
        assertTrue(max.get(2), max.get(2).contains("140"));
    }

    // ---- job 17: body analysis

    @Test
    public void job17_bodyAnalysisShowsFiguresAndSavesChoices() throws Exception {
        MainActivity main = startMain();
        fillProfile();
        // Weight 81 and waist 90, with the height of 180 set by fillProfile.
        seedMeasure(81f, 90f);

        openAnalysis(main);
        fullVersionDialog(main).getDialog().findViewById(R.id.btn_try).performClick();
        idle();
        Intent open = started(main);
        assertEquals(AnalysisActivity.class.getName(), open.getComponent().getClassName());
        AnalysisActivity analysis = build(AnalysisActivity.class, open);

        // BMI is 81 / (1.80 × 1.80) = 81 / 3.24 = 25.0, shown with one decimal.
        assertEquals("25.0", text(analysis, R.id.listitem_analysis_bmi_value)); // 81 / 1.8²
        assertFalse(text(analysis, R.id.listitem_analysis_bmr_value).isEmpty());
        assertFalse(text(analysis, R.id.listitem_analysis_day_calories).isEmpty());
        assertFalse(text(analysis, R.id.listitem_analysis_waist_value).isEmpty());
        // Only the digits are compared, so units or separators around the figure do not matter: 81
        // × 1000 / 180 = 450.
        assertEquals("450", digits(text(analysis, R.id.listitem_analysis_catle_index_value))); // 81000 / 180
        // No goal was seeded, so the goal-unavailable text is visible.
        assertEquals(View.VISIBLE, analysis.findViewById(R.id.listitem_analysis_goal_unavailable).getVisibility());
        List<String> values = pageTexts(analysis, R.id.listitem_analysis_viewpager);
        // One value page for each recorded parameter: weight and waist.
        assertEquals(2, values.size()); // weight and waist
        assertTrue(values.get(0), values.get(0).contains("81.0"));
        assertEquals(8, pageTexts(analysis, R.id.listitem_analysis_graph_viewpager).size()); // trends

        // Activity level and body type change on screen and in the users table.
        String calories = text(analysis, R.id.listitem_analysis_day_calories);
        // activity_4 sets ActivityLevel.VeryHigh on the stored user at once, and the daily
        // calories text must change with it.
        analysis.findViewById(R.id.listitem_analysis_day_calories_activity_4).performClick();
        assertEquals(ActivityLevel.VeryHigh, DataProvider.getUser().getPhysicalActivityType());
        assertFalse(calories.equals(text(analysis, R.id.listitem_analysis_day_calories)));
        BodyType before = DataProvider.getUser().getBodyType();
        // The right arrow moves the body type one step up the enum. The label is read from
        // array_body_type at the new ordinal, and the index figure stays 450.
        analysis.findViewById(R.id.listitem_analysis_catle_index_body_type_right).performClick();
        BodyType after = DataProvider.getUser().getBodyType();
        assertEquals(before.ordinal() + 1, after.ordinal());
        assertEquals(analysisLabel(after), text(analysis, R.id.listitem_analysis_catle_index_body_type));
        assertEquals("450", digits(text(analysis, R.id.listitem_analysis_catle_index_value))); // 81000 / 180
    }

    // ---- the gates of the analysis item, in order

    @Test
    public void analysisGates_fullVersionThenProfileThenMeasure() throws Exception {
        // Gates run in order: full-version dialog, then profile, then measure. Each passes only
        // once the one before it does.
        MainActivity main = startMain();

        // A new user, free, no profile, no measure: (1) FullVersionDialog comes first; Try goes on
        // to (2) the profile check, whose OK opens the profile to fill in and save.
        openAnalysis(main);
        fullVersionDialog(main).getDialog().findViewById(R.id.btn_try).performClick();
        idle();
        AlertDialog profile = ShadowAlertDialog.getLatestAlertDialog();
        // The profile gate is an AlertDialog carrying msg_analysis_data_profile. Its positive
        // button opens the profile fragment.
        assertEquals(main.getString(R.string.msg_analysis_data_profile), shadowOf(profile).getMessage().toString());
        profile.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertNotNull(main.getStorage().getProfileFragment());
        // Saving the profile marks the user initialised (getInit true), after which the profile
        // gate no longer stops the analysis.
        tapMenu(main, R.id.ic_profile_save);
        assertTrue(DataProvider.getUser().getInit());

        // (3) profile filled, still no measure: the measure dialog, whose OK opens the add screen.
        openSection(main, R.id.nav_menu_my_measures);
        // The measures section is opened first because tapMenu asserts the analysis item is
        // visible there. The reset makes getLatestAlertDialog return only the dialog from this
        // second attempt.
        ShadowAlertDialog.reset();
        openAnalysis(main);
        fullVersionDialog(main).getDialog().findViewById(R.id.btn_try).performClick();
        idle();
        AlertDialog measure = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(main.getString(R.string.msg_analysis_data_measure), shadowOf(measure).getMessage().toString());
        // Started intents are cleared so the intent checked below comes from the measure dialog's
        // OK tap.
        clearStarted(main);
        measure.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(AddMeasureActivity.class.getName(), started(main).getComponent().getClassName());
    }

    // ---- the lock: FullVersionDialog while not Full; buying asks the store

    @Test
    public void lock_buyAsksTheStoreAndOnlyAPaidAnswerUnlocks() throws Exception {
        MainActivity main = startMain();
        fillProfile();
        seedMeasure(80f, -1f);

        openAnalysis(main);
        // Buy starts FullVersionActivity instead of the analysis.
        fullVersionDialog(main).getDialog().findViewById(R.id.btn_buy).performClick();
        idle();
        Intent buy = started(main);
        assertEquals(FullVersionActivity.class.getName(), buy.getComponent().getClassName());
        FullVersionActivity store = build(FullVersionActivity.class, buy);

        // The store answers unpaid: nothing changes, the lock stays.
        store.findViewById(R.id.btn_buy).performClick();
        // While the state is not Full, opening the analysis shows the dialog again; it is
        // dismissed before the paid attempt.
        assertTrue(AppPreferences.getInstance().getFullType() != PurchaseState.Full);
        openAnalysis(main);
        assertNotNull(fullVersionDialog(main));
        fullVersionDialog(main).dismiss();
        idle();

        // Paid: the full version is on, and the analysis opens without the dialog or a trial day.
        PlayBilling.setPaidForTest(true);
        // With the paid answer switched on, the same Buy button turns the purchase state to Full.
        store.findViewById(R.id.btn_buy).performClick();
        assertEquals(PurchaseState.Full, AppPreferences.getInstance().getFullType());
        clearStarted(main);
        openAnalysis(main);
        // In the full version no FullVersionDialog fragment is added, so the lookup returns null
        // and the analysis is started directly.
        assertNull(fullVersionDialog(main));
        AnalysisActivity analysis = build(AnalysisActivity.class, started(main));
        assertNotNull(analysis);
        // The last-open time stays 0: opening in the full version records no trial day.
        assertEquals(0L, AppPreferences.getInstance().getLastOpenAnalysis());
    }

    // ---- the trial: 3 days, one spent per new day the analysis opens; at 0 only Buy

    @Test
    public void trial_countsDownPerNewDayAndEndsWithBuyOnly() throws Exception {
        MainActivity main = startMain();
        fillProfile();
        seedMeasure(80f, -1f);

        // The dialog shows "3 d" with three days left. Opening on the first day does not lower the
        // count.
        assertEquals("3 d", openTrialDialog(main));
        tryAnalysis(main);
        assertEquals(3, AppPreferences.getInstance().getTrialDays());

        // the same day again: nothing spent
        assertEquals("3 d", openTrialDialog(main));
        tryAnalysis(main);
        assertEquals(3, AppPreferences.getInstance().getTrialDays());

        // next day: the dialog counts the new day, opening spends it
        lastOpenYesterday();
        // lastOpenYesterday puts the last open on the previous day. The dialog already shows one
        // day fewer before Try is tapped, and Try stores that lower count.
        assertEquals("2 d", openTrialDialog(main));
        tryAnalysis(main);
        assertEquals(2, AppPreferences.getInstance().getTrialDays());

        lastOpenYesterday();
        assertEquals("1 d", openTrialDialog(main));
        tryAnalysis(main);
        assertEquals(1, AppPreferences.getInstance().getTrialDays());

        // the last day is spent: no Try, no days, only Buy
        lastOpenYesterday();
        // With one day left and a new day, nothing is left. Try and the days row are hidden, and
        // only Buy is visible.
        openAnalysis(main);
        android.app.Dialog dialog = fullVersionDialog(main).getDialog();
        assertEquals(View.GONE, dialog.findViewById(R.id.btn_try).getVisibility());
        assertEquals(View.GONE, dialog.findViewById(R.id.layout_full_dialog_trial).getVisibility());
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.btn_buy).getVisibility());
        // cancelling it opens nothing
        clearStarted(main);
        // Cancelling must start no activity, so the next started activity is null.
        dialog.cancel();
        idle();
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    // ---- helpers

    private String openTrialDialog(MainActivity main) {
        // Asserts Try is visible, so it only fits dialogs that still offer a trial. Returns the
        // trial-days text.
        openAnalysis(main);
        android.app.Dialog dialog = fullVersionDialog(main).getDialog();
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.btn_try).getVisibility());
        return ((TextView) dialog.findViewById(R.id.txt_full_dialog_trial_days)).getText().toString();
    }

    /**
     * Taps Try and runs the started AnalysisActivity through setup and destroy, so each call
     * stands for one full open of the analysis.
     */
    private void tryAnalysis(MainActivity main) {
        clearStarted(main);
        fullVersionDialog(main).getDialog().findViewById(R.id.btn_try).performClick();
        idle();
        Robolectric.buildActivity(AnalysisActivity.class, started(main)).setup().destroy();
    }

    private static void openAnalysis(MainActivity main) {
        tapMenu(main, R.id.ic_data_analysis);
    }

    /** Taps an item of the toolbar, which the current section must show. */
    private static void tapMenu(MainActivity main, int id) {
        // Asserting visibility first makes a tap on an item that the current section hides fail
        // the test. The item is then handed straight to onOptionsItemSelected, and idle lets
        // posted work run.
        android.view.MenuItem item = main.getToolbar().getMenu().findItem(id);
        assertTrue(item.isVisible());
        main.onOptionsItemSelected(item);
        idle();
    }

    /**
     * Writes the "last_open_analysis" key with commit, which stores it synchronously, so the next
     * open reads the previous day.
     */
    private static void lastOpenYesterday() {
        prefs().edit().putLong("last_open_analysis", dayBefore(System.currentTimeMillis())).commit();
    }

    /**
     * Returns null when no fragment carries that tag. Callers use this to tell the locked path
     * from the unlocked one.
     */
    private static DialogFragment fullVersionDialog(MainActivity main) {
        return (DialogFragment) main.getSupportFragmentManager().findFragmentByTag("FullVersionDialog");
    }

    /**
     * Removes every character that is not a digit, so "450 kg" or "450,0" style text compares by
     * its digits alone.
     */
    private static String digits(String s) {
        return s.replaceAll("[^0-9]", "");
    }

    private static RecyclerView healthList(MainActivity main) {
        // Laid out before returning, so its rows exist as children for rows() and for clicks.
        RecyclerView list = main.getStorage().getMyHealthFragment().getView().findViewById(R.id.recyclerView);
        laidOut(list);
        return list;
    }

    /** The record rows of the health list (headers left out), top to bottom. */
    private static List<View> rows(RecyclerView list) {
        // Only children holding a remove icon are records, since month headers lack it. Only the
        // children currently laid out are seen.
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View child = list.getChildAt(i);
            if (child.findViewById(R.id.listitem_health_item_remove) != null) {
                rows.add(child);
            }
        }
        return rows;
    }

    private static List<BarEntry> bars(MainActivity main) {
        // Walks up from the parameter button until an ancestor holds a BarChart, which finds the
        // chart on the same page. A chart without data gives an empty list.
        ViewGroup page = (ViewGroup) main.findViewById(R.id.btn_health_graph_parametr).getParent();
        while (first(page, BarChart.class) == null) {
            page = (ViewGroup) page.getParent();
        }
        BarChart chart = first(page, BarChart.class);
        return chart.getData() == null ? new ArrayList<>() : ((BarDataSet) chart.getData().getDataSetByIndex(0)).getValues();
    }

    /** The texts on every page of a pager, page by page, as the user swipes through them. */
    private static List<String> pageTexts(android.app.Activity activity, int pagerId) {
        // For each index the pager moves without animation, then is idled and laid out. Only the
        // child whose left edge equals the pager's scroll offset, the page in view, is read, with
        // its texts joined by spaces.
        ViewPager pager = activity.findViewById(pagerId);
        List<String> pages = new ArrayList<>();
        for (int i = 0; i < pager.getAdapter().getCount(); i++) {
            pager.setCurrentItem(i, false);
            idle();
            laidOut(activity.getWindow().getDecorView());
            for (int c = 0; c < pager.getChildCount(); c++) {
                View page = pager.getChildAt(c);
                if (page.getLeft() == pager.getScrollX()) {
                    pages.add(String.join(" ", texts(page)));
                }
            }
        }
        return pages;
    }

    /**
     * Matches on the record name, used as its id. An absent id fails the test with an
     * AssertionError.
     */
    private static HealthRecord findById(List<HealthRecord> records, String id) {
        for (HealthRecord r : records) {
            if (r.getName().equals(id)) {
                return r;
            }
        }
        throw new AssertionError("no record " + id);
    }

    /**
     * Reads array_body_type at the enum ordinal, so the label test relies on that array following
     * BodyType's order.
     */
    private static String analysisLabel(BodyType type) {
        return RuntimeEnvironment.getApplication().getResources().getStringArray(R.array.array_body_type)[type.ordinal()];
    }

    // Data the user entered before (the first run has created the user).

    private static UserProfile user() {
        // DataProvider's current user, whose name the seeded rows take as their user id.
        return DataProvider.getUser();
    }

    /**
     * Diastolic is systolic minus 40, or -1 when systolic is -1. For example, 120 gives 120/80.
     * Sugar is not set here.
     */
    private static void seedHealth(long date, float temperature, int pulse, int systolic) {
        HealthRecord record = new HealthRecord();
        record.setUserId(user().getName());
        record.setCreatedDate(date);
        record.setTemperature(temperature);
        record.setPulse(pulse);
        record.setSystolicBp(systolic);
        record.setDiastolicBp(systolic == -1 ? -1 : systolic - 40);
        DataProvider.saveHealth(record);
    }

    /**
     * Dated now. A waist of -1 means the measure has no waist value.
     */
    private static void seedMeasure(float weight, float waist) {
        Measure measure = new Measure();
        measure.setUserId(user().getName());
        measure.setDate(System.currentTimeMillis());
        measure.setBodyWeight(weight);
        measure.setWaistCircumference(waist);
        DataProvider.saveMeasure(measure);
    }

    /**
     * Age 30 and height 180 are written back to the user through updateUserActive.
     */
    private static void fillProfile() {
        UserProfile user = user();
        user.setAge(30);
        user.setHeight(180);
        DataProvider.updateUserActive(user);
    }
}
