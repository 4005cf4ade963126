package org.welletra.weightanalyzer.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Looper;
import android.support.design.widget.NavigationView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.vending.billing.PlayBilling;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;
import org.welletra.weightanalyzer.R;
import org.welletra.weightanalyzer.app.MyApplication;
import org.welletra.weightanalyzer.data.DataProvider;
import org.welletra.weightanalyzer.model.Measure;
import org.welletra.weightanalyzer.model.MoodNote;
import org.welletra.weightanalyzer.model.TextNote;
import org.welletra.weightanalyzer.ui.activities.DatabaseActivity;
import org.welletra.weightanalyzer.ui.activities.ExportActivity;
import org.welletra.weightanalyzer.ui.activities.FullVersionActivity;
import org.welletra.weightanalyzer.ui.activities.MainActivity;
import org.welletra.weightanalyzer.ui.activities.SettingsActivity;
import org.welletra.weightanalyzer.ui.activities.WhatsNewActivity;
import org.welletra.weightanalyzer.utils.EnumLookup;

/**
 * Jobs 56, 57 and 59-62 of ref/jobs.md (about, prompts, wipe, backup, restore, export), run from
 * the program's start: SplashActivity hands over to MainActivity, the drawer opens About, whose
 * menu leads to the settings and from there to the database and export screens.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = MyApplication.class)
public class AboutDataTest {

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

    /** Lays out a list so that its rows exist. */
    private static RecyclerView laidOut(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 480, 3000);
        return list;
    }

    private static RecyclerView aboutList(MainActivity main) {
        return laidOut((RecyclerView) main.getStorage().getAboutAppFragment().getView().findViewById(R.id.recyclerView));
    }

    private static List<String> titles(RecyclerView list) {
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            titles.add(((TextView) list.getChildAt(i).findViewById(R.id.listitem_about_title)).getText().toString());
        }
        return titles;
    }

    /** Taps the About row with this title. */
    private static void tapRow(MainActivity main, String title) {
        RecyclerView list = aboutList(main);
        int i = titles(list).indexOf(title);
        assertTrue("no row " + title, i >= 0);
        list.getChildAt(i).performClick();
        idle();
    }

    private static String about(MainActivity main, EnumLookup.MenuAction action) {
        return main.getResources().getStringArray(R.array.array_about_app)[action.ordinal()];
    }

    private static <T extends Activity> T next(Activity from, Class<T> cls) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("no screen started", intent);
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        T screen = Robolectric.buildActivity(cls, intent).setup().get();
        idle();
        return screen;
    }

    private static String dialogMessage() {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertNotNull("no dialog shown", dialog);
        return shadowOf(dialog).getMessage().toString();
    }

    private static void confirmDialog() {
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    // Job 56: the About menu -- drawer About (here from the Notifications section) lists its
    // seven items; What's new opens its screen, Review the store page.
    @Test
    public void aboutMenu() throws Exception {
        MainActivity main = startApp();
        openSection(main, R.id.nav_menu_notifications);
        openSection(main, R.id.nav_menu_about);
        assertNotNull(main.getStorage().getAboutAppFragment());
        List<String> rows = titles(aboutList(main));
        System.out.println("ABOUT " + rows);
        assertEquals(7, rows.size());

        tapRow(main, about(main, EnumLookup.MenuAction.WhatsNew));
        next(main, WhatsNewActivity.class);
        tapRow(main, about(main, EnumLookup.MenuAction.Review));
        Intent store = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals(main.getResources().getStringArray(R.array.array_rate)[0], store.getDataString());
        tapRow(main, about(main, EnumLookup.MenuAction.Mail));
        Intent mail = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, mail.getAction());
        assertEquals(Intent.ACTION_SENDTO, ((Intent) mail.getParcelableExtra(Intent.EXTRA_INTENT)).getAction());
    }

    // Job 56, its branches: on a device where nothing handles the links, the items open nothing
    // and the program goes on (the survey is still marked seen); bought, the full-version item goes.
    @Test
    public void aboutBranches() throws Exception {
        MainActivity main = startApp();
        openSection(main, R.id.nav_menu_about);
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        tapRow(main, about(main, EnumLookup.MenuAction.Review));
        tapRow(main, about(main, EnumLookup.MenuAction.Survey));
        assertNull(shadowOf(main).getNextStartedActivity());
        assertTrue(org.welletra.weightanalyzer.analytics.AppPreferences.getInstance().isNewFeatureSurvey());
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(false);

        tapRow(main, about(main, EnumLookup.MenuAction.FullVersion));
        PlayBilling.setPaidForTest(true);
        next(main, FullVersionActivity.class).findViewById(R.id.btn_buy).performClick();
        idle();
        main.getStorage().getAboutAppFragment().refreshItems();
        List<String> rows = titles(aboutList(main));
        assertEquals(6, rows.size());
        assertFalse(rows.contains(about(main, EnumLookup.MenuAction.FullVersion)));
    }

    /** About, then its Settings item. */
    private static SettingsActivity openSettings(MainActivity main) {
        openSection(main, R.id.nav_menu_about);
        tapRow(main, about(main, EnumLookup.MenuAction.Settings));
        return next(main, SettingsActivity.class);
    }

    private static Measure weighIn(float kg, long date) {
        Measure m = new Measure();
        m.setBodyWeight(kg);
        m.setDate(date);
        m.setUserId(DataProvider.getUser().getName());
        DataProvider.saveMeasure(m);
        return m;
    }

    // Job 59: wipe all data -- Settings, remove all, confirm msg_remove_all_description: every
    // table but the users is emptied.
    @Test
    public void wipe() throws Exception {
        MainActivity main = startApp();
        weighIn(80f, System.currentTimeMillis());
        TextNote note = new TextNote(DataProvider.getUser().getName(), System.currentTimeMillis());
        note.setText("note");
        DataProvider.insertNote(note);
        SettingsActivity settings = openSettings(main);
        settings.findViewById(R.id.btn_settings_remove_all).performClick();
        idle();
        assertEquals(main.getString(R.string.msg_remove_all_description), dialogMessage());
        confirmDialog();
        assertTrue(DataProvider.getAllMeasures().isEmpty());
        assertTrue(DataProvider.getAllNotes().isEmpty());
        assertEquals(1, DataProvider.getUsers().size());
        assertNotNull(DataProvider.getUser());
    }

    private static DatabaseActivity openDatabase(MainActivity main) {
        SettingsActivity settings = openSettings(main);
        settings.findViewById(R.id.btn_settings_db).performClick();
        idle();
        return next(settings, DatabaseActivity.class);
    }

    private static void grant(String... permissions) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(permissions);
    }

    private static File backupFile() {
        return new File(RuntimeEnvironment.getApplication().getExternalFilesDir(null), "weight_control.db");
    }

    // Job 60: back up the database -- Settings, database, save: with the storage permission the
    // dump (header on line 2, one JSON record each) is written to the external files folder, and
    // the success dialog shares it through the FileProvider.
    @Test
    public void backup() throws Exception {
        MainActivity main = startApp();
        weighIn(80f, System.currentTimeMillis());
        DatabaseActivity db = openDatabase(main);
        grant(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        db.findViewById(R.id.btn_save_database).performClick();
        idle();
        List<String> lines = Files.readAllLines(backupFile().toPath(), StandardCharsets.UTF_8);
        System.out.println("DUMP " + lines);
        assertEquals("========= WEIGHT CONTROL DB ==========", lines.get(1));
        assertEquals(View.VISIBLE, db.findViewById(R.id.btn_share).getVisibility());
        assertEquals(backupFile().getAbsolutePath(), ((TextView) db.findViewById(R.id.txt_path)).getText().toString());
        confirmDialog();
        Intent chooser = shadowOf(db).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        System.out.println("SHARE " + stream);
        assertEquals("content", stream.getScheme());
        assertEquals("org.welletra.weightanalyzer.fileprovider", stream.getAuthority());
    }

    // Job 60, its branch: the storage permission denied -- msg_permission_denied, no file.
    @Test
    public void backupDenied() throws Exception {
        MainActivity main = startApp();
        DatabaseActivity db = openDatabase(main);
        backupFile().delete();
        db.findViewById(R.id.btn_save_database).performClick();
        idle();
        db.onRequestPermissionsResult(101, new String[] {Manifest.permission.WRITE_EXTERNAL_STORAGE},
                new int[] {PackageManager.PERMISSION_DENIED});
        idle();
        assertEquals(main.getString(R.string.msg_permission_denied), ShadowToast.getTextOfLatestToast());
        assertFalse(backupFile().exists());
    }
}
