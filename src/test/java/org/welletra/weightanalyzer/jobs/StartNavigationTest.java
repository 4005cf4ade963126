/*
 * Drives the app under Robolectric from its launcher through the PIN lock, fingerprint unlock, PIN
 * settings, main-screen navigation and app settings, using the start and screen helpers inherited
 * from AppDriver. Each test first writes the state it needs into the AppPreferences singleton, and
 * sometimes the user repository, and only then starts the splash or main screen, because the
 * screens read that state when they are created. Fingerprint tests call fingerprintDevice first,
 * which configures the shadowed FingerprintManager and KeyguardManager and installs the
 * DeviceKeyStore provider. The @After method removes that provider and empties its static key map,
 * so no key or provider carries over into the next test.
 */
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
import android.app.DialogFragment;
import android.app.KeyguardManager;
import android.content.Intent;
import android.hardware.fingerprint.FingerprintManager;
import android.security.keystore.KeyGenParameterSpec;
import android.support.design.widget.BottomNavigationView;
import android.support.v7.widget.SwitchCompat;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import java.io.InputStream;
import java.io.OutputStream;
import java.security.Key;
import java.security.KeyStoreSpi;
import java.security.Provider;
import java.security.SecureRandom;
import java.security.Security;
import java.security.cert.Certificate;
import java.security.spec.AlgorithmParameterSpec;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.crypto.KeyGeneratorSpi;
import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.LineDataSet;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowFingerprintManager;
import org.robolectric.shadows.ShadowKeyguardManager;
import org.robolectric.shadows.ShadowLooper;
import org.welletra.weightanalyzer.R;
import org.welletra.weightanalyzer.analytics.AppPreferences;
import org.welletra.weightanalyzer.data.DataProvider;
import org.welletra.weightanalyzer.database.RecordRepository;
import org.welletra.weightanalyzer.model.UserProfile;
import org.welletra.weightanalyzer.presenter.analysis.PinPresenter;
import org.welletra.weightanalyzer.ui.activities.AddHealthActivity;
import org.welletra.weightanalyzer.ui.activities.AddMeasureActivity;
import org.welletra.weightanalyzer.ui.activities.AddNoteActivity;
import org.welletra.weightanalyzer.ui.activities.EnterPinActivity;
import org.welletra.weightanalyzer.ui.activities.FoodNewIntakeActivity;
import org.welletra.weightanalyzer.ui.activities.MainActivity;
import org.welletra.weightanalyzer.ui.activities.PinSettingsActivity;
import org.welletra.weightanalyzer.ui.activities.SettingsActivity;
import org.welletra.weightanalyzer.ui.activities.SleepAddActivity;
import org.welletra.weightanalyzer.ui.activities.ViewNotificationActivity;
import org.welletra.weightanalyzer.ui.activities.WaterAddActivity;
import org.welletra.weightanalyzer.utils.EnumLookup;
import org.welletra.weightanalyzer.utils.FingerprintKeyHelper;

/**
 * Jobs 1-5 of ref/jobs.md (start, PIN lock, fingerprint, PIN settings, navigation) and job 58
 * (app settings), run from the program's start: the launcher SplashActivity hands over to the PIN
 * screen or MainActivity, whose drawer, bottom bar, FAB and menus lead on.
 */
public class StartNavigationTest extends AppDriver {

    /** Taps the PIN keyboard's digit keys. */
    private static void typePin(Activity screen, String digits) {
        // Indexed by digit value: c - '0' turns '7' into 7 and so R.id.key7. A character outside
        // '0'..'9' gives an index outside 0..9 and throws ArrayIndexOutOfBoundsException.
        int[] keys = {R.id.key0, R.id.key1, R.id.key2, R.id.key3, R.id.key4,
                R.id.key5, R.id.key6, R.id.key7, R.id.key8, R.id.key9};
        for (char c : digits.toCharArray()) {
            // Clicks go in string order, so "1235" enters 1, 2, 3 and then 5, as a user would.
            screen.findViewById(keys[c - '0']).performClick();
        }
        // Idles once, after the last digit, so the caller's assertions see the screen after the
        // whole sequence and not partway through it.
        idle();
    }

    // Job 1: the first start creates the first user (free), stores the defaults and, with no PIN,
    // opens the main screen on the measures section.
    @Test
    public void firstStartCreatesUserAndOpensMainScreen() throws Exception {
        // Precondition for a first start: the repository holds no user. The later check for
        // exactly one user shows that the start itself created that user.
        assertTrue(RecordRepository.getAllUsers().isEmpty());

        Activity splash = launch();
        // Back on the splash must be consumed (true) without finishing the splash, so the
        // hand-over cannot be skipped.
        assertTrue(splash.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertFalse(splash.isFinishing());
        // The splash is still running before the hand-over and finishing after it, so it closes
        // itself only once it has started the next screen.
        Intent next = handOver(splash);
        assertTrue(splash.isFinishing());
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        MainActivity main = main(next);

        assertEquals(1, RecordRepository.getAllUsers().size());
        assertNotNull(DataProvider.getUser());
        // These are the defaults a first start writes: the Free purchase state, version code 45
        // and the new-feature survey switched on.
        assertEquals(EnumLookup.PurchaseState.Free, AppPreferences.getInstance().getFullType());
        assertEquals(45, AppPreferences.getInstance().getVersionCode());
        assertTrue(AppPreferences.getInstance().isNewFeatureSurvey());
        // No PIN is stored, so the splash goes straight to MainActivity, and it shows the measures
        // section.
        assertEquals(main.getString(R.string.title_my_measures), main.getTitle().toString());
        assertNotNull(main.getStorage().getMyMeasuresFragment());
    }

    // Job 1, later starts: the user is kept, an unset purchase state is read from the profile
    // (not paid -> Free), the age goes up on the day a year after it was set, and an older version
    // code turns the new-feature survey on.
    @Test
    public void laterStartKeepsUserAndFillsUnsetState() throws Exception {
        // The first start creates the user. The test then edits that user and the preferences
        // before the second start reads them.
        startMain();
        UserProfile user = DataProvider.getUser();
        String first = user.getName();
        user.setAge(30);
        Calendar stamped = Calendar.getInstance();
        int today = stamped.get(Calendar.DAY_OF_YEAR);
        // A year back from day 366 has no day 366, and setting DAY_OF_YEAR would then roll into
        // the following year. Four years back keeps the day, and the expected age then rises by 4
        // instead of 1.
        int years = today == 366 ? 4 : 1; // a day 366 is in leap years only
        stamped.add(Calendar.YEAR, -years);
        // The year is moved first and the day of year set after it. For example, day 100 of this
        // year becomes day 100 of the year before, which is exactly one year ago by day of year.
        stamped.set(Calendar.DAY_OF_YEAR, today);
        user.setBirth(stamped.getTimeInMillis());
        DataProvider.updateUserActive(user);
        // Removing key_full leaves the purchase state unset. Version 40 is older than the 45
        // checked below, and the survey starts false so that a later true can only come from the
        // version check. commit() writes synchronously, before the next start reads the values.
        prefs().edit().remove("key_full").putInt("key_version_code", 40)
                .putBoolean("key_new_feature_survey", false).commit();

        startMain();

        assertEquals(1, RecordRepository.getAllUsers().size());
        assertEquals(first, DataProvider.getUser().getName());
        // The age was stored as 30 with the birth stamp exactly `years` back on today's day of
        // year, so the start is expected to add that many years.
        assertEquals(30 + years, DataProvider.getUser().getAge());
        assertEquals(EnumLookup.PurchaseState.Free, AppPreferences.getInstance().getFullType());
        assertTrue(AppPreferences.getInstance().isNewFeatureSurvey());
        assertEquals(45, AppPreferences.getInstance().getVersionCode());
    }

    // Job 2: with a PIN stored the start opens the PIN screen; a wrong PIN shows the error (cleared
    // after a second, digits kept), the right one opens the main screen.
    @Test
    public void storedPinLocksTheStart() throws Exception {
        // The PIN is stored as its md5 hash, never as digits, so every later comparison hashes
        // through the same helper.
        AppPreferences.getInstance().setSettingsPin(FingerprintKeyHelper.md5("1234"));

        Intent next = startSplash();
        assertEquals(EnterPinActivity.class.getName(), next.getComponent().getClassName());
        // The extra "data" carries the PinMode ordinal. The default of -1 makes a missing extra
        // fail the assertion rather than match mode 0.
        assertEquals(PinPresenter.PinMode.Input.ordinal(), next.getIntExtra("data", -1));
        EnterPinActivity pin = build(EnterPinActivity.class, next);
        assertEquals(pin.getString(R.string.title_input_pin), pin.getSupportActionBar().getTitle().toString());

        // Only the last digit differs from the stored PIN. The error appears and no screen is
        // started.
        typePin(pin, "1235");
        assertEquals(pin.getString(R.string.txt_pincode_error), text(pin, R.id.txt_error_message));
        assertNull(shadowOf(pin).getNextStartedActivity());
        // Advances the main looper's clock by one second, so work scheduled up to that delay
        // (here, the clearing of the error) has run.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals("", text(pin, R.id.txt_error_message));

        // The test expects this key to drop the last digit: "1235" becomes "123", and "4"
        // completes "1234". Reaching the main screen therefore proves the first three digits
        // survived the error.
        pin.findViewById(R.id.rightAuxBtn).performClick();
        typePin(pin, "4");
        next(pin, MainActivity.class);
        assertTrue(pin.isFinishing());
    }

    // Job 2, the digit limit and Back: a fifth digit is dropped; Back leaves the locked app.
    @Test
    public void pinScreenDropsFifthDigitAndBackLeaves() throws Exception {
        AppPreferences.getInstance().setSettingsPin(FingerprintKeyHelper.md5("1234"));
        Intent next = startSplash();
        EnterPinActivity pin = build(EnterPinActivity.class, next);
        // A complete but wrong four-digit entry. The "1" typed afterwards is a fifth digit.
        typePin(pin, "9999");
        typePin(pin, "1");
        assertNull(shadowOf(pin).getNextStartedActivity());
        // The fourth slot still shows 9 after the extra "1", so the fifth digit was ignored rather
        // than written over the fourth.
        assertEquals(View.VISIBLE, pin.findViewById(R.id.txt_pin_code_4).getVisibility());
        assertEquals("9", text(pin, R.id.txt_pin_code_4));
        // Back finishes the PIN screen without starting anything, so leaving the lock never opens
        // the main screen.
        pin.onBackPressed();
        assertTrue(pin.isFinishing());
        assertNull(shadowOf(pin).getNextStartedActivity());
    }

    // Job 3: without fingerprint hardware the fingerprint key stays hidden even when switched on
    // in the settings, and the PIN still unlocks.
    @Test
    public void noFingerprintHardwareHidesTheKey() throws Exception {
        // fingerprintDevice is not called, so the shadowed manager reports no hardware and no
        // AndroidKeyStore provider is installed. The stored fingerprint setting alone must not
        // show the key.
        AppPreferences.getInstance().setSettingsPin(FingerprintKeyHelper.md5("2468"));
        AppPreferences.getInstance().setSettingsFingerprint(true);
        Intent next = startSplash();
        EnterPinActivity pin = build(EnterPinActivity.class, next);
        assertFalse(pin.isFingerprintAvailable());
        assertEquals(View.INVISIBLE, pin.findViewById(R.id.leftAuxBtnContainer).getVisibility());
        typePin(pin, "2468");
        next(pin, MainActivity.class);
    }

    /**
     * Test-only JCA provider under the name "AndroidKeyStore": an in-memory key store and an AES
     * key generator that files its key under the spec's alias. The JVM has no Android key store,
     * so without it FingerprintKeyHelper never finds a key.
     */
    public static final class DeviceKeyStore extends Provider {
        /**
         * Static and shared by Generator and Store, so a key generated under an alias can be read
         * back through KeyStore.getKey. The JCA creates a new Spi instance for each getInstance
         * call, so instance fields would not be shared. removeKeyStore clears it after each test.
         */
        static final Map<String, Key> KEYS = new HashMap<>();

        public DeviceKeyStore() {
            // The name lets KeyStore.getInstance("AndroidKeyStore") resolve to this provider.
            super("AndroidKeyStore", 1.0, "in-memory stand-in for the device key store");
            // JCA maps "type.algorithm" to a class name and creates that class reflectively. For
            // that reason the nested Spi classes are public static and have no-argument
            // constructors.
            put("KeyStore.AndroidKeyStore", Store.class.getName());
            // Security.addProvider appends at the lowest priority. A plain
            // KeyGenerator.getInstance("AES") finds an earlier provider's AES generator first, and
            // only lookups that name this provider reach Generator.
            put("KeyGenerator.AES", Generator.class.getName());
        }

        public static final class Generator extends KeyGeneratorSpi {
            /**
             * Set only by the parameter-spec init. After the other two inits it stays null, and
             * HashMap then files the key under a null alias.
             */
            private String alias;

            /**
             * Size and randomness inits are accepted and ignored. The alias is all this generator
             * needs.
             */
            @Override protected void engineInit(SecureRandom random) {}
            @Override protected void engineInit(int keysize, SecureRandom random) {}
            @Override protected void engineInit(AlgorithmParameterSpec params, SecureRandom random) {
                // Only Android's KeyGenParameterSpec is handled. Any other parameter type throws
                // ClassCastException here.
                alias = ((KeyGenParameterSpec) params).getKeystoreAlias();
            }
            @Override protected SecretKey engineGenerateKey() {
                // Each call makes a new key and replaces any earlier key under the same alias.
                SecretKey key = new SecretKeySpec(new byte[16], "AES");
                KEYS.put(alias, key);
                return key;
            }
        }

        public static final class Store extends KeyStoreSpi {
            /**
             * An alias that was never generated or set gives null, and KeyStore.getKey passes that
             * null back to its caller.
             */
            @Override public Key engineGetKey(String alias, char[] password) { return KEYS.get(alias); }
            /**
             * No certificates or creation dates are kept, so every certificate query answers null
             * or false.
             */
            @Override public Certificate[] engineGetCertificateChain(String alias) { return null; }
            @Override public Certificate engineGetCertificate(String alias) { return null; }
            @Override public Date engineGetCreationDate(String alias) { return null; }
            /**
             * Only the Key form of setKeyEntry stores anything. The raw-bytes form and certificate
             * entries are dropped.
             */
            @Override public void engineSetKeyEntry(String alias, Key key, char[] password, Certificate[] chain) { KEYS.put(alias, key); }
            @Override public void engineSetKeyEntry(String alias, byte[] key, Certificate[] chain) {}
            @Override public void engineSetCertificateEntry(String alias, Certificate cert) {}
            @Override public void engineDeleteEntry(String alias) { KEYS.remove(alias); }
            /**
             * Enumerates the live key set, so the aliases reflect whatever is in the map at the
             * moment of iteration.
             */
            @Override public Enumeration<String> engineAliases() { return Collections.enumeration(KEYS.keySet()); }
            @Override public boolean engineContainsAlias(String alias) { return KEYS.containsKey(alias); }
            @Override public int engineSize() { return KEYS.size(); }
            @Override public boolean engineIsKeyEntry(String alias) { return KEYS.containsKey(alias); }
            @Override public boolean engineIsCertificateEntry(String alias) { return false; }
            @Override public String engineGetCertificateAlias(Certificate cert) { return null; }
            /**
             * load and store do nothing, so KeyStore.load(null) succeeds and the contents live
             * only in KEYS.
             */
            @Override public void engineStore(OutputStream stream, char[] password) {}
            @Override public void engineLoad(InputStream stream, char[] password) {}
        }
    }

    /** A device with fingerprint hardware, one enrolled finger, a secure lock screen and a key store. */
    private static ShadowFingerprintManager fingerprintDevice() {
        // Security.addProvider returns -1 and changes nothing if a provider with this name is
        // already installed, so a second call in the same test has no effect.
        Security.addProvider(new DeviceKeyStore());
        Application app = RuntimeEnvironment.getApplication();
        // Shadow.extract returns Robolectric's shadow of the system service, which lets the test
        // switch on the hardware and enrol fingers.
        ShadowFingerprintManager manager = Shadow.extract(app.getSystemService(FingerprintManager.class));
        manager.setIsHardwareDetected(true);
        // One enrolled finger, so the device has a fingerprint to check against.
        manager.setDefaultFingerprints(1);
        ShadowKeyguardManager keyguard = Shadow.extract(app.getSystemService(KeyguardManager.class));
        // A secure lock screen is also required on this device setup, next to the hardware and the
        // enrolled finger.
        keyguard.setIsKeyguardSecure(true);
        // The shadow is returned so the test can later fire authenticationFails and
        // authenticationSucceeds.
        return manager;
    }

    private static EnterPinActivity lockScreen() {
        // Builds the PIN screen directly in Input mode, skipping the splash. Each call creates a
        // fresh activity that reads the preferences as they are at that moment.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EnterPinActivity.class)
                .putExtra("data", PinPresenter.PinMode.Input.ordinal());
        EnterPinActivity pin = build(EnterPinActivity.class, intent);
        return pin;
    }

    /**
     * Runs after every test, including those that never added the provider.
     * Security.removeProvider on a name that is not installed does nothing.
     */
    @After
    public void removeKeyStore() {
        Security.removeProvider("AndroidKeyStore");
        // The static map outlives the test instance, so keys are cleared here explicitly.
        DeviceKeyStore.KEYS.clear();
    }

    // Job 3: on a device with a fingerprint the PIN screen offers it (key shown, dialog open);
    // an unknown finger shows the failure, a known one opens the main screen.
    @Test
    public void fingerprintUnlocksTheStart() throws Exception {
        // The device is set up before the preferences and the start, so the PIN screen sees the
        // hardware when it is created.
        ShadowFingerprintManager manager = fingerprintDevice();
        AppPreferences.getInstance().setSettingsPin(FingerprintKeyHelper.md5("2468"));
        AppPreferences.getInstance().setSettingsFingerprint(true);

        Intent next = startSplash();
        EnterPinActivity pin = build(EnterPinActivity.class, next);
        assertTrue(pin.isFingerprintAvailable());
        assertEquals(View.VISIBLE, pin.findViewById(R.id.leftAuxBtnContainer).getVisibility());
        // The dialog is looked up by its fragment tag. A null result means the PIN screen never
        // showed it.
        DialogFragment dialog = (DialogFragment) pin.getFragmentManager().findFragmentByTag("FingerprintFragment");
        assertNotNull("no fingerprint dialog", dialog);

        // The shadow delivers a failed match to the registered callback. idle() lets the result
        // reach the dialog.
        manager.authenticationFails();
        idle();
        // The status text lives in the dialog's own window, so it is found through getDialog() and
        // not through the activity.
        TextView status = dialog.getDialog().findViewById(R.id.fingerprint_status);
        assertEquals(pin.getString(R.string.dialog_txt_fingerprint_fail), status.getText().toString());
        assertNull(shadowOf(pin).getNextStartedActivity());

        manager.authenticationSucceeds();
        // Advances the clock by two seconds, so anything scheduled after a successful match, up to
        // that delay, has run before the next screen is checked.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        next(pin, MainActivity.class);
    }

    // Job 4, fingerprint row: shown once a PIN exists on a fingerprint device; its switch flips
    // the stored setting, which shows or hides the lock screen's fingerprint key; removing the
    // PIN switches it off.
    @Test
    public void fingerprintSwitchInPinSettings() throws Exception {
        fingerprintDevice();
        AppPreferences.getInstance().setSettingsPin(FingerprintKeyHelper.md5("1111"));
        // setup() runs the activity through create, start, post-create, resume and visible, so the
        // rows are in their final state.
        PinSettingsActivity pinSettings = Robolectric.buildActivity(PinSettingsActivity.class).setup().get();
        idle();
        // The row appears only with both conditions met: a stored PIN and a fingerprint device.
        assertEquals(View.VISIBLE, pinSettings.findViewById(R.id.btn_fingerprint).getVisibility());
        SwitchCompat toggle = pinSettings.findViewById(R.id.switch_fingerprint);
        // The setting was never switched on, so the switch starts unchecked and a fresh lock
        // screen hides its key.
        assertFalse(toggle.isChecked());
        assertEquals(View.INVISIBLE, lockScreen().findViewById(R.id.leftAuxBtnContainer).getVisibility());
        // One click both stores true and checks the switch. A newly built lock screen then shows
        // the key.
        toggle.performClick();
        assertTrue(AppPreferences.getInstance().isSettingsFingerprint());
        assertTrue(toggle.isChecked());
        assertEquals(View.VISIBLE, lockScreen().findViewById(R.id.leftAuxBtnContainer).getVisibility());

        pinSettings.findViewById(R.id.btn_remove_pin_code).performClick();
        assertFalse(AppPreferences.getInstance().isSettingsFingerprint());
        // The fingerprint row becomes GONE once no PIN is stored, not merely INVISIBLE.
        assertEquals(View.GONE, pinSettings.findViewById(R.id.btn_fingerprint).getVisibility());
    }


    // Job 4: removing the PIN turns the fingerprint setting off, and the switch shows it off.
    @Test
    public void removingPinShowsFingerprintSwitchOff() throws Exception {
        fingerprintDevice();
        AppPreferences.getInstance().setSettingsPin(FingerprintKeyHelper.md5("1111"));
        AppPreferences.getInstance().setSettingsFingerprint(true);
        PinSettingsActivity pinSettings = Robolectric.buildActivity(PinSettingsActivity.class).setup().get();
        idle();
        SwitchCompat toggle = pinSettings.findViewById(R.id.switch_fingerprint);
        // On creation the switch reflects the stored true.
        assertTrue(toggle.isChecked());
        pinSettings.findViewById(R.id.btn_remove_pin_code).performClick();
        assertFalse(AppPreferences.getInstance().isSettingsFingerprint());
        // Removing the PIN unchecks the switch even though the switch itself was never clicked.
        assertFalse(toggle.isChecked());
    }

    // Job 4: About -> Settings -> PIN settings -> create a PIN on the PIN screen, then remove it.
    @Test
    public void createAndRemovePin() throws Exception {
        MainActivity main = startMain();
        SettingsActivity settings = openSettings(main);
        settings.findViewById(R.id.btn_settings_create_pin).performClick();
        PinSettingsActivity pinSettings = next(settings, PinSettingsActivity.class);
        assertEquals(View.VISIBLE, pinSettings.findViewById(R.id.btn_create_pin_code).getVisibility());
        assertEquals(View.GONE, pinSettings.findViewById(R.id.btn_remove_pin_code).getVisibility());

        pinSettings.findViewById(R.id.btn_create_pin_code).performClick();
        // Captures the startActivityForResult request, so its request code can be checked as well
        // as its intent.
        org.robolectric.shadows.ShadowActivity.IntentForResult forResult =
                shadowOf(pinSettings).getNextStartedActivityForResult();
        Intent request = forResult.intent;
        assertEquals(EnterPinActivity.class.getName(), request.getComponent().getClassName());
        // PinSettingsActivity asks with request code 110. receiveResult below hands the result
        // back to that same request.
        assertEquals(110, forResult.requestCode);
        assertEquals(PinPresenter.PinMode.Create.ordinal(), request.getIntExtra("data", -1));
        // Built from the captured intent, so the PIN screen runs in the Create mode that PIN
        // settings asked for.
        EnterPinActivity create = build(EnterPinActivity.class, request);
        assertEquals(create.getString(R.string.title_add_pin), create.getSupportActionBar().getTitle().toString());
        typePin(create, "357");
        // With three digits typed the done key stays hidden. It appears only after the fourth.
        assertEquals(View.INVISIBLE, create.findViewById(R.id.doneAuxBtnContainer).getVisibility());
        typePin(create, "9");
        assertEquals(View.VISIBLE, create.findViewById(R.id.doneAuxBtnContainer).getVisibility());
        create.findViewById(R.id.doneAuxBtn).performClick();
        assertTrue(create.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(create).getResultCode());

        // Robolectric does not deliver results by itself. receiveResult passes the PIN screen's
        // result code and data to PIN settings' onActivityResult.
        shadowOf(pinSettings).receiveResult(request, shadowOf(create).getResultCode(), shadowOf(create).getResultIntent());
        idle();
        // The stored value is the hash of all four digits, "357" followed by "9".
        assertEquals(FingerprintKeyHelper.md5("3579"), AppPreferences.getInstance().getSettingsPin());
        assertEquals(View.GONE, pinSettings.findViewById(R.id.btn_create_pin_code).getVisibility());
        assertEquals(View.VISIBLE, pinSettings.findViewById(R.id.btn_change_pin_code).getVisibility());
        assertEquals(View.VISIBLE, pinSettings.findViewById(R.id.btn_remove_pin_code).getVisibility());
        // This test never called fingerprintDevice, so the fingerprint row stays hidden even with
        // a PIN.
        assertEquals(View.GONE, pinSettings.findViewById(R.id.btn_fingerprint).getVisibility());
        // With a PIN now stored, a new start goes to the PIN screen.
        assertEquals(EnterPinActivity.class.getName(), startSplash().getComponent().getClassName());

        pinSettings.findViewById(R.id.btn_remove_pin_code).performClick();
        idle();
        // Removal leaves no PIN value at all (null), and the create row returns.
        assertNull(AppPreferences.getInstance().getSettingsPin());
        assertEquals(View.VISIBLE, pinSettings.findViewById(R.id.btn_create_pin_code).getVisibility());
    }

    // Job 4, change and cancel: with a PIN the change row opens the PIN screen as "change"; Back
    // there cancels and the stored PIN stays.
    @Test
    public void cancelledChangeKeepsPin() throws Exception {
        AppPreferences.getInstance().setSettingsPin(FingerprintKeyHelper.md5("1111"));
        PinSettingsActivity pinSettings = Robolectric.buildActivity(PinSettingsActivity.class).setup().get();
        idle();
        // With a PIN stored, the create row is GONE and the change row is offered instead.
        assertEquals(View.GONE, pinSettings.findViewById(R.id.btn_create_pin_code).getVisibility());
        pinSettings.findViewById(R.id.btn_change_pin_code).performClick();
        Intent request = shadowOf(pinSettings).getNextStartedActivity();
        EnterPinActivity change = build(EnterPinActivity.class, request);
        assertEquals(change.getString(R.string.title_change_pin), change.getSupportActionBar().getTitle().toString());
        // Four digits are typed but done is never pressed, so Back cancels a change that was
        // already entered.
        typePin(change, "2222");
        change.onBackPressed();
        assertEquals(Activity.RESULT_CANCELED, shadowOf(change).getResultCode());
        // The cancelled result is fed back to PIN settings, and the old hash must survive it.
        shadowOf(pinSettings).receiveResult(request, Activity.RESULT_CANCELED, null);
        assertEquals(FingerprintKeyHelper.md5("1111"), AppPreferences.getInstance().getSettingsPin());
    }

    // Job 5: the drawer's nine sections, each shown with its title and its own options: analysis
    // in measures and health, the chart in diary and notes, save in profile, info in calculators,
    // none in goals; the diary's bottom bar.
    @Test
    public void drawerShowsEverySection() throws Exception {
        MainActivity main = startMain();
        // In the third column, -1 never equals a resource id, so all four options must be hidden.
        // 0 makes the inner loop's condition false, so visibility is not checked. Measures comes
        // last, so the loop ends back on the start section.
        int[][] sections = { // drawer item, title, the one option shown (-1 none, 0 not checked)
                {R.id.nav_menu_my_health, R.string.title_my_health, R.id.ic_data_analysis},
                {R.id.nav_menu_my_goals, R.string.title_my_goals, -1},
                {R.id.nav_menu_notifications, R.string.title_notifications, 0},
                {R.id.nav_menu_notes, R.string.title_notes, R.id.ic_chart},
                {R.id.nav_menu_profile, R.string.title_profile, R.id.ic_profile_save},
                {R.id.nav_menu_calculators, R.string.title_calculators, R.id.ic_calc_info},
                {R.id.nav_menu_about, R.string.title_about, 0},
                {R.id.nav_menu_diary, R.string.title_diary_water, R.id.ic_chart},
                {R.id.nav_menu_my_measures, R.string.title_my_measures, R.id.ic_data_analysis},
        };
        // The four toolbar options whose visibility is checked in every section.
        int[] items = {R.id.ic_data_analysis, R.id.ic_chart, R.id.ic_profile_save, R.id.ic_calc_info};
        for (int[] s : sections) {
            openSection(main, s[0]);
            assertEquals(main.getString(s[1]), main.getTitle().toString());
            for (int item = 0; s[2] != 0 && item < items.length; item++) {
                // The failure message names both resources, for example "nav_menu_notes /
                // ic_chart". The expected visibility is true only for the section's own option.
                assertEquals(main.getResources().getResourceEntryName(s[0]) + " / " + main.getResources().getResourceEntryName(items[item]),
                        items[item] == s[2], main.getToolbar().getMenu().findItem(items[item]).isVisible());
            }
        }
        // After leaving About, its fragment is no longer held while the measures fragment is. The
        // next three steps check that About still opens after that.
        assertNotNull(main.getStorage().getMyMeasuresFragment());
        assertNull(main.getStorage().getAboutAppFragment());
        openSection(main, R.id.nav_menu_notifications);
        openSection(main, R.id.nav_menu_about);
        assertEquals(main.getString(R.string.title_about), main.getTitle().toString());

        openSection(main, R.id.nav_menu_diary);
        BottomNavigationView bottom = main.getBottomNavigationView();
        assertEquals(View.VISIBLE, bottom.getVisibility());
        // Sleep is the pager's second page (index 1) and food its third (index 2). The title
        // follows the selected tab.
        bottom.setSelectedItemId(R.id.navigation_sleep);
        idle();
        assertEquals(main.getString(R.string.title_diary_dream), main.getTitle().toString());
        assertEquals(1, main.getStorage().getMyDiariesFragment().getCurrentItem());
        bottom.setSelectedItemId(R.id.navigation_food);
        idle();
        assertEquals(main.getString(R.string.title_diary_food), main.getTitle().toString());
        assertEquals(2, main.getStorage().getMyDiariesFragment().getCurrentItem());
    }

    // Job 5: the FAB opens the add screen of each section (and of the diary's current tab).
    @Test
    public void fabOpensTheSectionsAddScreen() throws Exception {
        MainActivity main = startMain();
        View fab = main.findViewById(R.id.fab);
        fab.performClick();
        // The FAB is disabled right after the tap and is expected to be enabled again only after
        // the return to the main screen.
        assertFalse("a second tap could open the screen twice", fab.isEnabled());
        next(main, AddMeasureActivity.class);
        returnToMain();
        assertTrue(fab.isEnabled());

        // Each row pairs a drawer section with the add screen the FAB is expected to start there.
        // Measures was checked above.
        Object[][] sections = {
                {R.id.nav_menu_my_health, AddHealthActivity.class},
                {R.id.nav_menu_notifications, ViewNotificationActivity.class},
                {R.id.nav_menu_notes, AddNoteActivity.class},
                {R.id.nav_menu_diary, WaterAddActivity.class},
        };
        for (Object[] s : sections) {
            openSection(main, (Integer) s[0]);
            fab.performClick();
            idle();
            // The table stores the class as an Object, so the cast to an Activity class is
            // unchecked.
            @SuppressWarnings("unchecked")
            Class<? extends Activity> cls = (Class<? extends Activity>) s[1];
            // getNextStartedActivity removes the intent it returns, so each check sees only the
            // launch caused by the latest tap.
            Intent intent = shadowOf(main).getNextStartedActivity();
            assertNotNull("FAB opened nothing in " + cls.getSimpleName(), intent);
            assertEquals(cls.getName(), intent.getComponent().getClassName());
            returnToMain();
        }
        // The last row left the diary open, so the bottom bar now decides which add screen the FAB
        // starts.
        BottomNavigationView bottom = main.getBottomNavigationView();
        bottom.setSelectedItemId(R.id.navigation_sleep);
        fab.performClick();
        assertEquals(SleepAddActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        bottom.setSelectedItemId(R.id.navigation_food);
        fab.performClick();
        assertEquals(FoodNewIntakeActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    // Job 5: Back from another section returns to the start section; Back there leaves the app.
    @Test
    public void backReturnsToStartSection() throws Exception {
        MainActivity main = startMain();
        openSection(main, R.id.nav_menu_calculators);
        android.support.v4.widget.DrawerLayout drawer = main.findViewById(R.id.drawer_layout);
        // With animation off the drawer opens at once. Back should then act on the open drawer,
        // not on the section.
        drawer.openDrawer(android.support.v4.view.GravityCompat.START, false);
        main.onBackPressed();
        idle();
        // the first Back only closes the drawer (its slide needs drawing, so it is finished here)
        assertEquals(main.getString(R.string.title_calculators), main.getTitle().toString());
        drawer.closeDrawer(android.support.v4.view.GravityCompat.START, false);
        main.onBackPressed();
        idle();
        // Back from a section other than the start one returns to the start section without
        // finishing.
        assertEquals(main.getString(R.string.title_my_measures), main.getTitle().toString());
        assertNotNull(main.getStorage().getMyMeasuresFragment());
        assertFalse(main.isFinishing());
        main.onBackPressed();
        // On the start section with the drawer closed, Back finishes the activity.
        assertTrue(main.isFinishing());
    }

    // Job 58: Settings -> start section "My goals": stored, and the next start opens there (and
    // Back returns there).
    @Test
    public void startSectionSettingIsStoredAndUsed() throws Exception {
        MainActivity main = startMain();
        SettingsActivity settings = openSettings(main);
        // Before any change the start section reads as My measures, the default.
        assertEquals(settings.getString(R.string.title_my_measures), text(settings, R.id.txt_settings_start_fragment));
        settings.findViewById(R.id.btn_settings_start_fragment).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // Item 1 of the list dialog is expected to be My goals.
        shadowOf(dialog).clickOnItem(1);
        idle();
        assertEquals(EnumLookup.Section.Goals, AppPreferences.getInstance().getStartFragment());
        assertEquals(settings.getString(R.string.title_my_goals), text(settings, R.id.txt_settings_start_fragment));

        // A new main screen reads the stored start section.
        MainActivity again = startMain();
        assertEquals(again.getString(R.string.title_my_goals), again.getTitle().toString());
        assertNotNull(again.getStorage().getMyGoalsFragment());
        openSection(again, R.id.nav_menu_notes);
        again.onBackPressed();
        idle();
        // Back now returns to Goals, the configured start section, not to measures.
        assertEquals(again.getString(R.string.title_my_goals), again.getTitle().toString());
    }

    // Job 58: start tab "Chart" and graph style "Smooth curves" are stored and shown.
    @Test
    public void startTabAndGraphSettings() throws Exception {
        MainActivity main = startMain();
        SettingsActivity settings = openSettings(main);
        settings.findViewById(R.id.btn_settings_start).performClick();
        // Item 1 in both dialogs. The two dialogs are answered one after the other, before a
        // single idle.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        settings.findViewById(R.id.btn_settings_graph).performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        idle();
        assertEquals(1, AppPreferences.getInstance().getSettingsStart());
        assertEquals(1, AppPreferences.getInstance().getSettingsGraph());
        // Stored index 1 is shown with the "_2" strings, which are the second entries of each
        // list.
        assertEquals(settings.getString(R.string.txt_settings_start_2), text(settings, R.id.txt_settings_start));
        assertEquals(settings.getString(R.string.txt_settings_graph_2), text(settings, R.id.txt_settings_graph));

        // A weigh-in gives the chart a data set to read its mode from.
        weighIn(80f, System.currentTimeMillis());
        MainActivity again = startMain();
        assertEquals(1, again.getTabLayout().getSelectedTabPosition());
        LineChart chart = again.findViewById(R.id.chart);
        // Graph setting 1 draws the first data set with cubic Bézier curves.
        assertEquals(LineDataSet.Mode.CUBIC_BEZIER, ((LineDataSet) chart.getData().getDataSetByIndex(0)).getMode());
    }
}
