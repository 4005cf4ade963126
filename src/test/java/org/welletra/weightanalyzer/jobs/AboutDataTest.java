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
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.android.vending.billing.PlayBilling;
import com.github.angads25.filepicker.view.FilePickerDialog;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.welletra.weightanalyzer.R;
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
import java.util.Calendar;

/**
 * Jobs 56, 57 and 59-62 of ref/jobs.md (about, prompts, wipe, backup, restore, export), run from
 * the program's start: SplashActivity hands over to MainActivity, the drawer opens About, whose
 * menu leads to the settings and from there to the database and export screens.
 */
public class AboutDataTest extends AppDriver {

    /** FileProvider keeps its folders in a static cache, but each test has its own files folder. */
    @Before
    public void clearFileProviderCache() throws Exception {
        java.lang.reflect.Field cache = android.support.v4.content.FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((java.util.Map<?, ?>) cache.get(null)).clear();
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
        clickRow(list, title);
    }

    private static String about(MainActivity main, EnumLookup.MenuAction action) {
        return main.getResources().getStringArray(R.array.array_about_app)[action.ordinal()];
    }

    // Job 56: the About menu -- drawer About (here from the Notifications section) lists its
    // seven items; What's new opens its screen, Review the store page, Mail the mail apps, the
    // Facebook button the web page, or the Facebook app once it is installed.
    @Test
    public void aboutMenu() throws Exception {
        MainActivity main = startMain();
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

        View page = main.getStorage().getAboutAppFragment().getView();
        page.findViewById(R.id.btn_fb).performClick();
        assertEquals(main.getString(R.string.link_web_fb), shadowOf(main).getNextStartedActivity().getDataString());
        android.content.pm.PackageInfo facebook = new android.content.pm.PackageInfo();
        facebook.packageName = "com.facebook.katana";
        facebook.versionCode = 3002850;
        shadowOf(main.getPackageManager()).installPackage(facebook);
        page.findViewById(R.id.btn_fb).performClick();
        assertEquals("fb", shadowOf(main).getNextStartedActivity().getData().getScheme());
    }

    // Job 56, its branches: on a device where nothing handles the links, the items open nothing
    // and the program goes on (the survey is still marked seen); bought, the full-version item goes.
    @Test
    public void aboutBranches() throws Exception {
        MainActivity main = startMain();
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

    // Job 59: wipe all data -- Settings, remove all, confirm msg_remove_all_description, which says
    // that every table but the users is emptied.
    @Test
    public void wipe() throws Exception {
        MainActivity main = startMain();
        weighIn(80f, System.currentTimeMillis());
        TextNote note = new TextNote(DataProvider.getUser().getName(), System.currentTimeMillis());
        note.setText("note");
        DataProvider.insertNote(note);
        SettingsActivity settings = openSettings(main);
        settings.findViewById(R.id.btn_settings_remove_all).performClick();
        idle();
        assertEquals(main.getString(R.string.msg_remove_all_description), dialogMessage());
        assertTrue(dialogMessage(), dialogMessage().contains("profiles stay")); // says what the wipe keeps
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
        MainActivity main = startMain();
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
        MainActivity main = startMain();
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

    /** Load, confirm msg_db_remove_description, then pick this file in the file picker. */
    private static void restore(DatabaseActivity db, File file) {
        db.findViewById(R.id.btn_load_database).performClick();
        idle();
        assertEquals(db.getString(R.string.msg_db_remove_description), dialogMessage());
        confirmDialog();
        FilePickerDialog picker = (FilePickerDialog) ShadowDialog.getLatestDialog();
        assertTrue("no file picker", picker.isShowing());
        List<String> chosen = new ArrayList<>();
        chosen.add(file.getAbsolutePath());
        picker.markFiles(chosen);
        picker.findViewById(com.github.angads25.filepicker.R.id.select).performClick();
        idle();
    }

    // Job 61: restore from a backup -- a file without the header line only shows
    // msg_db_fail_success; the app's own backup replaces the data and its records are read back.
    @Test
    public void restoreBackup() throws Exception {
        MainActivity main = startMain();
        grant(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        weighIn(80f, System.currentTimeMillis() - 86400000L);
        MoodNote mood = new MoodNote(DataProvider.getUser().getName(), System.currentTimeMillis());
        mood.setMood(EnumLookup.Mood.Happy);
        DataProvider.insertMood(mood);
        DatabaseActivity db = openDatabase(main);
        db.findViewById(R.id.btn_save_database).performClick();
        idle();

        File bad = new File(RuntimeEnvironment.getApplication().getExternalFilesDir(null), "bad.db");
        Files.write(bad.toPath(), "========= WEIGHT CONTROL DB ==========\n".getBytes(StandardCharsets.UTF_8));
        weighIn(75f, System.currentTimeMillis());
        restore(db, bad);
        assertEquals(db.getString(R.string.msg_db_fail_success), ShadowToast.getTextOfLatestToast());
        assertEquals(2, DataProvider.getAllMeasures().size());

        restore(db, backupFile());
        assertEquals(db.getString(R.string.msg_db_load_success), ShadowToast.getTextOfLatestToast());
        List<Measure> measures = DataProvider.getAllMeasures();
        assertEquals(1, measures.size());
        assertEquals(80f, measures.get(0).getBodyWeight(), 0.01f);
        assertEquals(1, DataProvider.getUsers().size());
        assertEquals(DataProvider.getUser().getName(), measures.get(0).getUserId());
        assertEquals(EnumLookup.Mood.Happy, DataProvider.getAllMood().get(0).getMood());
    }

    /** Opens a drop-down by its row and picks item i (the newest window holding a list). */
    private static void choose(Activity screen, int row, int i) throws Exception {
        screen.findViewById(row).performClick();
        idle();
        pickFromDropDown(i);
    }

    private static ExportActivity openExport(MainActivity main) {
        SettingsActivity settings = openSettings(main);
        settings.findViewById(R.id.btn_settings_export).performClick();
        idle();
        return next(settings, ExportActivity.class);
    }

    private static String exportName(String group, String extension) {
        return "measure" + group + "_" + org.welletra.weightanalyzer.utils.TimeFormatter.formatDate(
                System.currentTimeMillis(), org.welletra.weightanalyzer.utils.TimeFormatter.DateFormat.ddmmyy) + extension;
    }

    // Job 62: export -- Settings, export: CSV with ';', all values, by month, with the profile; the
    // file in the external files folder holds the current user's measurements only, grouped by
    // month, and is shared through the FileProvider.
    @Test
    public void export() throws Exception {
        MainActivity main = startMain();
        grant(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        org.welletra.weightanalyzer.model.UserProfile user = DataProvider.getUser();
        user.setAge(40);
        user.setHeight(170);
        DataProvider.updateUserActive(user);
        Measure now = new Measure();
        now.setBodyWeight(80.5f);
        now.setChestCircumference(101f);
        now.setHipCircumference(99f);
        now.setDate(System.currentTimeMillis());
        now.setUserId(user.getName());
        DataProvider.saveMeasure(now);
        weighIn(82f, System.currentTimeMillis() - 40L * 86400000L);
        DataProvider.updateUserActive(new org.welletra.weightanalyzer.model.UserProfile());
        Measure other = new Measure();
        other.setBodyWeight(55f);
        other.setDate(System.currentTimeMillis());
        other.setUserId(DataProvider.getUsers().get(1).getName());
        DataProvider.saveMeasure(other);

        ExportActivity export = openExport(main);
        assertEquals(View.GONE, export.findViewById(R.id.btn_export_separator).getVisibility());
        assertEquals(View.VISIBLE, export.findViewById(R.id.btn_export_profile).getVisibility());
        choose(export, R.id.btn_export_type, 1);
        assertEquals(View.VISIBLE, export.findViewById(R.id.btn_export_separator).getVisibility());
        choose(export, R.id.btn_export_separator, 1);
        choose(export, R.id.btn_export_group, 2);
        choose(export, R.id.btn_export_profile, 1);
        export.findViewById(R.id.btn_save).performClick();
        idle();
        assertEquals(main.getString(R.string.msg_save_success), ShadowToast.getTextOfLatestToast());

        File file = new File(RuntimeEnvironment.getApplication().getExternalFilesDir(null), exportName("_month", ".csv"));
        assertTrue("no file " + file, file.exists());
        String text = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
        String[] lines = text.split("\n");
        assertEquals(main.getString(R.string.title_profile), lines[0]);
        assertEquals("Age;40", lines[2]);
        assertTrue(lines[7].startsWith("Date;Weight (kg);"));
        assertEquals("Month 1", lines[8]);
        assertTrue(lines[9], lines[9].endsWith(";80.5;0;0;0;0;0;101.0;99.0"));
        assertTrue(lines[10], lines[10].startsWith("Month ") && !lines[10].equals("Month 1"));
        assertTrue(lines[11], lines[11].endsWith(";82.0;0;0;0;0;0;0;0"));
        assertEquals(12, lines.length);

        export.findViewById(R.id.btn_export_file).performClick();
        Intent chooser = shadowOf(export).getNextStartedActivity();
        Uri stream = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("org.welletra.weightanalyzer.fileprovider", stream.getAuthority());
    }

    // Job 62, its branches: text format (no separator row), a profile not filled in (no profile
    // row, no profile in the file), weight only, grouped by week.
    @Test
    public void exportWeightByWeek() throws Exception {
        MainActivity main = startMain();
        grant(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        weighIn(80f, System.currentTimeMillis());
        weighIn(81f, System.currentTimeMillis() - 7L * 86400000L);
        ExportActivity export = openExport(main);
        assertEquals(View.GONE, export.findViewById(R.id.btn_export_separator).getVisibility());
        assertEquals(View.GONE, export.findViewById(R.id.btn_export_profile).getVisibility());
        choose(export, R.id.btn_export_only_weight, 1);
        choose(export, R.id.btn_export_group, 1);
        export.findViewById(R.id.btn_save).performClick();
        idle();
        File file = new File(RuntimeEnvironment.getApplication().getExternalFilesDir(null), exportName("_week", ".txt"));
        String[] lines = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8).split("\n");
        assertEquals(main.getString(R.string.title_my_measures), lines[0]);
        assertEquals("Date   Weight (kg)   ", lines[1]);
        assertEquals("Week 1", lines[2]);
        assertTrue(lines[3], lines[3].endsWith("   80.0"));
        assertTrue(lines[4], lines[4].startsWith("Week ") && !lines[4].equals("Week 1"));
        assertTrue(lines[5], lines[5].endsWith("   81.0"));
        assertEquals(6, lines.length);
    }

    // Job 62, months counted back across the turn of a year: a weighing 13 months ago is in month 14.
    @Test
    public void exportMonthsAcrossYears() throws Exception {
        MainActivity main = startMain();
        grant(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Calendar c = Calendar.getInstance();
        weighIn(80f, c.getTimeInMillis());
        c.add(Calendar.MONTH, -13);
        weighIn(82f, c.getTimeInMillis());
        ExportActivity export = openExport(main);
        choose(export, R.id.btn_export_group, 2);
        export.findViewById(R.id.btn_save).performClick();
        idle();
        File file = new File(RuntimeEnvironment.getApplication().getExternalFilesDir(null), exportName("_month", ".txt"));
        String[] lines = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8).split("\n");
        assertEquals("Month 1", lines[2]);
        assertEquals("Month 14", lines[4]);
    }

    /** The next start falls on a new day: the last one is put back by a day. */
    private static void nextDay() {
        prefs().edit().putLong("current_day", dayBefore(System.currentTimeMillis())).commit();
    }

    /** The message of the prompt the start showed, or null. */
    private static String promptOf(MainActivity main, AlertDialog before) {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        return dialog == null || dialog == before || !dialog.isShowing() ? null : shadowOf(dialog).getMessage().toString();
    }

    // Job 57: the prompts -- started once on each new day, the program asks for a review on the
    // 4th day; "Write" opens the store page and ends that countdown; the same day brings nothing
    // more, and the e-mail prompt follows on the 7th day.
    @Test
    public void prompts() throws Exception {
        for (int day = 1; day <= 3; day++) {
            nextDay();
            AlertDialog before = ShadowAlertDialog.getLatestAlertDialog();
            assertNull("day " + day, promptOf(startMain(), before));
        }
        nextDay();
        AlertDialog before = ShadowAlertDialog.getLatestAlertDialog();
        MainActivity main = startMain();
        assertEquals(main.getString(R.string.msg_thanks_rating_description), promptOf(main, before));
        confirmDialog();
        Intent store = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals(-1, prefs().getInt("review_days", 0));

        before = ShadowAlertDialog.getLatestAlertDialog();
        assertNull(promptOf(startMain(), before));
        for (int day = 5; day <= 6; day++) {
            nextDay();
            before = ShadowAlertDialog.getLatestAlertDialog();
            assertNull("day " + day, promptOf(startMain(), before));
        }
        nextDay();
        before = ShadowAlertDialog.getLatestAlertDialog();
        main = startMain();
        assertEquals(main.getString(R.string.msg_thanks_email_description), promptOf(main, before));
    }

    // Job 57, its branches: "Later" restarts a countdown at 11 days; the share prompt opens the
    // share chooser and clears the way for the discount offer, which a Russian-speaking free user
    // gets once, on a later day, leading to the purchase screen.
    @Test
    public void promptAnswers() throws Exception {
        prefs().edit().putInt("email_days", 1).putLong("current_day", dayBefore(System.currentTimeMillis())).commit();
        MainActivity main = startMain();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        idle();
        assertEquals(11, prefs().getInt("email_days", 0));
        assertNull(shadowOf(main).getNextStartedActivity());

        prefs().edit().putInt("email_days", -1).putInt("review_days", -1).putInt("share_days", 1).commit();
        nextDay();
        AlertDialog before = ShadowAlertDialog.getLatestAlertDialog();
        main = startMain();
        assertEquals(main.getString(R.string.msg_thanks_sharing_description), promptOf(main, before));
        confirmDialog();
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(main).getNextStartedActivity().getAction());

        java.util.Locale locale = java.util.Locale.getDefault();
        try {
            java.util.Locale.setDefault(new java.util.Locale("ru"));
            nextDay();
            before = ShadowAlertDialog.getLatestAlertDialog();
            main = startMain();
            assertEquals(main.getString(R.string.msg_thanks_discount_description), promptOf(main, before));
            confirmDialog();
            assertEquals(FullVersionActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
            nextDay();
            before = ShadowAlertDialog.getLatestAlertDialog();
            assertNull(promptOf(startMain(), before));
        } finally {
            java.util.Locale.setDefault(locale);
        }
    }
}
