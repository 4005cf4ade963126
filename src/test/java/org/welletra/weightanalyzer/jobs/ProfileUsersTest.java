package org.welletra.weightanalyzer.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Looper;
import android.os.SystemClock;
import android.support.design.widget.NavigationView;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.android.vending.billing.PlayBilling;

import java.util.List;

import org.junit.After;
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
import org.robolectric.shadows.ShadowToast;
import org.welletra.weightanalyzer.R;
import org.welletra.weightanalyzer.analytics.AppPreferences;
import org.welletra.weightanalyzer.app.MyApplication;
import org.welletra.weightanalyzer.data.DataProvider;
import org.welletra.weightanalyzer.model.Measure;
import org.welletra.weightanalyzer.model.UserProfile;
import org.welletra.weightanalyzer.ui.activities.FullVersionActivity;
import org.welletra.weightanalyzer.ui.activities.MainActivity;
import org.welletra.weightanalyzer.ui.activities.UsersActivity;
import org.welletra.weightanalyzer.ui.activities.ViewUserActivity;
import org.welletra.weightanalyzer.ui.dialogs.ColorWheelView;
import org.welletra.weightanalyzer.utils.EnumLookup;

/**
 * Jobs 45-48 of ref/jobs.md (profile and users), run from the program's start: SplashActivity
 * hands over to MainActivity, whose drawer and its header lead to the profile and users screens.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = MyApplication.class)
public class ProfileUsersTest {

    @Before
    public void clearData() {
        MyApplication.getInstance().getRepository().clearAll(true);
        RuntimeEnvironment.getApplication().getSharedPreferences(
                RuntimeEnvironment.getApplication().getPackageName(), 0).edit().clear().commit();
    }

    @After
    public void unpaid() {
        PlayBilling.setPaidForTest(false);
    }

    private static MainActivity startApp() throws Exception {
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
        assertNotNull("the splash screen handed over to no screen", next);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        idle();
        return main;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void openSection(MainActivity main, int menuId) {
        NavigationView nav = main.findViewById(R.id.nav_view);
        main.onNavigationItemSelected(nav.getMenu().findItem(menuId));
        idle();
    }

    /** A tap (down, up) on one of a wheel's step buttons. */
    private static void tap(View v) {
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 0, 0, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_UP, 0, 0, 0));
        idle();
    }

    private static void taps(View wheel, int button, int n) {
        for (int i = 0; i < n; i++) {
            tap(wheel.findViewById(button));
        }
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Lays out a list so that its rows exist, and returns row i. */
    private static View row(RecyclerView list, int i) {
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 480, 2000);
        return list.getChildAt(i);
    }

    private static RecyclerView findList(View v) {
        if (v instanceof RecyclerView) {
            return (RecyclerView) v;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            RecyclerView found = findList(((ViewGroup) v).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Picks row i of the drop-down list shown last (the newest window holding a list). */
    private static void pick(int i) throws Exception {
        Class<?> global = Class.forName("android.view.WindowManagerGlobal");
        Object instance = global.getMethod("getInstance").invoke(null);
        java.lang.reflect.Field field = global.getDeclaredField("mViews");
        field.setAccessible(true);
        List<?> windows = (List<?>) field.get(instance);
        RecyclerView list = null;
        for (Object window : windows) {
            RecyclerView found = findList((View) window);
            list = found != null ? found : list;
        }
        assertNotNull("no drop-down shown", list);
        row(list, i).performClick();
        idle();
    }

    private static <T extends Activity> T next(Activity from, Class<T> cls) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("no screen started", intent);
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        T screen = Robolectric.buildActivity(cls, intent).setup().get();
        idle();
        return screen;
    }

    // Job 45: body profile -- drawer Profile, male, one frame size up, age 35 -> 40, height 180 -> 185,
    // save from the menu: the user row holds it and the toast says so.
    @Test
    public void profile() throws Exception {
        MainActivity main = startApp();
        openSection(main, R.id.nav_menu_profile);
        View screen = main.findViewById(R.id.txt_profile_body_type).getRootView();
        main.findViewById(R.id.img_profile_male).performClick();
        idle();
        main.findViewById(R.id.img_profile_arrow_right).performClick();
        idle();
        assertEquals("Large build", text(screen, R.id.txt_profile_body_type));
        assertEquals(View.INVISIBLE, main.findViewById(R.id.img_profile_arrow_right).getVisibility());
        taps(main.findViewById(R.id.wheel_age), R.id.btn_wheel_right, 5);
        taps(main.findViewById(R.id.wheel_height), R.id.btn_wheel_right, 5);
        main.onOptionsItemSelected(new RoboMenuItem(R.id.ic_profile_save));
        idle();
        assertEquals(main.getString(R.string.msg_save_profile_success), ShadowToast.getTextOfLatestToast());

        UserProfile user = DataProvider.getUser();
        assertEquals(EnumLookup.Gender.Male, user.getGender());
        assertEquals(EnumLookup.BodyType.Large, user.getBodyType());
        assertEquals(40, user.getAge());
        assertEquals(185f, user.getHeight(), 0.01f);
        assertTrue(user.getInit());

        main.findViewById(R.id.btn_units).performClick();
        idle();
        pick(1);
        assertEquals("6' 0\"", text(main.findViewById(R.id.wheel_height), R.id.txt_wheel_value));
        main.onOptionsItemSelected(new RoboMenuItem(R.id.ic_profile_save));
        idle();
        assertEquals(EnumLookup.UnitSystem.Imperial, DataProvider.getUser().getUnitSystem());
        assertEquals(185f, DataProvider.getUser().getHeight(), 0.01f);
    }

    private static UsersActivity openUsers(MainActivity main) {
        main.findViewById(R.id.btn_add_user).performClick();
        idle();
        return next(main, UsersActivity.class);
    }

    /** Drawer header add button, the list's FAB, a name, female, confirm. */
    private static void addUser(MainActivity main, String name) {
        UsersActivity users = openUsers(main);
        users.findViewById(R.id.fab).performClick();
        ViewUserActivity add = next(users, ViewUserActivity.class);
        ((EditText) add.findViewById(R.id.ed_username)).setText(name);
        add.findViewById(R.id.img_profile_female).performClick();
        add.onOptionsItemSelected(new RoboMenuItem(R.id.ic_confirm));
        idle();
    }

    private static String dialogMessage() {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertNotNull("no dialog shown", dialog);
        return shadowOf(dialog).getMessage().toString();
    }

    // Job 46: add a user -- the drawer header's add button, the users list's FAB, name, gender and
    // an avatar colour, confirm: the new user is saved and listed by name.
    @Test
    public void addUser() throws Exception {
        MainActivity main = startApp();
        UsersActivity users = openUsers(main);
        assertEquals(1, ((RecyclerView) users.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
        users.findViewById(R.id.fab).performClick();
        ViewUserActivity add = next(users, ViewUserActivity.class);
        assertEquals(View.GONE, add.findViewById(R.id.layout_user_remove).getVisibility());
        ((EditText) add.findViewById(R.id.ed_username)).setText("Anna");
        add.findViewById(R.id.img_profile_female).performClick();
        add.findViewById(R.id.avatar_set_color_2).performClick();
        idle();
        AlertDialog picker = ShadowAlertDialog.getLatestAlertDialog();
        findWheel(picker.getWindow().getDecorView()).setColor(Color.RED);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        add.onOptionsItemSelected(new RoboMenuItem(R.id.ic_confirm));
        idle();
        assertTrue(add.isFinishing());

        List<UserProfile> all = DataProvider.getUsers();
        assertEquals(2, all.size());
        UserProfile anna = all.get(1);
        assertEquals("Anna", anna.getUserName());
        assertEquals(EnumLookup.Gender.Female, anna.getGender());
        assertEquals("#FF0000", anna.getAvatarColor2());
        assertEquals(all.get(0).getName(), DataProvider.getUser().getName());
        RecyclerView list = openUsers(main).findViewById(R.id.recyclerView);
        assertEquals("Anna", text(row(list, 1), R.id.listitem_user));
    }

    // Job 46, its checks: an empty name saves nothing; the free version stops at two users with
    // msg_max_users_unavailable; bought, the add button goes at five users.
    @Test
    public void userLimit() throws Exception {
        MainActivity main = startApp();
        UsersActivity users = openUsers(main);
        users.findViewById(R.id.fab).performClick();
        ViewUserActivity add = next(users, ViewUserActivity.class);
        ((EditText) add.findViewById(R.id.ed_username)).setText("");
        add.onOptionsItemSelected(new RoboMenuItem(R.id.ic_confirm));
        idle();
        assertFalse(add.isFinishing());
        assertEquals(1, DataProvider.getUsers().size());

        addUser(main, "Anna");
        users = openUsers(main);
        users.findViewById(R.id.fab).performClick();
        idle();
        assertEquals(main.getString(R.string.msg_max_users_unavailable), dialogMessage());
        assertNull(shadowOf(users).getNextStartedActivity());

        PlayBilling.setPaidForTest(true);
        Robolectric.buildActivity(FullVersionActivity.class).setup().get().findViewById(R.id.btn_buy).performClick();
        idle();
        addUser(main, "Boris");
        addUser(main, "Vera");
        users = openUsers(main);
        assertTrue(users.findViewById(R.id.fab).isShown());
        addUser(main, "Gleb");
        assertEquals(5, DataProvider.getUsers().size());
        users = openUsers(main);
        assertFalse(users.findViewById(R.id.fab).isShown());
    }

    // Job 47: edit and delete a user -- rename from the list's row, remove one from its own screen
    // and one from the list (with confirmation); the only user left cannot be removed.
    @Test
    public void editAndDeleteUser() throws Exception {
        MainActivity main = startApp();
        addUser(main, "Anna");
        UsersActivity users = openUsers(main);
        row((RecyclerView) users.findViewById(R.id.recyclerView), 1).performClick();
        ViewUserActivity edit = next(users, ViewUserActivity.class);
        EditText name = edit.findViewById(R.id.ed_username);
        assertEquals("Anna", name.getText().toString());
        name.setText("Anne");
        edit.onOptionsItemSelected(new RoboMenuItem(R.id.ic_confirm));
        idle();
        assertEquals(2, DataProvider.getUsers().size());
        assertEquals("Anne", DataProvider.getUsers().get(1).getUserName());

        users = openUsers(main);
        row((RecyclerView) users.findViewById(R.id.recyclerView), 1).performClick();
        edit = next(users, ViewUserActivity.class);
        assertEquals(View.VISIBLE, edit.findViewById(R.id.layout_user_remove).getVisibility());
        edit.findViewById(R.id.btn_remove).performClick();
        idle();
        assertEquals(1, DataProvider.getUsers().size());

        addUser(main, "Boris");
        users = openUsers(main);
        RecyclerView list = users.findViewById(R.id.recyclerView);
        assertEquals("Boris", text(row(list, 1), R.id.listitem_user));
        row(list, 1).findViewById(R.id.listitem_btn_product_remove).performClick();
        idle();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        List<UserProfile> left = DataProvider.getUsers();
        assertEquals(1, left.size());
        assertEquals(left.get(0).getName(), DataProvider.getUser().getName());
        list = users.findViewById(R.id.recyclerView);
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals(View.INVISIBLE, row(list, 0).findViewById(R.id.listitem_btn_product_remove).getVisibility());
        row(list, 0).performClick();
        edit = next(users, ViewUserActivity.class);
        assertEquals(View.GONE, edit.findViewById(R.id.layout_user_remove).getVisibility());
    }

    // Job 48: switch user -- the drawer header's name opens the users' drop-down; picking one makes
    // it current, and the sections show that user's data.
    @Test
    public void switchUser() throws Exception {
        MainActivity first = startApp();
        Measure m = new Measure();
        m.setBodyWeight(80f);
        m.setDate(System.currentTimeMillis());
        m.setUserId(DataProvider.getUser().getName());
        DataProvider.saveMeasure(m);
        addUser(first, "Anna");

        MainActivity main = startApp();
        View header = ((NavigationView) main.findViewById(R.id.nav_view)).getHeaderView(0);
        assertEquals(View.VISIBLE, header.findViewById(R.id.img_arrow_down).getVisibility());
        assertNotNull(DataProvider.getLastMeasure());
        assertEquals(View.GONE, main.findViewById(R.id.layout_main_empty_list).getVisibility());
        header.findViewById(R.id.layout_user_name).performClick();
        idle();
        pick(1);
        assertEquals("Anna", DataProvider.getUser().getUserName());
        assertEquals("Anna", text(header, R.id.txt_user_name));
        assertNull(DataProvider.getLastMeasure());
        assertEquals(View.VISIBLE, main.findViewById(R.id.layout_main_empty_list).getVisibility());
    }

    private static ColorWheelView findWheel(View v) {
        if (v instanceof ColorWheelView) {
            return (ColorWheelView) v;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            ColorWheelView found = findWheel(((ViewGroup) v).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
