/*
 * Exercises the water diary through Robolectric, starting each time from the main screen's water
 * tab and acting only through clicks, menu items and the date and time picker callbacks. After
 * each action the tests read the stored entries back through DataProvider and compare them with
 * the user profile's glass size and daily bounds. Two pieces of state are shared: the DataProvider
 * store and PlayBilling's static paid flag. Tests that unlock the full version set that flag
 * before tapping buy. The static helpers at the end open screens, fetch history pages from a tab
 * descriptor array, and format millilitres the way the screen shows them.
 */
package org.welletra.weightanalyzer.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;

import com.android.vending.billing.PlayBilling;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.BarDataSet;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Arrays;
import org.junit.Test;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowAlertDialog;
import org.welletra.weightanalyzer.R;
import org.welletra.weightanalyzer.data.DataProvider;
import org.welletra.weightanalyzer.entries.WaterEntry;
import org.welletra.weightanalyzer.model.UserProfile;
import org.welletra.weightanalyzer.ui.activities.FoodAnalizeActivity;
import org.welletra.weightanalyzer.ui.activities.FoodNewIntakeActivity;
import org.welletra.weightanalyzer.ui.activities.FullVersionActivity;
import org.welletra.weightanalyzer.ui.activities.MainActivity;
import org.welletra.weightanalyzer.ui.activities.SleepAddActivity;
import org.welletra.weightanalyzer.ui.activities.SleepAnalizeActivity;
import org.welletra.weightanalyzer.ui.activities.WaterAddActivity;
import org.welletra.weightanalyzer.ui.activities.WaterAnalizeActivity;
import org.welletra.weightanalyzer.ui.activities.WaterSettingsActivity;
import org.welletra.weightanalyzer.ui.fragments.FoodAnalizeFragment;
import org.welletra.weightanalyzer.ui.fragments.SleepsAnalizeFragment;
import org.welletra.weightanalyzer.ui.fragments.SleepsChartFragment;
import org.welletra.weightanalyzer.ui.fragments.WatersAnalizeFragment;
import org.welletra.weightanalyzer.ui.fragments.WatersChartFragment;
import org.welletra.weightanalyzer.ui.fragments.WatersListFragment;
import org.welletra.weightanalyzer.utils.EnumLookup;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.charts.PieChart;

/** Jobs 28-32 (water diary), driven from the program's start: drawer → diary → water tab. */
public class WaterTest extends AppDriver {

    /** Job 28: a tap on the glass adds one glass for the current user; the screen counts it. */
    @Test
    public void quickAddGlass() throws Exception {
        // Every test starts here, so each one begins on the water tab of a freshly opened main
        // screen.
        MainActivity main = openWaterDiary();
        main.findViewById(R.id.waterView).performClick();
        // The test waits with idle() before reading back, so the assertions see the state after
        // the click has been handled.
        idle();
        UserProfile user = DataProvider.getUser();
        List<WaterEntry> water = DataProvider.getWater(true);
        assertEquals(1, water.size());
        // One tap stores exactly the profile's glass size; no amount is picked anywhere.
        assertEquals(user.getWaterForClick(), water.get(0).getValue());
        // Entries are tied to the user by the profile's name, not by a separate id.
        assertEquals(user.getName(), water.get(0).getUserId());
        String left = text(main, R.id.txt_water_lost);
        // The remaining-amount text must include minimum minus one glass. For example, a 2000 ml
        // minimum and a 250 ml glass must show 1750.
        assertTrue(left, left.contains("" + (user.getWaterMinimum() - user.getWaterForClick())));
    }

    /** Job 29: water FAB → add screen, one step up on the amount wheel, confirm. */
    @Test
    public void logDrink() throws Exception {
        WaterAddActivity add = openWaterAdd(openWaterDiary());
        // One tap on the wheel's right button raises the amount by 10 ml from the glass size, as
        // the last assertion expects.
        tap(add, R.id.btn_wheel_right, 1);
        // Confirm is sent through onOptionsItemSelected with a RoboMenuItem, just as the toolbar
        // action would be.
        add.onOptionsItemSelected(new RoboMenuItem(R.id.ic_confirm));
        assertTrue(add.isFinishing());
        List<WaterEntry> water = DataProvider.getWater(true);
        assertEquals(1, water.size());
        // No drink row was tapped, so the default type must be plain water.
        assertEquals(EnumLookup.DrinkType.Water, water.get(0).getDrinkType());
        assertEquals(DataProvider.getUser().getWaterForClick() + 10, water.get(0).getValue());
    }

    /** Job 29: the date picker is followed by the time picker; the entry gets that moment. */
    @Test
    public void drinkDateAndTime() throws Exception {
        WaterAddActivity add = openWaterAdd(openWaterDiary());
        add.findViewById(R.id.layout_add_water_add_date).performClick();
        // The picker is a dialog fragment, so pending transactions are run before
        // findFragmentByTag can see it.
        add.getFragmentManager().executePendingTransactions();
        com.wdullaer.materialdatetimepicker.date.DatePickerDialog date =
                (com.wdullaer.materialdatetimepicker.date.DatePickerDialog)
                        add.getFragmentManager().findFragmentByTag("DatePickerDialog");
        assertNotNull(date);
        // The listener is called directly, as the dialog's OK would call it; months are
        // zero-based, so Calendar.JANUARY is 0.
        add.onDateSet(date, 2026, Calendar.JANUARY, 5);
        // Setting the date must itself open the time picker, which is committed the same way
        // before it is looked up.
        add.getFragmentManager().executePendingTransactions();
        com.wdullaer.materialdatetimepicker.time.TimePickerDialog time =
                (com.wdullaer.materialdatetimepicker.time.TimePickerDialog)
                        add.getFragmentManager().findFragmentByTag("TimePickerDialog");
        assertNotNull(time);
        add.onTimeSet(time, 8, 30, 0);
        add.onOptionsItemSelected(new RoboMenuItem(R.id.ic_confirm));
        // The expected millis come from the default time zone with seconds and millis at zero. The
        // stored date must match exactly, so no part of the current clock may leak into it.
        assertEquals(new GregorianCalendar(2026, Calendar.JANUARY, 5, 8, 30).getTimeInMillis(),
                DataProvider.getWater(true).get(0).getCreatedDate());
    }

    /** Job 29: drinks other than water are locked; once bought, milk counts 80 % of its amount. */
    @Test
    public void drinkTypesLockedUntilBought() throws Exception {
        MainActivity main = openWaterDiary();
        WaterAddActivity add = openWaterAdd(main);
        // Adapter position 2 of the drink grid is milk, as the later type assertion confirms.
        View milk = drinkRow(add, 2);
        assertEquals(View.VISIBLE, milk.findViewById(R.id.img_water_lock).getVisibility());
        milk.performClick();
        assertEquals(add.getString(R.string.msg_water_types_unavailable), dialogMessage());
        // Confirming the lock dialog is what leads on to the purchase screen.
        confirmDialog();
        FullVersionActivity full = next(add, FullVersionActivity.class);
        // The paid flag must be set before buy is tapped, because purchase() only returns the
        // flag; without this step the purchase answers unpaid.
        PlayBilling.setPaidForTest(true);
        full.findViewById(R.id.btn_buy).performClick();

        // A fresh add screen is opened so the lock is evaluated after the purchase.
        add = openWaterAdd(main);
        milk = drinkRow(add, 2);
        // An unlocked row hides its lock with INVISIBLE, not GONE.
        assertEquals(View.INVISIBLE, milk.findViewById(R.id.img_water_lock).getVisibility());
        milk.performClick();
        add.onOptionsItemSelected(new RoboMenuItem(R.id.ic_confirm));
        WaterEntry entry = DataProvider.getWater(true).get(0);
        assertEquals(EnumLookup.DrinkType.Milk, entry.getDrinkType());
        assertEquals(DataProvider.getUser().getWaterForClick(), entry.getDrinkValue());
        // drinkValue keeps the full amount, while value keeps the water counted, with integer
        // truncation: a 250 ml glass gives 200, and 255 would give 204.
        assertEquals(DataProvider.getUser().getWaterForClick() * 80 / 100, entry.getValue());
    }

    /** Job 30: today's range, the weather bonus raising it, its lock by today's first entry, and the facts. */
    @Test
    public void dailyProgressAndBonuses() throws Exception {
        MainActivity main = openWaterDiary();
        UserProfile user = DataProvider.getUser();
        // Bounds are compared as formatted litres, so the test uses the same txt_liter pattern as
        // the screen.
        assertEquals(liters(main, user.getWaterMinimum()), text(main, R.id.txt_water_min));
        assertEquals(liters(main, user.getWaterMaximum()), text(main, R.id.txt_water_max));

        main.findViewById(R.id.btn_weather).performClick();
        // The weather button raises both the minimum and the maximum by the same increase.
        int bonus = user.getWaterIncrease();
        assertEquals(liters(main, user.getWaterMinimum() + bonus), text(main, R.id.txt_water_min));
        assertEquals(liters(main, user.getWaterMaximum() + bonus), text(main, R.id.txt_water_max));

        main.findViewById(R.id.waterView).performClick();
        // Today's first entry records the active bonus in its weather field.
        assertEquals(bonus, DataProvider.getWater(true).get(0).getWeather());
        main.findViewById(R.id.btn_weather).performClick();
        // Once today has an entry, the weather button only shows a message, and the bounds stay
        // raised.
        assertEquals(main.getString(R.string.msg_weather_weather_setting), dialogMessage());
        assertEquals(liters(main, user.getWaterMinimum() + bonus), text(main, R.id.txt_water_min));

        // The counter is read before the tap; it must show fact 1 of the array's length, and after
        // the tap fact 2.
        String facts = text(main, R.id.txt_water_facts_count);
        main.findViewById(R.id.btn_water_facts).performClick();
        int count = main.getResources().getStringArray(R.array.array_water_facts).length;
        assertEquals(String.format(main.getString(R.string.txt_fact_count), 1, count), facts);
        assertEquals(String.format(main.getString(R.string.txt_fact_count), 2, count),
                text(main, R.id.txt_water_facts_count));
    }

    /** Job 31: water settings → glass size one step up, minimum one step down → the profile. */
    @Test
    public void waterSettings() throws Exception {
        MainActivity main = openWaterDiary();
        UserProfile before = DataProvider.getUser();
        main.findViewById(R.id.btn_settings).performClick();
        WaterSettingsActivity settings = next(main, WaterSettingsActivity.class);
        // Each wheel is a separate view with its own arrow buttons: one right step adds 10 ml to
        // the glass and one left step removes 10 ml from the minimum.
        tap(settings.findViewById(R.id.wheel_water_setting_one), R.id.btn_wheel_right, 1);
        tap(settings.findViewById(R.id.wheel_water_setting_min), R.id.btn_wheel_left, 1);
        settings.onOptionsItemSelected(new RoboMenuItem(R.id.ic_confirm));
        assertTrue(settings.isFinishing());
        UserProfile after = DataProvider.getUser();
        assertEquals(before.getWaterForClick() + 10, after.getWaterForClick());
        assertEquals(before.getWaterMinimum() - 10, after.getWaterMinimum());
        // The maximum wheel is not touched, so its value must survive the save unchanged.
        assertEquals(before.getWaterMaximum(), after.getWaterMaximum());
    }

    /** Jobs 32, 35, 41: with no water, sleep or food logged, the tab's chart menu offers to add some and opens its add screen. */
    @Test
    public void historyWithNoDataOffersAdd() throws Exception {
        MainActivity main = openWaterDiary();
        int[] tabs = {R.id.navigation_water, R.id.navigation_sleep, R.id.navigation_food};
        // The two arrays run in parallel: index i pairs a tab with the add screen its
        // empty-history dialog must open.
        Class<?>[] adds = {WaterAddActivity.class, SleepAddActivity.class, FoodNewIntakeActivity.class};
        for (int i = 0; i < tabs.length; i++) {
            main.getBottomNavigationView().findViewById(tabs[i]).performClick();
            idle();
            // Clearing the shadow makes the dialog read next the one this tab opens, not one left
            // over from the previous pass.
            ShadowAlertDialog.reset();
            main.onOptionsItemSelected(new RoboMenuItem(R.id.ic_chart));
            assertEquals(main.getString(R.string.msg_analysis_data_measure), dialogMessage());
            assertTrue(dialogMessage(), !dialogMessage().contains("weight")); // the same text for every tab
            confirmDialog();
            // started(main) gives the intent the main screen launched; its component names the add
            // screen expected for this tab.
            assertEquals(adds[i].getName(), started(main).getComponent().getClassName());
        }
    }

    /** Job 32: history lists the day's total, its remove icon deletes; chart and analysis show the lock. */
    @Test
    public void historyListAndLockedChartAnalysis() throws Exception {
        MainActivity main = openWaterDiary();
        main.findViewById(R.id.waterView).performClick();
        main.findViewById(R.id.waterView).performClick();
        main.onOptionsItemSelected(new RoboMenuItem(R.id.ic_chart));
        WaterAnalizeActivity history = next(main, WaterAnalizeActivity.class);

        View list = fragment(history, WatersListFragment.class).getView();
        int glass = DataProvider.getUser().getWaterForClick();
        String drunk = ((TextView) list.findViewById(R.id.listitem_water_header_drink)).getText().toString();
        // Two taps must sum in the day header: a 250 ml glass gives 500.
        assertTrue(drunk, drunk.contains("" + 2 * glass));
        assertTrue(drunk, !drunk.contains("today")); // the header of every day, past ones too
        // While unpaid, the chart and analysis pages both keep their lock overlay visible.
        assertEquals(View.VISIBLE, fragment(history, WatersChartFragment.class).getView()
                .findViewById(R.id.layout_calc_lock).getVisibility());
        assertEquals(View.VISIBLE, fragment(history, WatersAnalizeFragment.class).getView()
                .findViewById(R.id.layout_calc_lock).getVisibility());

        // The remove icon on the day's item deletes one entry, leaving the other glass.
        list.findViewById(R.id.listitem_water_item_remove).performClick();
        idle();
        assertEquals(1, DataProvider.getWater(true).size());
    }

    /** Jobs 32, 35, 41: each lock's buy button in the histories leads to the purchase; once paid, they open with the data. */
    @Test
    public void historyUnlockedWhenBought() throws Exception {
        // A sleep and a food record are stored first, so each history's analysis page has data to
        // list once it is unlocked.
        SleepTest.store(EnumLookup.DayPart.Night, System.currentTimeMillis(), 23 * 60, 7 * 60, "a");
        FoodTest.store(FoodTest.bundled("Banana"), 100, System.currentTimeMillis(), 1, 8 * 60, 0);
        MainActivity main = openWaterDiary();
        main.findViewById(R.id.waterView).performClick();
        // Each row holds the tab id at index 0 and the history screen class at 1. From index 2
        // come the locked fragments, always starting with the analysis page; the food row has only
        // that one.
        Object[][] tabs = { // tab, history, its analysis page, the other locked page (the food chart is free)
                {R.id.navigation_water, WaterAnalizeActivity.class, WatersAnalizeFragment.class, WatersChartFragment.class},
                {R.id.navigation_sleep, SleepAnalizeActivity.class, SleepsAnalizeFragment.class, SleepsChartFragment.class},
                {R.id.navigation_food, FoodAnalizeActivity.class, FoodAnalizeFragment.class},
        };
        // This keeps the last purchase screen opened; one purchase is enough because the paid flag
        // is global.
        FullVersionActivity full = null;
        for (Object[] tab : tabs) {
            FragmentActivity history = history(main, tab);
            // Pages start at index 2, skipping the tab id and the activity class.
            for (int page = 2; page < tab.length; page++) {
                // Each locked page's buy button is expected to open the purchase screen.
                lockedPage(history, tab, page).findViewById(R.id.btn_buy).performClick();
                full = next(history, FullVersionActivity.class);
            }
        }
        PlayBilling.setPaidForTest(true);
        // A single buy with the flag set unlocks every tab's history at once.
        full.findViewById(R.id.btn_buy).performClick();

        for (Object[] tab : tabs) {
            FragmentActivity history = history(main, tab);
            for (int page = 2; page < tab.length; page++) {
                assertEquals(View.GONE, lockedPage(history, tab, page).findViewById(R.id.layout_calc_lock).getVisibility());
            }
            // Index 2 is the analysis page in every row, and its list must be non-empty thanks to
            // the seeded records.
            RecyclerView analysis = lockedPage(history, tab, 2).findViewById(R.id.recyclerView);
            assertTrue(analysis.getAdapter().getItemCount() > 0);
        }
    }


    /** Job 30: a drink logged for 00:00 today counts in today's total. */
    @Test
    public void drinkAtMidnightCountsToday() throws Exception {
        MainActivity main = openWaterDiary();
        WaterAddActivity add = openWaterAdd(main);
        // Today's date comes from the device clock; with 00:00:00 below, the drink lands on the
        // very start of today.
        Calendar today = Calendar.getInstance();
        add.findViewById(R.id.layout_add_water_add_date).performClick();
        add.getFragmentManager().executePendingTransactions();
        add.onDateSet((com.wdullaer.materialdatetimepicker.date.DatePickerDialog) add.getFragmentManager().findFragmentByTag("DatePickerDialog"),
                today.get(Calendar.YEAR), today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH));
        add.getFragmentManager().executePendingTransactions();
        add.onTimeSet((com.wdullaer.materialdatetimepicker.time.TimePickerDialog) add.getFragmentManager().findFragmentByTag("TimePickerDialog"), 0, 0, 0);
        add.onOptionsItemSelected(new RoboMenuItem(R.id.ic_confirm));
        // With no wheel step, the saved amount is one glass, so remaining must drop by exactly one
        // glass, as with a tap.
        returnToMain();
        UserProfile user = DataProvider.getUser();
        String left = text(main, R.id.txt_water_lost);
        assertTrue(left, left.contains("" + (user.getWaterMinimum() - user.getWaterForClick())));
    }

    /** Job 32: a year-old day keeps its own bonus flags in the history, not those of the same day this year. */
    @Test
    public void historyDayKeepsItsOwnFlags() throws Exception {
        // The store is initialized here because a record is saved before the diary is opened.
        DataProvider.initialize();
        UserProfile user = DataProvider.getUser();
        Calendar lastYear = Calendar.getInstance();
        int dayOfYear = lastYear.get(Calendar.DAY_OF_YEAR);
        lastYear.add(Calendar.YEAR, -1);
        // The day-of-year index is kept, not the calendar date, so around a leap year the date can
        // differ by one while still falling on the matching day number.
        lastYear.set(Calendar.DAY_OF_YEAR, dayOfYear);
        // The old entry carries the profile's bounds and increase, which the list is expected to
        // show as the activity flag on that day's header.
        DataProvider.saveRecord(new WaterEntry(EnumLookup.DrinkType.Water, lastYear.getTimeInMillis(), 250, 250,
                user.getWaterMaximum(), user.getWaterMinimum(), user.getWaterIncrease(), 0, user.getName()));
        MainActivity main = openWaterDiary();
        main.findViewById(R.id.waterView).performClick();
        main.onOptionsItemSelected(new RoboMenuItem(R.id.ic_chart));
        WaterAnalizeActivity history = next(main, WaterAnalizeActivity.class);
        // laidOut is used so the list's rows exist before the header views are collected.
        View list = laidOut(fragment(history, WatersListFragment.class).getView());
        List<View> flags = new ArrayList<>();
        for (View v : views(list, View.class, false)) {
            if (v.getId() == R.id.listitem_water_header_activity) flags.add(v);
        }
        // There is one header per day: today's comes first and last year's second.
        assertEquals(2, flags.size());
        assertEquals(View.GONE, flags.get(0).getVisibility());     // today: no bonus
        assertEquals(View.VISIBLE, flags.get(1).getVisibility());  // last year: the activity bonus
    }

    /** Job 32 bought: the drink-type pie counts each coffee by the amount drunk. */
    @Test
    public void analysisPieCountsEveryCoffee() throws Exception {
        MainActivity main = openWaterDiary();
        PlayBilling.setPaidForTest(true);
        // A purchase screen is built on its own and buy is tapped, with the flag already set, so
        // the analysis opens unlocked.
        org.robolectric.Robolectric.buildActivity(FullVersionActivity.class).setup().get().findViewById(R.id.btn_buy).performClick();
        idle();
        for (int i = 0; i < 2; i++) {
            WaterAddActivity add = openWaterAdd(main);
            // Adapter position 5 is coffee, as the type assertion after the loop confirms.
            drinkRow(add, 5).performClick();
            add.onOptionsItemSelected(new RoboMenuItem(R.id.ic_confirm));
        }
        assertEquals(EnumLookup.DrinkType.Coffee, DataProvider.getWater(true).get(0).getDrinkType());
        main.onOptionsItemSelected(new RoboMenuItem(R.id.ic_chart));
        WaterAnalizeActivity history = next(main, WaterAnalizeActivity.class);
        View analysis = laidOut(fragment(history, WatersAnalizeFragment.class).getView());
        PieChart pie = first(analysis, PieChart.class);
        List<PieEntry> slices = ((PieDataSet) pie.getData().getDataSetByIndex(0)).getValues();
        assertEquals(1, slices.size());
        // Both coffees merge into one slice worth two glasses, for example 500 for a 250 ml glass,
        // within a tolerance of 0.01.
        assertEquals(2f * DataProvider.getUser().getWaterForClick(), slices.get(0).getValue(), 0.01f);
    }

    /** Job 32: 1000, 1000 and 1001 ml drunk on the last three days: the chart's bars run from 20 to 100, the chart's band. */
    @Test
    public void chartBarsNearlyEqualDays() throws Exception {
        MainActivity main = openWaterDiary();
        long now = System.currentTimeMillis();
        String user = DataProvider.getUser().getName();
        // Two nested dayBefore calls give two days ago, so the three entries fall on three
        // consecutive days.
        DataProvider.saveWater(new WaterEntry(EnumLookup.DrinkType.Water, dayBefore(dayBefore(now)), 1000, 1000, 0, 0, 0, 0, user));
        DataProvider.saveWater(new WaterEntry(EnumLookup.DrinkType.Water, dayBefore(now), 1000, 1000, 0, 0, 0, 0, user));
        DataProvider.saveWater(new WaterEntry(EnumLookup.DrinkType.Water, now, 1001, 1001, 0, 0, 0, 0, user));
        main.onOptionsItemSelected(new RoboMenuItem(R.id.ic_chart));
        WaterAnalizeActivity history = next(main, WaterAnalizeActivity.class);
        BarChart chart = fragment(history, WatersChartFragment.class).getView().findViewById(R.id.chart);
        List<Float> heights = new ArrayList<>();
        for (BarEntry bar : ((BarDataSet) chart.getData().getDataSetByIndex(0)).getValues()) {
            heights.add(bar.getY());
        }
        Collections.sort(heights);
        // Heights are sorted because bar order is not asserted. The two 1000 ml days sit at the
        // band floor of 20 and the 1001 ml day at 100, although they differ by only 1 ml.
        assertEquals(Arrays.asList(20f, 20f, 100f), heights);
    }

    // ---- helpers ----

    static MainActivity openWaterDiary() throws Exception {
        // The water tab is selected through openDiary using its bottom-navigation id.
        return openDiary(R.id.navigation_water);
    }

    /** The diary tab's history screen, from the chart menu. */
    @SuppressWarnings("unchecked")
    static FragmentActivity history(MainActivity main, Object[] tab) {
        // The tab id is stored boxed in an Object array, so it is cast back to Integer.
        main.getBottomNavigationView().findViewById((Integer) tab[0]).performClick();
        idle();
        main.onOptionsItemSelected(new RoboMenuItem(R.id.ic_chart));
        // The class at index 1 is cast unchecked, which is why warnings are suppressed.
        return next(main, (Class<? extends FragmentActivity>) tab[1]);
    }

    /**
     * Returns the root view of the fragment whose class sits at index i of the tab row; callers
     * pass 2 or above.
     */
    @SuppressWarnings("unchecked")
    static View lockedPage(FragmentActivity history, Object[] tab, int i) {
        return fragment(history, (Class<? extends Fragment>) tab[i]).getView();
    }

    static WaterAddActivity openWaterAdd(MainActivity main) {
        // The floating action button on the water tab opens the add screen.
        main.findViewById(R.id.fab).performClick();
        return next(main, WaterAddActivity.class);
    }

    /** Row of the drink grid (rows 3, 7, 11 are dividers). */
    static View drinkRow(WaterAddActivity add, int row) {
        // findViewHolderForAdapterPosition returns null for a row that is not bound, so the
        // assertion fails with a clear message instead of a NullPointerException.
        RecyclerView.ViewHolder holder = ((RecyclerView) add.findViewById(R.id.recyclerView)).findViewHolderForAdapterPosition(row);
        assertNotNull(holder);
        return holder.itemView;
    }

    static String liters(Activity activity, int ml) {
        // Millilitres become litres as a float, so 1750 is passed as 1.75 to the txt_liter
        // pattern.
        return String.format(activity.getString(R.string.txt_liter), ml / 1000.0f);
    }
}
