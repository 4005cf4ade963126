package org.welletra.weightanalyzer.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.design.widget.NavigationView;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;

import com.android.vending.billing.PlayBilling;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowAlertDialog;
import org.welletra.weightanalyzer.R;
import org.welletra.weightanalyzer.app.MyApplication;
import org.welletra.weightanalyzer.data.DataProvider;
import org.welletra.weightanalyzer.entries.WaterEntry;
import org.welletra.weightanalyzer.model.UserProfile;
import org.welletra.weightanalyzer.ui.activities.FullVersionActivity;
import org.welletra.weightanalyzer.ui.activities.MainActivity;
import org.welletra.weightanalyzer.ui.activities.WaterAddActivity;
import org.welletra.weightanalyzer.ui.activities.WaterAnalizeActivity;
import org.welletra.weightanalyzer.ui.activities.WaterSettingsActivity;
import org.welletra.weightanalyzer.ui.fragments.WatersAnalizeFragment;
import org.welletra.weightanalyzer.ui.fragments.WatersChartFragment;
import org.welletra.weightanalyzer.ui.fragments.WatersListFragment;
import org.welletra.weightanalyzer.utils.EnumLookup;

/** Jobs 28-32 (water diary), driven from the program's start: drawer → diary → water tab. */
@RunWith(RobolectricTestRunner.class)
@Config(application = MyApplication.class)
public class WaterTest {

    @Before
    public void clear() {
        MyApplication.getInstance().getRepository().clearAll(true);
        PlayBilling.setPaidForTest(false);
    }

    /** Job 28: a tap on the glass adds one glass for the current user; the screen counts it. */
    @Test
    public void quickAddGlass() throws Exception {
        MainActivity main = openWaterDiary();
        main.findViewById(R.id.waterView).performClick();
        idle();
        UserProfile user = DataProvider.getUser();
        List<WaterEntry> water = DataProvider.getWater(true);
        assertEquals(1, water.size());
        assertEquals(user.getWaterForClick(), water.get(0).getValue());
        assertEquals(user.getName(), water.get(0).getUserId());
        String left = text(main, R.id.txt_water_lost);
        assertTrue(left, left.contains("" + (user.getWaterMinimum() - user.getWaterForClick())));
    }

    /** Job 29: water FAB → add screen, one step up on the amount wheel, confirm. */
    @Test
    public void logDrink() throws Exception {
        WaterAddActivity add = openWaterAdd(openWaterDiary());
        step(add, R.id.btn_wheel_right);
        add.onOptionsItemSelected(new RoboMenuItem(R.id.ic_confirm));
        assertTrue(add.isFinishing());
        List<WaterEntry> water = DataProvider.getWater(true);
        assertEquals(1, water.size());
        assertEquals(EnumLookup.DrinkType.Water, water.get(0).getType5());
        assertEquals(DataProvider.getUser().getWaterForClick() + 10, water.get(0).getValue());
    }

    /** Job 29: the date picker is followed by the time picker; the entry gets that moment. */
    @Test
    public void drinkDateAndTime() throws Exception {
        WaterAddActivity add = openWaterAdd(openWaterDiary());
        add.findViewById(R.id.layout_add_water_add_date).performClick();
        add.getFragmentManager().executePendingTransactions();
        com.wdullaer.materialdatetimepicker.date.DatePickerDialog date =
                (com.wdullaer.materialdatetimepicker.date.DatePickerDialog)
                        add.getFragmentManager().findFragmentByTag("DatePickerDialog");
        assertNotNull(date);
        add.onDateSet(date, 2026, Calendar.JANUARY, 5);
        add.getFragmentManager().executePendingTransactions();
        com.wdullaer.materialdatetimepicker.time.TimePickerDialog time =
                (com.wdullaer.materialdatetimepicker.time.TimePickerDialog)
                        add.getFragmentManager().findFragmentByTag("TimePickerDialog");
        assertNotNull(time);
        add.onTimeSet(time, 8, 30, 0);
        add.onOptionsItemSelected(new RoboMenuItem(R.id.ic_confirm));
        assertEquals(new GregorianCalendar(2026, Calendar.JANUARY, 5, 8, 30).getTimeInMillis(),
                DataProvider.getWater(true).get(0).getCreatedDate());
    }

    /** Job 29: drinks other than water are locked; once bought, milk counts 80 % of its amount. */
    @Test
    public void drinkTypesLockedUntilBought() throws Exception {
        MainActivity main = openWaterDiary();
        WaterAddActivity add = openWaterAdd(main);
        View milk = drinkRow(add, 2);
        assertEquals(View.VISIBLE, milk.findViewById(R.id.img_water_lock).getVisibility());
        milk.performClick();
        assertEquals(add.getString(R.string.msg_water_types_unavailable), dialogMessage());
        confirmDialog();
        FullVersionActivity full = next(add, FullVersionActivity.class);
        PlayBilling.setPaidForTest(true);
        full.findViewById(R.id.btn_buy).performClick();

        add = openWaterAdd(main);
        milk = drinkRow(add, 2);
        assertEquals(View.INVISIBLE, milk.findViewById(R.id.img_water_lock).getVisibility());
        milk.performClick();
        add.onOptionsItemSelected(new RoboMenuItem(R.id.ic_confirm));
        WaterEntry entry = DataProvider.getWater(true).get(0);
        assertEquals(EnumLookup.DrinkType.Milk, entry.getType5());
        assertEquals(DataProvider.getUser().getWaterForClick(), entry.getDrinkValue());
        assertEquals(DataProvider.getUser().getWaterForClick() * 80 / 100, entry.getValue());
    }

    /** Job 30: today's range, the weather bonus raising it, its lock by today's first entry, and the facts. */
    @Test
    public void dailyProgressAndBonuses() throws Exception {
        MainActivity main = openWaterDiary();
        UserProfile user = DataProvider.getUser();
        assertEquals(liters(main, user.getWaterMinimum()), text(main, R.id.txt_water_min));
        assertEquals(liters(main, user.getWaterMaximum()), text(main, R.id.txt_water_max));

        main.findViewById(R.id.btn_weather).performClick();
        int bonus = user.getWaterIncrease();
        assertEquals(liters(main, user.getWaterMinimum() + bonus), text(main, R.id.txt_water_min));
        assertEquals(liters(main, user.getWaterMaximum() + bonus), text(main, R.id.txt_water_max));

        main.findViewById(R.id.waterView).performClick();
        assertEquals(bonus, DataProvider.getWater(true).get(0).getWeather());
        main.findViewById(R.id.btn_weather).performClick();
        assertEquals(main.getString(R.string.msg_weather_weather_setting), dialogMessage());
        assertEquals(liters(main, user.getWaterMinimum() + bonus), text(main, R.id.txt_water_min));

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
        step(settings.findViewById(R.id.wheel_water_setting_one), R.id.btn_wheel_right);
        step(settings.findViewById(R.id.wheel_water_setting_min), R.id.btn_wheel_left);
        settings.onOptionsItemSelected(new RoboMenuItem(R.id.ic_confirm));
        assertTrue(settings.isFinishing());
        UserProfile after = DataProvider.getUser();
        assertEquals(before.getWaterForClick() + 10, after.getWaterForClick());
        assertEquals(before.getWaterMinimum() - 10, after.getWaterMinimum());
        assertEquals(before.getWaterMaximum(), after.getWaterMaximum());
    }

    /** Job 32: with no water logged, the chart menu offers to add some and opens the add screen. */
    @Test
    public void historyWithNoWaterOffersAdd() throws Exception {
        MainActivity main = openWaterDiary();
        main.onOptionsItemSelected(new RoboMenuItem(R.id.ic_chart));
        assertEquals(main.getString(R.string.msg_analysis_data_measure), dialogMessage());
        confirmDialog();
        assertEquals(WaterAddActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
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
        assertTrue(drunk, drunk.contains("" + 2 * glass));
        assertEquals(View.VISIBLE, fragment(history, WatersChartFragment.class).getView()
                .findViewById(R.id.layout_calc_lock).getVisibility());
        assertEquals(View.VISIBLE, fragment(history, WatersAnalizeFragment.class).getView()
                .findViewById(R.id.layout_calc_lock).getVisibility());

        list.findViewById(R.id.listitem_water_item_remove).performClick();
        idle();
        assertEquals(1, DataProvider.getWater(true).size());
    }

    /** Job 32: the lock's buy button leads to the purchase; once paid, chart and analysis open with the day's data. */
    @Test
    public void historyUnlockedWhenBought() throws Exception {
        MainActivity main = openWaterDiary();
        main.findViewById(R.id.waterView).performClick();
        main.onOptionsItemSelected(new RoboMenuItem(R.id.ic_chart));
        WaterAnalizeActivity history = next(main, WaterAnalizeActivity.class);
        fragment(history, WatersChartFragment.class).getView().findViewById(R.id.btn_buy).performClick();
        FullVersionActivity full = next(history, FullVersionActivity.class);
        PlayBilling.setPaidForTest(true);
        full.findViewById(R.id.btn_buy).performClick();

        main.onOptionsItemSelected(new RoboMenuItem(R.id.ic_chart));
        history = next(main, WaterAnalizeActivity.class);
        assertEquals(View.GONE, fragment(history, WatersChartFragment.class).getView()
                .findViewById(R.id.layout_calc_lock).getVisibility());
        View analysis = fragment(history, WatersAnalizeFragment.class).getView();
        assertEquals(View.GONE, analysis.findViewById(R.id.layout_calc_lock).getVisibility());
        assertTrue(((RecyclerView) analysis.findViewById(R.id.recyclerView)).getAdapter().getItemCount() > 0);
    }

    // ---- the program as a user runs it ----

    /** The last MainActivity started, to replay a return to it (pause and resume). */
    static ActivityController<MainActivity> mainController;

    static void returnToMain() {
        mainController.pause().resume();
        idle();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Starts the launcher activity and follows its hand-over to MainActivity. */
    static MainActivity startMain() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        @SuppressWarnings("unchecked")
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(launch.getComponent().getClassName());
        Activity splash = Robolectric.buildActivity(cls, launch).setup().get();
        Intent next = null;
        for (int waited = 0; next == null && waited < 10000; waited += 100) {
            Thread.sleep(100);
            idle();
            next = shadowOf(splash).getNextStartedActivity();
        }
        assertNotNull(next);
        mainController = Robolectric.buildActivity(MainActivity.class, next).setup();
        idle();
        return mainController.get();
    }

    /** Drawer → diary → the bottom bar's water tab. */
    static MainActivity openWaterDiary() throws Exception {
        return openDiary(R.id.navigation_water);
    }

    /** Drawer → diary → a tab of the bottom bar. */
    static MainActivity openDiary(int tab) throws Exception {
        MainActivity main = startMain();
        NavigationView drawer = main.findViewById(R.id.nav_view);
        assertTrue(drawer.getMenu().performIdentifierAction(R.id.nav_menu_diary, 0));
        idle();
        main.getBottomNavigationView().findViewById(tab).performClick();
        idle();
        return main;
    }

    /** Builds the activity the given one started last, checking its class. */
    static <T extends Activity> T next(Activity from, Class<T> cls) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull(intent);
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        T activity = Robolectric.buildActivity(cls, intent).setup().get();
        idle();
        layout(activity);
        return activity;
    }

    /** The message of the last alert dialog shown. */
    static String dialogMessage() {
        return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
    }

    static void confirmDialog() {
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    static WaterAddActivity openWaterAdd(MainActivity main) {
        main.findViewById(R.id.fab).performClick();
        return next(main, WaterAddActivity.class);
    }

    /** Row of the drink grid (rows 3, 7, 11 are dividers). */
    static View drinkRow(WaterAddActivity add, int row) {
        RecyclerView grid = add.findViewById(R.id.recyclerView);
        RecyclerView.ViewHolder holder = grid.findViewHolderForAdapterPosition(row);
        assertNotNull(holder);
        return holder.itemView;
    }

    /** A press and release on one of a wheel's arrow buttons. */
    static void step(Activity activity, int button) {
        step(activity.getWindow().getDecorView(), button);
    }

    static void step(View wheel, int button) {
        View v = wheel.findViewById(button);
        long now = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 0, 0, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 0, 0, 0));
    }

    static void layout(Activity activity) {
        View root = activity.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 1600);
    }

    static Fragment fragment(android.support.v4.app.FragmentActivity activity, Class<? extends Fragment> cls) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (cls.isInstance(f)) {
                return f;
            }
        }
        throw new AssertionError("no " + cls.getSimpleName());
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static String liters(Activity activity, int ml) {
        return String.format(activity.getString(R.string.txt_liter), ml / 1000.0f);
    }

    static TextView findText(View v, String part) {
        if (v instanceof TextView && ((TextView) v).getText().toString().contains(part)) {
            return (TextView) v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                TextView found = findText(((ViewGroup) v).getChildAt(i), part);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
