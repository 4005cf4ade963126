/*
 * Central static gateway between screens and RecordRepository: each getter resolves the current
 * user, or passes null for the "all" variants, turns an ascending flag into an "ASC"/"DESC"
 * keyword and forwards the call, while the save and delete methods are one-line forwards and
 * saveRecord dispatches on an item's type. User upkeep keeps the profile in step with measures,
 * age and purchase state, and initialize must run before any method that dereferences getUser().
 * Goal checks compare active weight goals with a measure, close and save the goals they settle,
 * then post a dialog through the activity's handler. Product search merges a lazily filled list
 * read from a bundled JSON asset with a caller-supplied list, filters by prefix and sorts by
 * lowercase name.
 */
package org.welletra.weightanalyzer.data;

import android.content.Context;
import android.view.View;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.GregorianCalendar;
import java.util.List;

import org.json.JSONArray;
import org.welletra.weightanalyzer.app.MyApplication;
import org.welletra.weightanalyzer.analytics.AppPreferences;
import org.welletra.weightanalyzer.model.HealthRecord;
import org.welletra.weightanalyzer.model.Item;
import org.welletra.weightanalyzer.model.Measure;
import org.welletra.weightanalyzer.model.MoodNote;
import org.welletra.weightanalyzer.model.NotificationAlert;
import org.welletra.weightanalyzer.model.TextNote;
import org.welletra.weightanalyzer.model.UserProfile;
import org.welletra.weightanalyzer.model.WeightGoal;
import org.welletra.weightanalyzer.entries.FoodEntry;
import org.welletra.weightanalyzer.entries.Product;
import org.welletra.weightanalyzer.entries.SleepEntry;
import org.welletra.weightanalyzer.entries.WaterEntry;
import org.welletra.weightanalyzer.database.RecordRepository;
import org.welletra.weightanalyzer.ui.activities.BaseActivity;
import org.welletra.weightanalyzer.ui.dialogs.GoalNotAchievedDialog;
import org.welletra.weightanalyzer.utils.DeviceUtils;
import org.welletra.weightanalyzer.utils.DialogUtils;
import org.welletra.weightanalyzer.utils.EnumLookup;

/**
 * Helper data provider for the application.
 */
public class DataProvider {

    /**
     * Product list parsed from the bundled asset, shared by every search. It is filled only by
     * loadProductsFromAssets, called from getCachedProducts while the list is empty, and nothing
     * in this class ever removes entries.
     */
    private static List<Product> cachedProducts = new ArrayList<>();

    /**
     * Looks up a single alert by its string id through the repository's event lookup.
     */
    public static NotificationAlert searchNotification(String notificationId) {
        DebugLog.error("DataProvider", "searchNotification::notificationId = " + notificationId);
        return RecordRepository.getEvent(notificationId);
    }

    public static List<Measure> getMeasures() {
        DebugLog.error("DataProvider", "getMeasures");
        // Scoped to the current user with the "DESC" keyword; getAllMeasures differs only in
        // passing null instead of the user.
        return RecordRepository.getWeightEntries(RecordRepository.getCurrentUser(), "DESC");
    }

    public static List<Measure> getMeasuresBetween(long minDate, long maxDate) {
        DebugLog.error("DataProvider", "getMeasures");
        return RecordRepository.getWeightEntriesBetween(RecordRepository.getCurrentUser(), minDate, maxDate);
    }

    public static List<Measure> getAllMeasures() {
        DebugLog.error("DataProvider", "getAllMeasures");
        return RecordRepository.getWeightEntries(null, "DESC");
    }

    public static List<HealthRecord> getHealth() {
        DebugLog.error("DataProvider", "getHealth");
        return RecordRepository.getPhotos(RecordRepository.getCurrentUser(), "DESC");
    }

    public static List<HealthRecord> getHealthBetween(long minDate, long maxDate) {
        DebugLog.error("DataProvider", "getHealth");
        return RecordRepository.getPhotosBetween(RecordRepository.getCurrentUser(), minDate, maxDate);
    }

    public static List<HealthRecord> getAllHealth() {
        DebugLog.error("DataProvider", "getAllHealth");
        return RecordRepository.getPhotos(null, "DESC");
    }

    public static List<NotificationAlert> getNotifications() {
        DebugLog.error("DataProvider", "getNotifications");
        return RecordRepository.getEvents(RecordRepository.getCurrentUser());
    }

    public static List<NotificationAlert> getAllNotifications() {
        DebugLog.error("DataProvider", "getAllNotifications");
        return RecordRepository.getEvents(null);
    }

    /**
     * The boolean is the only ordering input: true sends "ASC", false sends "DESC"; the other
     * flag-taking getters use the same mapping.
     */
    public static List<TextNote> getNotes(boolean ascending) {
        DebugLog.error("DataProvider", "getNotes");
        return RecordRepository.getLogs(RecordRepository.getCurrentUser(), ascending ? "ASC" : "DESC");
    }

    public static List<TextNote> getAllNotes() {
        DebugLog.error("DataProvider", "getAllNotes");
        return RecordRepository.getLogs(null, "DESC");
    }

    public static List<MoodNote> getMood(boolean ascending) {
        DebugLog.error("DataProvider", "getMood");
        return RecordRepository.getSettings(RecordRepository.getCurrentUser(), ascending ? "ASC" : "DESC");
    }

    public static List<MoodNote> getAllMood() {
        DebugLog.error("DataProvider", "getAllMood");
        return RecordRepository.getSettings(null, "DESC");
    }

    public static List<TextNote> getNotesBetween(long from, long till) {
        DebugLog.error("DataProvider", "getNotes");
        return RecordRepository.getLogsBetween(RecordRepository.getCurrentUser(), from, till);
    }

    public static List<MoodNote> getMoodBetween(long from, long till) {
        DebugLog.error("DataProvider", "getMood");
        return RecordRepository.getSettingsBetween(RecordRepository.getCurrentUser(), from, till);
    }

    public static List<WeightGoal> getGoals() {
        DebugLog.error("DataProvider", "getGoals");
        return RecordRepository.getReminders(RecordRepository.getCurrentUser());
    }

    public static List<WeightGoal> getAllGoals() {
        DebugLog.error("DataProvider", "getGoals");
        return RecordRepository.getReminders(null);
    }

    public static List<WaterEntry> getWater(boolean ascending) {
        DebugLog.error("DataProvider", "getWater");
        // Water entries are read and written through the repository's goal methods, while weight
        // goals go through its reminder methods; keep the two pairs apart when editing.
        return RecordRepository.getGoals(RecordRepository.getCurrentUser(), ascending ? "ASC" : "DESC");
    }

    public static List<WaterEntry> getAllWater() {
        DebugLog.error("DataProvider", "getWater");
        return RecordRepository.getGoals(null, "DESC");
    }

    public static List<WaterEntry> getWaterBetween(long minDate, long maxDate) {
        DebugLog.error("DataProvider", "getWater");
        return RecordRepository.getGoalsBetween(RecordRepository.getCurrentUser(), minDate, maxDate);
    }

    public static List<SleepEntry> getSleep(boolean ascending) {
        DebugLog.error("DataProvider", "getSleep");
        return RecordRepository.getComments(RecordRepository.getCurrentUser(), ascending ? "ASC" : "DESC");
    }

    public static List<SleepEntry> getAllSleep() {
        DebugLog.error("DataProvider", "getSleep");
        return RecordRepository.getComments(null, "DESC");
    }

    public static List<SleepEntry> getSleepSince(long minDate) {
        DebugLog.error("DataProvider", "getSleep");
        return RecordRepository.getCommentsSince(RecordRepository.getCurrentUser(), minDate);
    }

    public static List<SleepEntry> getSleepBetween(long minDate, long maxDate) {
        DebugLog.error("DataProvider", "getSleep");
        return RecordRepository.getCommentsBetween(RecordRepository.getCurrentUser(), minDate, maxDate);
    }

    public static List<FoodEntry> getFood(boolean ascending) {
        DebugLog.error("DataProvider", "getFood");
        return RecordRepository.getNotes(RecordRepository.getCurrentUser(), ascending ? "ASC" : "DESC");
    }

    public static List<FoodEntry> getAllFood() {
        DebugLog.error("DataProvider", "getFood");
        return RecordRepository.getNotes(null, "DESC");
    }

    public static List<FoodEntry> getFoodBetween(long minDate, long maxDate) {
        DebugLog.error("DataProvider", "getFood");
        // The only range getter that re-sorts its result, so food entries for a range come back
        // ordered by sortFoods whatever order the repository returns them in.
        return sortFoods(RecordRepository.getNotesBetween(RecordRepository.getCurrentUser(), minDate, maxDate));
    }

    /**
     * Next free ordinal among the food entries of the given day.
     */
    public static int getFoodOrdinal(long when) {

        // Returns one more than the highest ordinal among the food entries of the calendar day
        // holding the given time. With entries of ordinal 1 and 3 the result is 4; with no entries
        // it is 1, and ordinals of zero or below never raise the result because it starts at 0.
        DebugLog.error("DataProvider", "getFoodOrdinal");
        int result = 0;
        Calendar calendar = GregorianCalendar.getInstance();
        calendar.setTimeInMillis(when);
        // Clearing the time fields moves the calendar to the first millisecond of that day in the
        // device's default time zone.
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        long minDate = calendar.getTimeInMillis();
        // The same calendar is then pushed to the day's last millisecond, so the two bounds cover
        // the whole day.
        calendar.set(Calendar.HOUR_OF_DAY, 23);
        calendar.set(Calendar.MINUTE, 59);
        calendar.set(Calendar.SECOND, 59);
        calendar.set(Calendar.MILLISECOND, 999);
        long maxDate = calendar.getTimeInMillis();
        List<FoodEntry> foodlist = getFoodBetween(minDate, maxDate);
        for (FoodEntry entry : foodlist) {
            if (entry.getOrdinal() > result) {
                result = entry.getOrdinal();
            }
        }
        result++;
        return result;
    }

    /**
     * Sorts the given list in place and returns the same list; a null or empty list is returned
     * untouched rather than sorted.
     */
    public static List<FoodEntry> sortFoods(List<FoodEntry> mainlist) {
        if (mainlist != null && !mainlist.isEmpty()) {
            Collections.sort(mainlist, (f1, f2) -> compareFoods(f1, f2));
        }
        return mainlist;
    }

    /**
     * Ordinal decides first and creation date only breaks ties: two entries with ordinal 2 are
     * ordered by their created dates, while ordinals 1 and 3 are ordered by ordinal alone.
     */
    private static int compareFoods(FoodEntry f1, FoodEntry f2) {
        int result;
        if (f1.getOrdinal() == f2.getOrdinal()) {
            result = DeviceUtils.compareLongs(f1.getCreatedDate(), f2.getCreatedDate());
        } else {
            result = DeviceUtils.compareInts(f1.getOrdinal(), f2.getOrdinal());
        }
        return result;
    }

    /**
     * Gets all stored products
     * @return Products list
     */
    public static List<Product> getAllProducts() {
        DebugLog.error("DataProvider", "getProduct");
        // Products are fetched with a null user in both getters, so they are not limited to the
        // current profile.
        return RecordRepository.getTags(null, "DESC");
    }

    public static List<Product> getProducts(boolean ascending) {
        DebugLog.error("DataProvider", "getProduct");
        return RecordRepository.getTags(null, ascending ? "ASC" : "DESC");
    }

    /**
     * Gets active goals
     * @return Active goals
     */
    public static List<WeightGoal> getActiveGoals() {
        DebugLog.error("DataProvider", "getActiveGoals");
        // Feeds both goal checks below; each goal this returns may be closed by achieveGoal or
        // notifyGoalFailed.
        return RecordRepository.getRemindersByUser(RecordRepository.getCurrentUser());
    }

    /**
     * Gets current measure (last measure)
     * @return Current measure
     */
    public static Measure getLastMeasure() {
        DebugLog.error("DataProvider", "getLastMeasure");
        return RecordRepository.getLatestWeightEntry(RecordRepository.getCurrentUser());
    }

    /**
     * Gets last health record
     * @return Last health record
     */
    public static HealthRecord getLastHealth() {
        DebugLog.error("DataProvider", "getLastHealth");
        return RecordRepository.getLatestPhoto(RecordRepository.getCurrentUser());
    }

    /**
     * Saves record to database
     * @param record Record to be saved
     */
    public static void saveRecord(Item record) {
        // The item's type chooses the cast, so a type that does not match the object's class
        // throws ClassCastException. User records are saved and made current in one call, the ids
        // returned by the three insert methods are dropped here, and any other type is ignored.
        switch (record.getType()) {
            case User: RecordRepository.addUserAndSelect((UserProfile) record); break;
            case Measure: saveMeasure((Measure) record); break;
            case Health: saveHealth((HealthRecord) record); break;
            case Food: saveFood((FoodEntry) record); break;
            case Product: saveProduct((Product) record); break;
            case Sleep: saveSleep((SleepEntry) record); break;
            case Water: saveWater((WaterEntry) record); break;
            case Goal: saveGoal((WeightGoal) record); break;
            case Notification: insertNotification((NotificationAlert) record); break;
            case Notes: insertNote((TextNote) record); break;
            case Mood: insertMood((MoodNote) record); break;
            default: break;
        }
    }


    /*******************************************************************/
    /* Records Saving section
    /*******************************************************************/
    public static void saveMeasure(Measure record) {
        // Each save method forwards a single record to the repository's matching save call without
        // touching the current user.
        RecordRepository.saveWeightEntry(record);
    }

    public static void saveHealth(HealthRecord record) {
        RecordRepository.savePhoto(record);
    }

    /**
     * Weight goals are stored through the repository's reminder call, not its goal call, which
     * holds water entries.
     */
    public static void saveGoal(WeightGoal record) {
        RecordRepository.saveReminder(record);
    }

    public static long insertNotification(NotificationAlert record) {
        // Unlike the void save methods, the insert methods hand back the repository's long result
        // to the caller.
        return RecordRepository.saveEvent(record);
    }

    public static long insertNote(TextNote record) {
        return RecordRepository.saveLog(record);
    }

    public static long insertMood(MoodNote record) {
        return RecordRepository.saveSetting(record);
    }

    public static void saveWater(WaterEntry record) {
        RecordRepository.saveGoal(record);
    }

    public static void saveProduct(Product record) {
        RecordRepository.saveTag(record);
    }

    public static void saveFood(FoodEntry record) {
        RecordRepository.saveNote(record);
    }

    public static void saveSleep(SleepEntry record) {
        RecordRepository.saveComment(record);
    }


    /*******************************************************************/
    /* Records Deleting section
    /*******************************************************************/
    public static void deleteMeasure(Measure record) {
        // The delete methods below are also single forwards; none of them updates the user profile
        // or the product cache.
        RecordRepository.deleteWeightEntry(record);
    }

    public static void deleteHealth(HealthRecord record) {
        RecordRepository.deletePhoto(record);
    }

    public static void deleteGoal(WeightGoal record) {
        RecordRepository.deleteReminder(record);
    }

    public static void deleteWater(WaterEntry record) {
        RecordRepository.deleteGoal(record);
    }

    public static void deleteSleep(SleepEntry record) {
        RecordRepository.deleteComment(record);
    }


    /*******************************************************************/
    /* Service section
    /*******************************************************************/
    public static void resetDatabase() {
        // Delegates a full wipe to the repository; the static product cache is not cleared and
        // keeps its asset products.
        RecordRepository.clearAll();
    }

    public static void deleteUser(UserProfile newUser) {
        RecordRepository.deleteUser(newUser);
    }

    public static void deleteProduct(Product product) {
        RecordRepository.deleteTag(product);
    }

    public static void deleteFood(FoodEntry food) {
        RecordRepository.deleteNote(food);
    }

    public static void deleteNotification(NotificationAlert notification) {
        RecordRepository.deleteEvent(notification);
    }

    public static void deleteNote(TextNote note) {
        RecordRepository.deleteLog(note);
    }

    public static void resetUserData() {
        // Only stores a false flag through the repository; no records are deleted by this method
        // itself.
        RecordRepository.storeFlag(false);
    }


    /**
     * Gets current user
     * @return Active user profile.
     */
    public static UserProfile getUser() {
        DebugLog.error("DataProvider", "getUser");
        return RecordRepository.getCurrentUser();
    }

    /**
     * Gets list of all existing users.
     * @return List of all user profiles.
     */
    public static List<UserProfile> getUsers() {
        DebugLog.error("DataProvider", "getUsers");
        return RecordRepository.getAllUsers();
    }

    /*******************************************************************/
    /* User Profile and Data Save section
    /*******************************************************************/

    /**
     * Applies the measure to the current user
     * and saves the user
     */
    public static void addMeasure(Measure record) {
        // Only the current profile is updated and re-saved here; the measure record is not stored,
        // so callers save it separately via saveMeasure. Calling this before a user exists throws
        // NullPointerException.
        UserProfile user = getUser();
        user.applyBodyMetrics(record);
        RecordRepository.addUserAndSelect(user);
    }

    public static void addHealth(HealthRecord record) {
        UserProfile user = getUser();
        user.applyVitals(record);
        RecordRepository.addUserAndSelect(user);
    }

    /**
     * Checks if user profile properly initialized and saves it
     * @param user User data to be saved
     */
    public static void updateUserActive(UserProfile user) {
        // A profile counts as initialized only when both age and height are positive: age 30 with
        // height 0 stores false. Either way the profile is saved and selected again.
        if(user.getAge() > 0 && user.getHeight() > 0) {
            user.setInit(true);
        } else { user.setInit(false); }
        RecordRepository.addUserAndSelect(user);
    }

    /**
     * Checks if user is created.
     * If no user exists, creates a new user profile with the free purchase state,
     * otherwise fills an unset purchase state from the user and checks the user for updates.
     */
    public static void initialize() {
        // On first run no current user exists, so the purchase state is set to Free and a blank
        // profile is created and selected.
        if (RecordRepository.getCurrentUser() == null) {
            AppPreferences.getInstance().setFullType(EnumLookup.PurchaseState.Free);
            RecordRepository.addUserAndSelect(new UserProfile());
        } else {
            // An existing user only overwrites the stored purchase state while it is still Unset:
            // a full-version profile gives Full, any other gives Free.
            if (AppPreferences.getInstance().getFullType() == EnumLookup.PurchaseState.Unset) {
                AppPreferences.getInstance().setFullType(
                        getUser().getFullVersion() ? EnumLookup.PurchaseState.Full : EnumLookup.PurchaseState.Free);
            }
            // The birthday check runs only for an existing user; a newly created blank profile
            // skips it.
            checkUserUpdate();
        }
    }

    public static void checkUserUpdate() {
        UserProfile user = getUser();
        // Nothing is saved unless the profile reports that its age changed; updateUserActive then
        // recomputes the init flag and stores the profile.
        if (user.updateAgeOnBirthday()) {
            updateUserActive(user);
        }
    }

    /**
     * Checks the active goals against the given measure
     * and marks the reached ones as achieved
     * @param appBase Activity used to show dialogs.
     * @param actual Measure to be checked
     */
    public static void checkGoalsForMeasure(BaseActivity appBase, Measure actual, View view) {
        // A Gain goal is reached when the measured weight is at or above its value, a Lose goal
        // when it is at or below it. For a Lose goal of 70 a measure of 69.5 closes the goal; any
        // other direction is skipped. Each reached goal posts its own dialog.
        List<WeightGoal> goals = getActiveGoals();
        for (WeightGoal goal : goals) {
            if (goal.getDirection() == EnumLookup.Goal.Gain) {
                if (goal.getCurrentValue() <= actual.getBodyWeight()) {
                    achieveGoal(appBase, goal, actual, view);
                }
                continue;
            }
            if (goal.getDirection() == EnumLookup.Goal.Lose) {
                if (goal.getCurrentValue() >= actual.getBodyWeight()) {
                    achieveGoal(appBase, goal, actual, view);
                }
            }
        }
    }

    /**
     * Resolves active goals whose finish date lies before today
     * against the last measure: achieved or not achieved.
     */
    public static void checkGoalsNotAchieved(BaseActivity appBase, View rootView, GoalNotAchievedDialog.GoalNotAchievedListener listener) {
        List<WeightGoal> goals = getActiveGoals();
        Measure current = getLastMeasure();
        for (WeightGoal goal : goals) {
            // Goals with no finish date (0) or a finish time still in the future are left alone.
            if (goal.getFinishedAt() == 0 || goal.getFinishedAt() >= System.currentTimeMillis()) continue;
            Calendar cal = GregorianCalendar.getInstance();
            int day = cal.get(Calendar.DAY_OF_YEAR);
            int year = cal.get(Calendar.YEAR);
            Calendar calFinish = GregorianCalendar.getInstance();
            calFinish.setTimeInMillis(goal.getFinishedAt());
            // A past finish time is only resolved once its calendar day is over: a different year
            // (necessarily an earlier one here) or an earlier day of this year. A goal that
            // finished today at 08:00 waits until tomorrow, while one that finished yesterday at
            // 23:00 is resolved now.
            if (calFinish.get(Calendar.YEAR) != year || day > calFinish.get(Calendar.DAY_OF_YEAR)) {
                // Without any stored measure the goal cannot be judged and stays active until one
                // exists.
                if (current == null) continue;
                boolean achieved = false;
                if (goal.getDirection() == EnumLookup.Goal.Gain) {
                    if (goal.getCurrentValue() <= current.getBodyWeight()) {
                        achieveGoal(appBase, goal, current, rootView);
                        achieved = true;
                    }
                } else if (goal.getDirection() == EnumLookup.Goal.Lose) {
                    if (goal.getCurrentValue() >= current.getBodyWeight()) {
                        achieveGoal(appBase, goal, current, rootView);
                        achieved = true;
                    }
                }
                // Same thresholds as checkGoalsForMeasure, checked against the latest measure; a
                // goal that misses its threshold, or has neither direction, is marked failed.
                if (!achieved) notifyGoalFailed(appBase, goal, current, listener);
            }
        }
    }

    private static void notifyGoalFailed(BaseActivity appBase, final WeightGoal goal, Measure actual, final GoalNotAchievedDialog.GoalNotAchievedListener listener) {
        // Closes the goal as missed with the latest weight as its final value. The finish time is
        // kept when already set, which is always the case when called from checkGoalsNotAchieved.
        goal.setActive(false);
        goal.setFinishValue(actual.getBodyWeight());
        if (goal.getFinishedAt() == 0) {
            goal.setFinishedAt(System.currentTimeMillis());
        }
        goal.setGoalAchieved(false);
        // The goal is saved before the dialog is posted, so the stored state does not depend on
        // the dialog or the listener's response.
        saveGoal(goal);
        appBase.getHandler().post(new Runnable() {
            @Override
            public void run() {
                DialogUtils.showGoalNotAchievedDialog(appBase, goal, listener);
            }
        });
    }

    private static void achieveGoal(BaseActivity appBase, final WeightGoal goal, Measure actual, View rootView) {
        goal.setActive(false);
        goal.setFinishValue(actual.getBodyWeight());
        // Unlike the failed path, the finish time is always overwritten with the current time,
        // replacing any deadline stored on the goal.
        goal.setFinishedAt(System.currentTimeMillis());
        goal.setGoalAchieved(true);
        saveGoal(goal);
        // Posting through the activity's handler defers the dialog to that handler's looper
        // instead of showing it inside the goal loop.
        appBase.getHandler().post(new Runnable() {
            @Override
            public void run() {
                DialogUtils.showGoalAchievedDialog(appBase, goal);
            }
        });
    }


    /*******************************************************************/
    /* Service section
    /*******************************************************************/
    public static boolean containsProduct(List<Product> mainlist, String text) {
        // Narrows the candidates with a prefix search over both sources, then requires a
        // case-insensitive match of the full display name against the text exactly as passed in.
        List<Product> mbrs = searchProducts(mainlist, text, EnumLookup.DataScope.All);
        for (Product member : mbrs) {
            if(member.getDisplayName().equalsIgnoreCase(text)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Scope picks the sources: MyProducts leaves out the asset cache, DataBase leaves out the
     * caller's list and All uses both. Results from the two sources are not deduplicated, so a
     * product present in both appears twice.
     */
    public static List<Product> searchProducts(List<Product> mainlist, String search, EnumLookup.DataScope scope) {
        DebugLog.error("DataProvider", "searchProduct:: search = " + search);
        List<Product> result = new ArrayList<>();
        // An empty search returns every product from the chosen sources, still sorted below.
        if (search.isEmpty()) {
            if (scope != EnumLookup.DataScope.MyProducts) {
                result.addAll(getCachedProducts());
            }
            if (scope != EnumLookup.DataScope.DataBase) {
                result.addAll(mainlist);
            }
        } else {
            // The search text has the characters U+0451 and U+0401 replaced by U+0435 before
            // matching; product names are not changed in the same way.
            search = search.replace("\u0451", "\u0435").replace("\u0401", "\u0435");
            int split = search.split(" ").length;
            // single word without surrounding spaces: match any word of the name
            boolean fFlag = !(split > 1 || search.length() != search.trim().length());
            if (scope != EnumLookup.DataScope.MyProducts) {
                for (Product p : getCachedProducts()) {
                    if (matchesProduct(p, search, fFlag)) {
                        result.add(p);
                    }
                }
            }
            if (scope != EnumLookup.DataScope.DataBase) {
                for (Product p : mainlist) {
                    if (matchesProduct(p, search, fFlag)) {
                        result.add(p);
                    }
                }
            }
        }
        DebugLog.error("DataProvider", "searchProduct:: searchProducts = " + result.size());
        // Results are ordered by lowercase display name, the same case folding used for matching.
        Collections.sort(result, (s1, s2) -> compareProductNames(s1, s2));
        return result;
    }

    private static int compareProductNames(Product s1, Product s2) {
        return s1.getDisplayName().toLowerCase().compareTo(s2.getDisplayName().toLowerCase());
    }

    /**
     * Both sides are lowercased with the default locale; in word mode the name is split on single
     * spaces and any word starting with the key is enough.
     */
    private static boolean matchesProduct(Product p, String key, boolean fFlag) {
        if (fFlag) {
            for (String wrd : p.getDisplayName().toLowerCase().split(" ")) {
                if (wrd.startsWith(key.toLowerCase())) {
                    return true;
                }
            }
        } else{
            if (p.getDisplayName().toLowerCase().startsWith(key.toLowerCase())) {
                return true;
            }
        }
        return false;
    }

    public static List<Product> getCachedProducts() {
        // When loading fails or the asset holds no products the list stays empty, so every later
        // call tries to load it again.
        if (cachedProducts == null) {
            cachedProducts = new ArrayList<>();
        }
        if (cachedProducts.isEmpty()) {
            loadProductsFromAssets(MyApplication.getAppComponent().getContext());
        }
        return cachedProducts;
    }

    private static void loadProductsFromAssets(Context appContext) {
        StringBuilder sb = new StringBuilder();
        BufferedReader br = null;
        try {
            // Lines are joined without their line breaks before parsing. Any read error is printed
            // and swallowed, leaving whatever text was read so far.
            br = new BufferedReader(new InputStreamReader(appContext.getAssets().open("db_food.json"), "UTF-8"));
            String line;
            while ((line = br.readLine()) != null) {
                sb.append(line);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (br != null) {
                try {
                    br.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        // Each array element becomes a Product through readFields; if parsing fails partway,
        // products added before the failure stay in the cache.
        if (sb.length() > 0) {
            try {
                JSONArray jObj = new JSONArray(sb.toString());
                for (int i = 0; i < jObj.length(); i++) {
                    Product prod = new Product();
                    prod.readFields(jObj.getJSONObject(i));
                    cachedProducts.add(prod);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

}
