/*
 * Reads and writes the app's persistent settings and counters as typed values over one private
 * SharedPreferences file reached through PrefsHelper. Each getter supplies its own default for a
 * key that was never written, and each setter opens a fresh editor, puts one or two keys and
 * writes them out, mostly with commit and in four places with apply. Most enum settings are stored
 * as ordinals and decoded by indexing the enum's values array; the tutorial state goes through
 * EnumLookup instead. The email, review and share counters use -1 as a stop value that the
 * decrement methods respect. getInstance lazily creates one shared instance, which holds no state
 * of its own.
 */
package org.welletra.weightanalyzer.analytics;

import static org.welletra.weightanalyzer.analytics.PrefsHelper.getEditor;
import static org.welletra.weightanalyzer.analytics.PrefsHelper.getPreferences;

import android.content.SharedPreferences;

import org.welletra.weightanalyzer.data.DebugLog;
import org.welletra.weightanalyzer.utils.EnumLookup;
import org.welletra.weightanalyzer.utils.EnumLookup.DateRange;
import org.welletra.weightanalyzer.utils.EnumLookup.PurchaseState;
import org.welletra.weightanalyzer.utils.EnumLookup.Section;
import org.welletra.weightanalyzer.utils.EnumLookup.TutorialState;

public class AppPreferences {

    /**
     * Created on the first getInstance call; the class has no instance fields, so this only gives
     * callers one shared handle.
     */
    private static AppPreferences instance;

    public static AppPreferences getInstance() {
        if (instance == null) instance = new AppPreferences();
        return instance;
    }

    /**
     * A missing tutorial key reads as NOT_SHOWN's ordinal, so a fresh install counts as a first
     * run.
     */
    public boolean isFirstRun() {
        return (getTutorialState() == TutorialState.NOT_SHOWN);
    }

    /**
     * Returns 0 until setCurrentDay has stored a millisecond timestamp.
     */
    public long getCurrentDay() {
        return getPreferences().getLong("current_day", 0);
    }

    public long getLastOpenAnalysis() {
        return getPreferences().getLong("last_open_analysis", 0);
    }

    /**
     * Returns 3 until recordAnalysisOpen stores a count.
     */
    public int getTrialDays() {
        return getPreferences().getInt("trial_days", 3);
    }

    /**
     * The defaults of 7 here, 4 for review and 11 for share apply only until a value is stored; a
     * stored -1 marks the counter as stopped.
     */
    public int getEmailDays() {
        return getPreferences().getInt("email_days", 7);
    }

    public int getReviewDays() {
        return getPreferences().getInt("review_days", 4);
    }

    public int getShareDays() {
        return getPreferences().getInt("share_days", 11);
    }

    /**
     * Passing true stops the counter with -1; false resets it to 11, not to the getter's default
     * of 7.
     */
    public void setEmailDays(boolean dead) {
        SharedPreferences.Editor editor = getEditor();
        editor.putInt("email_days", (dead) ? -1: 11);
        editor.commit();
    }

    /**
     * Passing false resets to 11, which differs from the getter's default of 4.
     */
    public void setReviewDays(boolean dead) {
        SharedPreferences.Editor editor = getEditor();
        editor.putInt("review_days", (dead) ? -1: 11);
        editor.commit();
    }

    public void setShareDays(boolean dead) {
        SharedPreferences.Editor editor = getEditor();
        editor.putInt("share_days", (dead) ? -1: 11);
        editor.commit();
    }

    /**
     * Counts down by one per call until it reaches -1: 1 becomes 0, 0 becomes -1, and every later
     * call returns at once, so a stopped counter stays stopped until setEmailDays(false).
     */
    public void decrementEmailDays() {
        if (getEmailDays() == -1) return;
        SharedPreferences.Editor editor = getEditor();
        editor.putInt("email_days", getEmailDays() - 1);
        editor.commit();
    }

    public void decrementReviewDays() {
        if (getReviewDays() == -1) return;
        SharedPreferences.Editor editor = getEditor();
        editor.putInt("review_days", getReviewDays() - 1);
        editor.commit();
    }

    public void decrementShareDays() {
        if (getShareDays() == -1) return;
        SharedPreferences.Editor editor = getEditor();
        editor.putInt("share_days", getShareDays() - 1);
        editor.commit();
    }

    /**
     * Stores wall-clock milliseconds, which getCurrentDay then returns.
     */
    public void setCurrentDay() {
        SharedPreferences.Editor editor = getEditor();
        editor.putLong("current_day", System.currentTimeMillis());
        editor.commit();
    }

    /**
     * Both values go through one editor, so a single commit writes the timestamp and the trial day
     * count together.
     */
    public void recordAnalysisOpen(int trialDays) {
        SharedPreferences.Editor editor = getEditor();
        editor.putLong("last_open_analysis", System.currentTimeMillis());
        editor.putInt("trial_days", trialDays);
        editor.commit();
    }

    // -----   Tutorial state

    private TutorialState getTutorialState() {
        return EnumLookup.toTutorialState(getPreferences().getInt("tutorial", TutorialState.NOT_SHOWN.ordinal()));
    }

    // -----   Notification error

    public boolean isNotificationError() {
        // Reads true when the key has never been written.
        return getPreferences().getBoolean("notification_error", true);
    }

    public void setNotificationError(boolean isShown) {
        SharedPreferences.Editor editor = getEditor();
        editor.putBoolean("notification_error", isShown);
        editor.commit();
    }

    // -----   Full type

    public PurchaseState getFullType() {
        // The stored int is an index into PurchaseState.values(), so old values keep their meaning
        // only while the constants keep their order; a missing key decodes to Unset.
        return PurchaseState.values()[getPreferences().getInt("key_full", PurchaseState.Unset.ordinal())];
    }

    public void setFullType(PurchaseState type) {
        DebugLog.error("Shared", "setTypePaid::typePaid = " + type);
        try {
            SharedPreferences.Editor editor = getEditor();
            editor.putInt("key_full", type.ordinal());
            // apply updates the in-memory values at once and writes to disk in the background,
            // whereas the commit calls elsewhere write before returning.
            editor.apply();
        } catch (Exception e) {
        }
    }

    // -----   Current user

    public String getCurrentUser() {
        // Returns an empty string when no user has been stored.
        return getPreferences().getString("key_current_user", "");
    }

    public void setCurrentUser(String userId) {
        DebugLog.error("Shared", "setCurrentUser::userId = " + userId);
        try {
            SharedPreferences.Editor editor = getEditor();
            editor.putString("key_current_user", userId);
            editor.apply();
        } catch (Exception e) {
        }
    }

    // -----   Settings start

    public int getSettingsStart() {
        return getPreferences().getInt("key_settings_start", 0);
    }

    public void setSettingsStart(int start) {
        try {
            SharedPreferences.Editor editor = getEditor();
            editor.putInt("key_settings_start", start);
            editor.apply();
        } catch (Exception e) {
        }
    }

    // -----   Settings graph

    public int getSettingsGraph() {
        return getPreferences().getInt("key_settings_graph", 0);
    }

    public void setSettingsGraph(int graph) {
        try {
            SharedPreferences.Editor editor = getEditor();
            editor.putInt("key_settings_graph", graph);
            editor.apply();
        } catch (Exception e) {
        }
    }

    // -----   Open purchase

    public boolean isOpenPurchase() {
        return getPreferences().getBoolean("key_open_purchase", false);
    }

    public void setOpenPurchase(boolean open) {
        SharedPreferences.Editor editor = getEditor();
        editor.putBoolean("key_open_purchase", open);
        editor.commit();
    }

    // -----   Show discount

    public boolean isShowDiscount() {
        return getPreferences().getBoolean("key_show_discount", false);
    }

    public void setShowDiscount(boolean show) {
        SharedPreferences.Editor editor = getEditor();
        editor.putBoolean("key_show_discount", show);
        editor.commit();
    }

    // -----   New feature survey

    public boolean isNewFeatureSurvey() {
        return getPreferences().getBoolean("key_new_feature_survey", false);
    }

    public void setNewFeatureSurvey(boolean show) {
        SharedPreferences.Editor editor = getEditor();
        editor.putBoolean("key_new_feature_survey", show);
        editor.commit();
    }

    // -----   Version code

    public int getVersionCode() {
        return getPreferences().getInt("key_version_code", 0);
    }

    public void setVersionCode(int version) {
        SharedPreferences.Editor editor = getEditor();
        editor.putInt("key_version_code", version);
        editor.commit();
    }

    // -----   Start fragment

    public Section getStartFragment() {
        // A missing key falls back to Measure; the stored ordinal follows the same ordering rule
        // as getFullType.
        return Section.values()[getPreferences().getInt("key_start_fragment", Section.Measure.ordinal())];
    }

    public void setStartFragment(Section section) {
        SharedPreferences.Editor editor = getEditor();
        editor.putInt("key_start_fragment", section.ordinal());
        editor.commit();
    }

    // -----   Graph type

    public DateRange getGraphType() {
        // A missing key falls back to Last7Days.
        return DateRange.values()[getPreferences().getInt("key_graph_type", DateRange.Last7Days.ordinal())];
    }

    public void setGraphType(DateRange type) {
        SharedPreferences.Editor editor = getEditor();
        editor.putInt("key_graph_type", type.ordinal());
        editor.commit();
    }

    // -----   Graph from

    public long getGraphFrom() {
        // Returns 0 when no range start has been stored; getGraphTo behaves the same way.
        return getPreferences().getLong("key_graph_from", 0L);
    }

    public void setGraphFrom(long from) {
        SharedPreferences.Editor editor = getEditor();
        editor.putLong("key_graph_from", from);
        editor.commit();
    }

    // -----   Graph to

    public long getGraphTo() {
        return getPreferences().getLong("key_graph_to", 0L);
    }

    public void setGraphTo(long to) {
        SharedPreferences.Editor editor = getEditor();
        editor.putLong("key_graph_to", to);
        editor.commit();
    }

    // -----   Settings PIN

    public String getSettingsPin() {
        // Returns null, not an empty string, when no PIN has been stored.
        return getPreferences().getString("key_settings_pin", null);
    }

    /**
     * SharedPreferences treats putString with null as removing the key, so setSettingsPin(null)
     * makes getSettingsPin return null again.
     */
    public void setSettingsPin(String pin) {
        SharedPreferences.Editor editor = getEditor();
        editor.putString("key_settings_pin", pin);
        editor.commit();
    }

    // -----   Settings fingerprint

    public boolean isSettingsFingerprint() {
        return getPreferences().getBoolean("key_settings_fingerprint", false);
    }

    public void setSettingsFingerprint(boolean fingerprint) {
        SharedPreferences.Editor editor = getEditor();
        editor.putBoolean("key_settings_fingerprint", fingerprint);
        editor.commit();
    }

}
