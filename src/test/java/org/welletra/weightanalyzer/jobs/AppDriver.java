package org.welletra.weightanalyzer.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.os.SystemClock;
import android.support.design.widget.NavigationView;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.vending.billing.PlayBilling;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.welletra.weightanalyzer.R;
import org.welletra.weightanalyzer.app.MyApplication;
import org.welletra.weightanalyzer.data.DataProvider;
import org.welletra.weightanalyzer.model.Measure;
import org.welletra.weightanalyzer.ui.activities.MainActivity;
import org.welletra.weightanalyzer.ui.activities.SettingsActivity;
import org.welletra.weightanalyzer.utils.EnumLookup;

/**
 * The program as a user drives it, shared by the job tests: a clean start, the splash hand-over,
 * drawer sections, the screens started next, dialogs, wheels, lists and what they show.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = MyApplication.class)
abstract class AppDriver {
    static final long DAY = 24L * 3600 * 1000;

    /** The MainActivity started last, to replay leaving it for another screen and coming back. */
    static ActivityController<MainActivity> mainController;

    /** The database singleton outlives each test and the preferences may too: start empty, unpaid. */
    @Before
    public void resetApp() {
        MyApplication.getInstance().getRepository().clearAll(true);
        prefs().edit().clear().commit();
        PlayBilling.setPaidForTest(false);
    }

    @After
    public void resetStore() {
        PlayBilling.setPaidForTest(false);
    }

    static SharedPreferences prefs() {
        Application app = RuntimeEnvironment.getApplication();
        return app.getSharedPreferences(app.getPackageName(), Context.MODE_PRIVATE);
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The same clock time on the day before (a fixed 24 h may stay on the same day across a DST change). */
    static long dayBefore(long millis) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(millis);
        c.add(Calendar.DAY_OF_MONTH, -1);
        return c.getTimeInMillis();
    }

    // ---- the start

    /** Starts the manifest's launcher activity (the splash screen). */
    static Activity launch() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        @SuppressWarnings("unchecked")
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(launch.getComponent().getClassName());
        return Robolectric.buildActivity(cls, launch).setup().get();
    }

    /**
     * The screen the splash screen hands over to: a java.util.Timer posts it to the main looper
     * after 1.5 s of real time, so this waits (up to 30 s, for a loaded machine) and idles the looper.
     */
    static Intent handOver(Activity splash) throws Exception {
        Intent next = null;
        for (int waited = 0; next == null && waited < 30000; waited += 50) {
            Thread.sleep(50);
            idle();
            next = shadowOf(splash).getNextStartedActivity();
        }
        assertNotNull("the splash screen handed over to no screen", next);
        return next;
    }

    static Intent startSplash() throws Exception {
        return handOver(launch());
    }

    /** The program's start through the splash screen to MainActivity. */
    static MainActivity startMain() throws Exception {
        return main(startSplash());
    }

    /** Builds MainActivity from the splash screen's hand-over. */
    static MainActivity main(Intent next) {
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        mainController = Robolectric.buildActivity(MainActivity.class, next).setup();
        idle();
        layout(mainController.get());
        return mainController.get();
    }

    /** Back on the main screen from another one (pause, resume). */
    static void returnToMain() {
        mainController.pause().resume();
        idle();
    }

    /** Opens a screen over the main one, which pauses and stops meanwhile. */
    static <T extends Activity> T cover(Class<T> cls, Intent intent) {
        mainController.pause();
        T activity = build(cls, intent);
        mainController.stop();
        idle();
        return activity;
    }

    /** The covering screen has finished itself: the main one comes back. */
    static void uncover(Activity covering) {
        idle();
        assertTrue(covering.isFinishing());
        mainController.restart().start().resume();
        idle();
    }

    /** A tap on a drawer item. */
    static void openSection(MainActivity main, int item) {
        NavigationView nav = main.findViewById(R.id.nav_view);
        assertTrue(nav.getMenu().performIdentifierAction(item, 0));
        idle();
    }

    /** Start, drawer → diary → a tab of the bottom bar. */
    static MainActivity openDiary(int tab) throws Exception {
        MainActivity main = startMain();
        openSection(main, R.id.nav_menu_diary);
        main.getBottomNavigationView().findViewById(tab).performClick();
        idle();
        return main;
    }

    /** Drawer About → its Settings row → SettingsActivity. */
    static SettingsActivity openSettings(MainActivity main) {
        openSection(main, R.id.nav_menu_about);
        clickRow(main.getStorage().getAboutAppFragment().getView().findViewById(R.id.recyclerView),
                main.getResources().getStringArray(R.array.array_about_app)[EnumLookup.MenuAction.Settings.ordinal()]);
        return next(main, SettingsActivity.class);
    }

    // ---- screens started

    /** The intent the activity started last. */
    static Intent started(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("no screen started from " + from.getClass().getSimpleName(), intent);
        return intent;
    }

    /** The intent the activity started last, checking the screen's class. */
    static Intent started(Activity from, Class<? extends Activity> cls) {
        Intent intent = started(from);
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** Builds the screen the given one started last, checking its class. */
    static <T extends Activity> T next(Activity from, Class<T> cls) {
        return build(cls, started(from));
    }

    static <T extends Activity> T build(Class<T> cls, Intent intent) {
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        T activity = Robolectric.buildActivity(cls, intent).setup().get();
        idle();
        layout(activity);
        return activity;
    }

    /** The request last started for a result with this code (earlier ones dropped). */
    static ShadowActivity.IntentForResult startedForResult(Activity from, int code) {
        ShadowActivity.IntentForResult found = null;
        for (ShadowActivity.IntentForResult r; (r = shadowOf(from).getNextStartedActivityForResult()) != null; ) {
            found = r.requestCode == code ? r : found;
        }
        assertNotNull("nothing started for result " + code, found);
        return found;
    }

    /** Drops the screens started before. */
    static void clearStarted(Activity activity) {
        while (shadowOf(activity).getNextStartedActivity() != null) {
            // dropped
        }
    }

    /** Shows page i of a pager of fragments; returns its view. */
    static View page(ViewPager pager, int i) {
        pager.setCurrentItem(i, false);
        idle();
        return ((Fragment) pager.getAdapter().instantiateItem(pager, i)).getView();
    }

    static Fragment fragment(FragmentActivity activity, Class<? extends Fragment> cls) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (cls.isInstance(f)) {
                return f;
            }
        }
        throw new AssertionError("no " + cls.getSimpleName());
    }

    // ---- dialogs

    /** The message of the last alert dialog shown. */
    static String dialogMessage() {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertNotNull("no dialog shown", dialog);
        return shadowOf(dialog).getMessage().toString();
    }

    static void confirmDialog() {
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    /** Picks row i of the drop-down shown last (the newest window holding a list). */
    static void pickFromDropDown(int i) throws Exception {
        Class<?> global = Class.forName("android.view.WindowManagerGlobal");
        Object instance = global.getMethod("getInstance").invoke(null);
        java.lang.reflect.Field field = global.getDeclaredField("mViews");
        field.setAccessible(true);
        RecyclerView list = null;
        for (Object window : (List<?>) field.get(instance)) {
            RecyclerView found = first((View) window, RecyclerView.class);
            list = found != null ? found : list;
        }
        assertNotNull("no drop-down shown", list);
        laidOut(list).getChildAt(i).performClick();
        idle();
    }

    // ---- wheels, lists, texts

    /** Taps (press, release) a wheel's step button (btn_wheel_left or _right) under root, n times. */
    static void tap(View root, int button, int n) {
        View v = root.findViewById(button);
        for (int i = 0; i < n; i++) {
            long t = SystemClock.uptimeMillis();
            v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1, 1, 0));
            v.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_UP, 1, 1, 0));
            idle();
        }
    }

    static void tap(Activity activity, int button, int n) {
        tap(activity.getWindow().getDecorView(), button, n);
    }

    /** Lays out the activity's window on a 480 x 1600 screen. */
    static void layout(Activity activity) {
        View root = activity.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 1600);
    }

    /** Lays out a view 480 px wide and up to 4000 px high, so that a list's rows exist. */
    static <V extends View> V laidOut(V v) {
        v.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        v.layout(0, 0, 480, 4000);
        return v;
    }

    /** Lays out a list and clicks the row showing this text. */
    static void clickRow(View list, String text) {
        ViewGroup rows = laidOut((ViewGroup) list);
        for (int i = 0; i < rows.getChildCount(); i++) {
            if (texts(rows.getChildAt(i)).contains(text)) {
                rows.getChildAt(i).performClick();
                idle();
                return;
            }
        }
        throw new AssertionError("no row " + text + " in " + texts(rows));
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    /** The texts of the visible text views under v, in screen order. */
    static List<String> texts(View v) {
        List<String> out = new ArrayList<>();
        for (TextView t : views(v, TextView.class, true)) {
            out.add(t.getText().toString());
        }
        return out;
    }

    /** The texts the activity's screen shows, after a fresh layout. */
    static List<String> texts(Activity activity) {
        layout(activity);
        return texts(activity.getWindow().getDecorView());
    }

    /** The views of a class under v (only visible ones, if asked), in screen order. */
    static <V> List<V> views(View v, Class<V> cls, boolean visibleOnly) {
        List<V> out = new ArrayList<>();
        collect(v, cls, visibleOnly, out);
        return out;
    }

    private static <V> void collect(View v, Class<V> cls, boolean visibleOnly, List<V> out) {
        if (visibleOnly && v.getVisibility() != View.VISIBLE) {
            return;
        }
        if (cls.isInstance(v)) {
            out.add(cls.cast(v));
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            collect(((ViewGroup) v).getChildAt(i), cls, visibleOnly, out);
        }
    }

    /** The first view of a class under v, or null. */
    static <V> V first(View v, Class<V> cls) {
        List<V> all = views(v, cls, false);
        return all.isEmpty() ? null : all.get(0);
    }

    /** The visible views with this id on the activity's screen, after a fresh layout. */
    static List<View> shown(Activity activity, int id) {
        layout(activity);
        List<View> out = new ArrayList<>();
        for (View v : views(activity.getWindow().getDecorView(), View.class, true)) {
            if (v.getId() == id) {
                out.add(v);
            }
        }
        return out;
    }

    // ---- data entered before

    /** A weight stored for the current user the way the add screen stores it. */
    static Measure weighIn(float kg, long date) {
        Measure m = new Measure();
        m.setBodyWeight(kg);
        m.setDate(date);
        m.setUserId(DataProvider.getUser().getName());
        DataProvider.addMeasure(m);
        DataProvider.saveMeasure(m);
        return m;
    }
}
