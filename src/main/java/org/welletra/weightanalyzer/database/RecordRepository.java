/*
 * Static access layer between the app and the storage object returned by
 * MyApplication.getInstance().getRepository(). Read methods ask that object for a Cursor, walk it
 * from the first row to past the last, turn each row into a model object through a matching
 * private row reader, and close every cursor they receive in a finally block. Each row reader
 * copies fixed columns (_id, key_created_date and, for all but users, key_user_id) into a new
 * object, then hands the JSON text of key_params to that object's readFields. When the application
 * or repository is absent, reads return an empty list or null and writes do nothing or return 0.
 * getCurrentUser combines the stored users with the current-user preference in AppPreferences,
 * which addUserAndSelect sets after saving a user.
 */
package org.welletra.weightanalyzer.database;

import android.database.Cursor;

import java.util.ArrayList;

import org.json.JSONObject;
import org.welletra.weightanalyzer.app.MyApplication;
import org.welletra.weightanalyzer.data.DataProvider;
import org.welletra.weightanalyzer.entries.FoodEntry;
import org.welletra.weightanalyzer.entries.Product;
import org.welletra.weightanalyzer.entries.SleepEntry;
import org.welletra.weightanalyzer.entries.WaterEntry;
import org.welletra.weightanalyzer.model.HealthRecord;
import org.welletra.weightanalyzer.model.Measure;
import org.welletra.weightanalyzer.model.MoodNote;
import org.welletra.weightanalyzer.model.NotificationAlert;
import org.welletra.weightanalyzer.model.TextNote;
import org.welletra.weightanalyzer.model.UserProfile;
import org.welletra.weightanalyzer.model.WeightGoal;
import org.welletra.weightanalyzer.analytics.AppPreferences;
import org.welletra.weightanalyzer.utils.EnumLookup;

/**
 * Holds no state of its own: every method is static and fetches MyApplication.getInstance() and
 * its repository again on each call, so a method behaves as a no-op or returns an empty result
 * whenever either of them is null at that moment.
 */
public class RecordRepository {
    /**
     * Builds a UserProfile from the row the cursor currently points at; callers must have
     * positioned the cursor first. The _id column becomes the name, which getCurrentUser later
     * compares with the stored preference. No key_user_id column is read here, unlike every other
     * row reader in this class.
     */
    private static UserProfile userFromCursor(Cursor cursor){
        UserProfile result = new UserProfile();
        result.setName(cursor.getString(cursor.getColumnIndex("_id")));
        result.setKeyCreatedDate(cursor.getLong(cursor.getColumnIndex("key_created_date")));
        try {
            // Reading the key_params column sits inside the try as well, so any failure in reading
            // it, in JSON parsing or in readFields lands in the catch, and the profile is still
            // returned with the name and created date set above.
            result.readFields(new JSONObject(cursor.getString(cursor.getColumnIndex("key_params"))));
        } catch (Exception e) {
            // params stay unset when they can't be parsed
        }
        // Reached on both the parsed and the failed-params path, so callers always get a non-null
        // profile for a readable row.
        return result;
    }

    /**
     * Builds a WeightGoal from the current row: name from _id, created date, owner from
     * key_user_id, a direction decoded from key_type, an active flag, then the key_params fields.
     */
    private static WeightGoal reminderFromCursor(Cursor cursor){
        WeightGoal result = new WeightGoal();
        result.setName(cursor.getString(cursor.getColumnIndex("_id")));
        result.setCreatedDate(cursor.getLong(cursor.getColumnIndex("key_created_date")));
        result.setUserId(cursor.getString(cursor.getColumnIndex("key_user_id")));
        // The stored integer in key_type is turned into the goal direction by EnumLookup.toGoal;
        // what each integer maps to is decided there.
        result.setDirection(EnumLookup.toGoal(cursor.getInt(cursor.getColumnIndex("key_type"))));
        // Only the exact value 1 marks the goal active; 0, 2 or any other integer in key_active
        // gives an inactive goal.
        result.setActive(cursor.getInt(cursor.getColumnIndex("key_active")) == 1);
        try {
            result.readFields(new JSONObject(cursor.getString(cursor.getColumnIndex("key_params"))));
        } catch (Exception e) {
            // params stay unset when they can't be parsed
        }
        return result;
    }

    /**
     * Builds a WaterEntry from the current row with name, created date and owner, then fills the
     * rest from key_params; getGoals and getGoalsBetween use it.
     */
    private static WaterEntry goalFromCursor(Cursor cursor){
        WaterEntry result = new WaterEntry();
        result.setName(cursor.getString(cursor.getColumnIndex("_id")));
        result.setCreatedDate(cursor.getLong(cursor.getColumnIndex("key_created_date")));
        result.setUserId(cursor.getString(cursor.getColumnIndex("key_user_id")));
        try {
            result.readFields(new JSONObject(cursor.getString(cursor.getColumnIndex("key_params"))));
        } catch (Exception e) {
            // params stay unset when they can't be parsed
        }
        return result;
    }

    /**
     * Builds a SleepEntry from the current row with name, created date and owner, then the
     * key_params fields; getComments, getCommentsSince and getCommentsBetween use it.
     */
    private static SleepEntry commentFromCursor(Cursor cursor){
        SleepEntry result = new SleepEntry();
        result.setName(cursor.getString(cursor.getColumnIndex("_id")));
        result.setCreatedDate(cursor.getLong(cursor.getColumnIndex("key_created_date")));
        result.setUserId(cursor.getString(cursor.getColumnIndex("key_user_id")));
        try {
            result.readFields(new JSONObject(cursor.getString(cursor.getColumnIndex("key_params"))));
        } catch (Exception e) {
            // params stay unset when they can't be parsed
        }
        return result;
    }

    /**
     * Builds a FoodEntry from the current row with name, created date and owner, then the
     * key_params fields; getNotes and getNotesBetween use it.
     */
    private static FoodEntry noteFromCursor(Cursor cursor){
        FoodEntry result = new FoodEntry();
        result.setName(cursor.getString(cursor.getColumnIndex("_id")));
        result.setCreatedDate(cursor.getLong(cursor.getColumnIndex("key_created_date")));
        result.setUserId(cursor.getString(cursor.getColumnIndex("key_user_id")));
        try {
            result.readFields(new JSONObject(cursor.getString(cursor.getColumnIndex("key_params"))));
        } catch (Exception e) {
            // Unlike the sibling readers, a params failure here is printed to the log, but the
            // entry is still returned with only the three fixed columns set.
            e.printStackTrace();
        }
        // Returning the partly filled entry means one row with unreadable params does not stop the
        // caller's loop over the remaining rows.
        return result;
    }

    /**
     * Builds a Product from the current row; the _id column goes into setId rather than setName,
     * so code that matches products by identifier must use that field.
     */
    private static Product tagFromCursor(Cursor cursor){
        Product result = new Product();
        result.setId(cursor.getString(cursor.getColumnIndex("_id")));
        result.setCreatedDate(cursor.getLong(cursor.getColumnIndex("key_created_date")));
        result.setUserId(cursor.getString(cursor.getColumnIndex("key_user_id")));
        try {
            result.readFields(new JSONObject(cursor.getString(cursor.getColumnIndex("key_params"))));
        } catch (Exception e) {
            // params stay unset when they can't be parsed
        }
        return result;
    }

    /**
     * Builds a Measure from the current row; getWeightEntries, getWeightEntriesBetween and
     * getLatestWeightEntry all go through it.
     */
    private static Measure weightEntryFromCursor(final Cursor cursor){
        Measure entry = new Measure();
        entry.setName(cursor.getString(cursor.getColumnIndex("_id")));
        // The row's key_created_date is stored as the entry's date through setDate, so the measure
        // carries its creation timestamp as its date.
        entry.setDate(cursor.getLong(cursor.getColumnIndex("key_created_date")));
        entry.setUserId(cursor.getString(cursor.getColumnIndex("key_user_id")));
        try {
            entry.readFields(new JSONObject(cursor.getString(cursor.getColumnIndex("key_params"))));
        } catch (Exception e) {
            // params stay unset when they can't be parsed
        }
        return entry;
    }

    /**
     * Builds a HealthRecord from the current row with name, created date and owner, then the
     * key_params fields; the photo read methods use it.
     */
    private static HealthRecord photoFromCursor(final Cursor cursor){
        HealthRecord image = new HealthRecord();
        image.setName(cursor.getString(cursor.getColumnIndex("_id")));
        image.setCreatedDate(cursor.getLong(cursor.getColumnIndex("key_created_date")));
        image.setUserId(cursor.getString(cursor.getColumnIndex("key_user_id")));
        try {
            image.readFields(new JSONObject(cursor.getString(cursor.getColumnIndex("key_params"))));
        } catch (Exception e) {
            // params stay unset when they can't be parsed
        }
        return image;
    }

    /**
     * Builds a NotificationAlert from the current row, including a type decoded from key_type,
     * then the key_params fields.
     */
    private static NotificationAlert eventFromCursor(final Cursor cursor){
        NotificationAlert event = new NotificationAlert();
        event.setName(cursor.getString(cursor.getColumnIndex("_id")));
        event.setCreatedDate(cursor.getLong(cursor.getColumnIndex("key_created_date")));
        event.setUserId(cursor.getString(cursor.getColumnIndex("key_user_id")));
        // key_type is decoded with EnumLookup.toMeasureType, not toGoal as in reminderFromCursor,
        // so the same column name holds values from a different set in this table.
        event.setNotificationType(EnumLookup.toMeasureType(
                cursor.getInt(cursor.getColumnIndex("key_type"))));
        try {
            event.readFields(new JSONObject(cursor.getString(cursor.getColumnIndex("key_params"))));
        } catch (Exception e) {
            // params stay unset when they can't be parsed
        }
        return event;
    }

    /**
     * Builds a TextNote from the current row; it is the only reader that fills two timestamps.
     */
    private static TextNote logFromCursor(final Cursor cursor){
        TextNote textNote = new TextNote();
        textNote.setName(cursor.getString(cursor.getColumnIndex("_id")));
        textNote.setCreatedDate(cursor.getLong(cursor.getColumnIndex("key_created_date")));
        // key_date is read in addition to key_created_date, so a text note keeps both the time the
        // row was created and a separate date of its own.
        textNote.setDate(cursor.getLong(cursor.getColumnIndex("key_date")));
        textNote.setUserId(cursor.getString(cursor.getColumnIndex("key_user_id")));
        try {
            textNote.readFields(new JSONObject(cursor.getString(cursor.getColumnIndex("key_params"))));
        } catch (Exception e) {
            // params stay unset when they can't be parsed
        }
        return textNote;
    }

    /**
     * Builds a MoodNote from the current row; as with Measure, key_created_date is stored through
     * setDate rather than a created-date setter.
     */
    private static MoodNote settingFromCursor(final Cursor cursor){
        MoodNote mood = new MoodNote();
        mood.setName(cursor.getString(cursor.getColumnIndex("_id")));
        mood.setDate(cursor.getLong(cursor.getColumnIndex("key_created_date")));
        mood.setUserId(cursor.getString(cursor.getColumnIndex("key_user_id")));
        try {
            mood.readFields(new JSONObject(cursor.getString(cursor.getColumnIndex("key_params"))));
        } catch (Exception e) {
            // params stay unset when they can't be parsed
        }
        return mood;
    }

    /**
     * Returns a new list on every call, never null: it is empty when the application or repository
     * is missing, when queryAllUsers returns null or when there are no rows. The order is whatever
     * the query yields, and getCurrentUser relies on that order for its fallback.
     */
    public static ArrayList<UserProfile> getAllUsers(){
        ArrayList<UserProfile> result = new ArrayList<>();
        Cursor cursor = null;
        if (MyApplication.getInstance() != null &&
                MyApplication.getInstance().getRepository() != null)
            cursor = MyApplication.getInstance().getRepository().queryAllUsers();
        if (cursor != null) {
            try {
                // moveToFirst is false on an empty cursor, so the loop is skipped; otherwise each
                // pass converts the current row and advances until the cursor moves past the last
                // row.
                if (cursor.moveToFirst())
                    while (!cursor.isAfterLast()) {
                        result.add(userFromCursor(cursor));
                        cursor.moveToNext();
                }
            } catch (Exception e) {
                // An exception thrown by a row reader outside its params try stops the loop here;
                // users already added stay in the list and are returned.
                e.printStackTrace();
            } finally {
                // Closing has its own try so a failure on close is only printed; the finally block
                // runs whether or not the loop above threw.
                try {
                    cursor.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return result;
    }

    /**
     * Resolves the selected user from the AppPreferences value by scanning every stored user, so
     * each call runs a full user query.
     */
    public static UserProfile getCurrentUser(){
        ArrayList<UserProfile> list = getAllUsers();
        String current = AppPreferences.getInstance().getCurrentUser();
        // An empty preference means nothing was selected, so the first user returned by queryAllUsers
        // is used. If there are no users, the result is null.
        if (current.isEmpty()) {
            if (list != null && !list.isEmpty())
                return list.get(0);
        } else
            if (list != null && !list.isEmpty())
                for (UserProfile user : list)
                    if (user.getName().equalsIgnoreCase(current))
                        return user;
        // Reached when there are no users or no name matches. The comparison ignores case: a
        // preference of user1 matches a profile named USER1, while a preference of user2 with only
        // USER1 stored returns null.
        return null;
    }

    /**
     * A null user reads measures of all users through queryAllMeasures; otherwise only that user's
     * rows are read, matched by name. orderBy is passed unchanged to the query, which decides how
     * it is applied.
     */
    public static ArrayList<Measure> getWeightEntries(UserProfile user, String orderBy){
        ArrayList<Measure> result = new ArrayList<>();
        Cursor cursor = null;
        if (MyApplication.getInstance() != null &&
                MyApplication.getInstance().getRepository() != null) {
            if (user == null)
                cursor = MyApplication.getInstance().getRepository().queryAllMeasures(orderBy);
            else
                cursor = MyApplication.getInstance().getRepository().
                        queryMeasuresByUser(user.getName(), orderBy);
        }
        if (cursor != null) {
            try {
                if (cursor.moveToFirst())
                    while (!cursor.isAfterLast()) {
                        // Each row goes through weightEntryFromCursor, so every returned Measure
                        // has its date taken from key_created_date.
                        result.add(weightEntryFromCursor(cursor));
                        cursor.moveToNext();
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                try {
                    cursor.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return result;
    }

    /**
     * user.getName() is called without a null check whenever the repository exists, so callers
     * must pass a user. dateFrom and dateTo reach queryMeasuresByUserInRange as they are, and
     * whether the bounds are inclusive is decided there.
     */
    public static ArrayList<Measure> getWeightEntriesBetween(UserProfile user, long dateFrom, long dateTo){
        ArrayList<Measure> result = new ArrayList<>();
        Cursor cursor = null;
        if (MyApplication.getInstance() != null &&
                MyApplication.getInstance().getRepository() != null) {
            cursor = MyApplication.getInstance().getRepository().
                        queryMeasuresByUserInRange(user.getName(), dateFrom, dateTo);
        }
        if (cursor != null) {
            try {
                if (cursor.moveToFirst())
                    while (!cursor.isAfterLast()) {
                        result.add(weightEntryFromCursor(cursor));
                        cursor.moveToNext();
                    }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                try {
                    cursor.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return result;
    }

    /**
     * Returns null when the application or repository is missing, when the query gives no cursor
     * or no rows, or when reading the row throws. user must be non-null whenever the repository
     * exists.
     */
    public static Measure getLatestWeightEntry(UserProfile user){
        Measure result = null;
        Cursor cursor = null;
        if (MyApplication.getInstance() != null &&
                MyApplication.getInstance().getRepository() != null)
            cursor = MyApplication.getInstance().getRepository().queryLatestMeasure(user.getName());
        if (cursor != null) {
            try {
                // Only the first row is read. Which entry counts as latest is decided by the
                // ordering of queryLatestMeasure.
                if (cursor.moveToFirst())
                        result = weightEntryFromCursor(cursor);
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                try {
                    cursor.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return result;
    }

    /**
     * Reads only the first row of queryLatestHealth for the user and returns it as a HealthRecord,
     * or null on no rows, no cursor, a missing repository or a read failure; user must be non-null
     * when the repository exists.
     */
    public static HealthRecord getLatestPhoto(UserProfile user){
        HealthRecord result = null;
        Cursor cursor = null;
        if (MyApplication.getInstance() != null &&
                MyApplication.getInstance().getRepository() != null)
            cursor = MyApplication.getInstance().getRepository().queryLatestHealth(user.getName());
        if (cursor != null) {
            try {
                // Any further rows in the cursor are ignored, so the query's own ordering decides
                // which record is returned.
                if (cursor.moveToFirst())
                    result = photoFromCursor(cursor);
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                try {
                    cursor.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return result;
    }

    /**
     * A null user reads health records of every user; otherwise that user's records, with orderBy
     * passed unchanged. The list is empty, not null, when nothing is found.
     */
    public static ArrayList<HealthRecord> getPhotos(UserProfile user, String orderBy){
        ArrayList<HealthRecord> result = new ArrayList<>();
        Cursor cursor = null;
        if (MyApplication.getInstance() != null &&
                MyApplication.getInstance().getRepository() != null){
            if (user == null)
                cursor = MyApplication.getInstance().getRepository().queryAllHealth(orderBy);
            else
                cursor = MyApplication.getInstance().getRepository().queryHealthByUser(user.getName(), orderBy);
        }
        if (cursor != null) {
            try {
                if (cursor.moveToFirst())
                    while (!cursor.isAfterLast()) {
                        result.add(photoFromCursor(cursor));
                        cursor.moveToNext();}
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                try {
                    cursor.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return result;
    }

    /**
     * Range variant of getPhotos: user is required, since getName is called on it without a check,
     * and both bounds go straight to queryHealthByUserInRange.
     */
    public static ArrayList<HealthRecord> getPhotosBetween(UserProfile user, long dateFrom, long dateTo){
        ArrayList<HealthRecord> result = new ArrayList<>();
        Cursor cursor = null;
        if (MyApplication.getInstance() != null &&
                MyApplication.getInstance().getRepository() != null){
            cursor = MyApplication.getInstance().getRepository().
                        queryHealthByUserInRange(user.getName(), dateFrom, dateTo);
        }
        if (cursor != null) {
            try {
                if (cursor.moveToFirst())
                    while (!cursor.isAfterLast()) {
                        result.add(photoFromCursor(cursor));
                        cursor.moveToNext();}
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                try {
                    cursor.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return result;
    }

    /**
     * user must be non-null, unlike getReminders, which treats null as all users. This uses
     * queryActiveGoalsByUser rather than queryGoalsByUser.
     */
    public static ArrayList<WeightGoal> getRemindersByUser(UserProfile user){
        // The list is empty rather than null when the repository is missing or no rows come back,
        // so callers can iterate it directly.
        ArrayList<WeightGoal> result = new ArrayList<>();
        Cursor cursor = null;
        if (MyApplication.getInstance() != null &&
                MyApplication.getInstance().getRepository() != null)
            cursor = MyApplication.getInstance().getRepository().queryActiveGoalsByUser(user.getName());
        if (cursor != null) {
            try {
                if (cursor.moveToFirst())
                    while (!cursor.isAfterLast()) {
                        // Each row passes through reminderFromCursor, so the active flag of every
                        // returned goal comes from the key_active column of that row.
                        result.add(reminderFromCursor(cursor));
                        cursor.moveToNext();
                    }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                try {
                    cursor.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return result;
    }

    /**
     * A null user reads goals of all users. Non-null reads that user's goals through
     * queryGoalsByUser.
     */
    public static ArrayList<WeightGoal> getReminders(UserProfile user){
        // Same loop and cursor handling as getRemindersByUser; only the query chosen above
        // differs.
        ArrayList<WeightGoal> result = new ArrayList<>();
        Cursor cursor = null;
        if (MyApplication.getInstance() != null &&
                MyApplication.getInstance().getRepository() != null){
            if (user == null)
                cursor = MyApplication.getInstance().getRepository().queryAllGoals();
            else
                cursor = MyApplication.getInstance().getRepository().queryGoalsByUser(user.getName());
        }
        if (cursor != null) {
            try {
                if (cursor.moveToFirst())
                    while (!cursor.isAfterLast()) {
                        result.add(reminderFromCursor(cursor));
                        cursor.moveToNext();
                    }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                try {
                    cursor.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return result;
    }

    /**
     * Reads WaterEntry rows: a null user reads every user's rows through queryAllWater, otherwise
     * only that user's, with orderBy handed through unchanged.
     */
    public static ArrayList<WaterEntry> getGoals(UserProfile user, String orderBy){
        ArrayList<WaterEntry> result = new ArrayList<>();
        Cursor cursor = null;
        if (MyApplication.getInstance() != null &&
                MyApplication.getInstance().getRepository() != null) {
            if (user == null)
                cursor = MyApplication.getInstance().getRepository().
                        queryAllWater(orderBy);
            else
                cursor = MyApplication.getInstance().getRepository().
                        queryWaterByUser(user.getName(), orderBy);
        }
        if (cursor != null) {
            try {
                if (cursor.moveToFirst())
                    while (!cursor.isAfterLast()) {
                        result.add(goalFromCursor(cursor));
                        cursor.moveToNext();
                    }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                try {
                    cursor.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return result;
    }

    /**
     * Range read of WaterEntry rows for one user; user must be non-null whenever the repository
     * exists, and the bounds reach queryWaterByUserInRange unchanged.
     */
    public static ArrayList<WaterEntry> getGoalsBetween(UserProfile user, long dateFrom, long dateTo){
        ArrayList<WaterEntry> result = new ArrayList<>();
        Cursor cursor = null;
        if (MyApplication.getInstance() != null &&
                MyApplication.getInstance().getRepository() != null) {
            cursor = MyApplication.getInstance().getRepository().
                    queryWaterByUserInRange(user.getName(), dateFrom, dateTo);
        }
        if (cursor != null) {
            try {
                if (cursor.moveToFirst())
                    while (!cursor.isAfterLast()) {
                        result.add(goalFromCursor(cursor));
                        cursor.moveToNext();
                    }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                try {
                    cursor.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return result;
    }

    /**
     * Reads SleepEntry rows: a null user reads all users' rows, otherwise that user's; orderBy is
     * passed straight to the sleep queries.
     */
    public static ArrayList<SleepEntry> getComments(UserProfile user, String orderBy){
        ArrayList<SleepEntry> result = new ArrayList<>();
        Cursor cursor = null;
        if (MyApplication.getInstance() != null &&
                MyApplication.getInstance().getRepository() != null) {
            if (user == null)
                cursor = MyApplication.getInstance().getRepository().
                        queryAllSleep(orderBy);
            else
                cursor = MyApplication.getInstance().getRepository().
                        querySleepByUser(user.getName(), orderBy);
        }
        if (cursor != null) {
            try {
                if (cursor.moveToFirst())
                    while (!cursor.isAfterLast()) {
                        result.add(commentFromCursor(cursor));
                        cursor.moveToNext();
                    }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                try {
                    cursor.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return result;
    }

    /**
     * Takes a single lower date bound for one user and passes it to querySleepSince; user must be
     * non-null whenever the repository exists.
     */
    public static ArrayList<SleepEntry> getCommentsSince(UserProfile user, long date){
        ArrayList<SleepEntry> result = new ArrayList<>();
        Cursor cursor = null;
        if (MyApplication.getInstance() != null &&
                MyApplication.getInstance().getRepository() != null) {
            cursor = MyApplication.getInstance().getRepository().
                    querySleepSince(user.getName(), date);
        }
        if (cursor != null) {
            try {
                if (cursor.moveToFirst())
                    while (!cursor.isAfterLast()) {
                        result.add(commentFromCursor(cursor));
                        cursor.moveToNext();
                    }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                try {
                    cursor.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return result;
    }

    /**
     * Range read of SleepEntry rows for one user through querySleepByUserInRange; user must be
     * non-null when the repository exists.
     */
    public static ArrayList<SleepEntry> getCommentsBetween(UserProfile user, long dateFrom, long dateTo){
        ArrayList<SleepEntry> result = new ArrayList<>();
        Cursor cursor = null;
        if (MyApplication.getInstance() != null &&
                MyApplication.getInstance().getRepository() != null) {
            cursor = MyApplication.getInstance().getRepository().
                    querySleepByUserInRange(user.getName(), dateFrom, dateTo);
        }
        if (cursor != null) {
            try {
                if (cursor.moveToFirst())
                    while (!cursor.isAfterLast()) {
                        result.add(commentFromCursor(cursor));
                        cursor.moveToNext();
                    }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                try {
                    cursor.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return result;
    }

    /**
     * Reads FoodEntry rows for one user or, with null, for all users; a row with unreadable params
     * is still added, and its failure is printed by noteFromCursor.
     */
    public static ArrayList<FoodEntry> getNotes(UserProfile user, String orderBy){
        ArrayList<FoodEntry> result = new ArrayList<>();
        Cursor cursor = null;
        if (MyApplication.getInstance() != null &&
                MyApplication.getInstance().getRepository() != null) {
            if (user == null)
                cursor = MyApplication.getInstance().getRepository().
                    queryAllFood(orderBy);
            else
                cursor = MyApplication.getInstance().getRepository().
                        queryFoodByUser(user.getName(), orderBy);
        }
        if (cursor != null) {
            try {
                if (cursor.moveToFirst())
                    while (!cursor.isAfterLast()) {
                        result.add(noteFromCursor(cursor));
                        cursor.moveToNext();
                    }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                try {
                    cursor.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return result;
    }

    /**
     * Range read of FoodEntry rows for one user; user must be non-null whenever the repository
     * exists.
     */
    public static ArrayList<FoodEntry> getNotesBetween(UserProfile user, long dateFrom, long dateTo){
        ArrayList<FoodEntry> result = new ArrayList<>();
        Cursor cursor = null;
        if (MyApplication.getInstance() != null &&
                MyApplication.getInstance().getRepository() != null) {
                cursor = MyApplication.getInstance().getRepository().
                        queryFoodByUserInRange(user.getName(), dateFrom, dateTo);
        }
        if (cursor != null) {
            try {
                if (cursor.moveToFirst())
                    while (!cursor.isAfterLast()) {
                        result.add(noteFromCursor(cursor));
                        cursor.moveToNext();
                    }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                try {
                    cursor.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return result;
    }


    /**
     * Reads Product rows for one user or, with null, for all users, ordered as orderBy tells the
     * query; each Product gets its identifier through setId.
     */
    public static ArrayList<Product> getTags(UserProfile user, String orderBy){
        ArrayList<Product> result = new ArrayList<>();
        Cursor cursor = null;
        if (MyApplication.getInstance() != null &&
                MyApplication.getInstance().getRepository() != null) {
            if (user == null)
                cursor = MyApplication.getInstance().getRepository().
                    queryAllProducts(orderBy);
            else
                cursor = MyApplication.getInstance().getRepository().
                        queryProductByUser(user.getName(), orderBy);
        }
        if (cursor != null) {
            try {
                if (cursor.moveToFirst())
                    while (!cursor.isAfterLast()) {
                        result.add(tagFromCursor(cursor));
                        cursor.moveToNext();
                    }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                try {
                    cursor.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return result;
    }

    /**
     * Looks up one NotificationAlert by the given string through queryNotificationById and
     * converts only the first row. Returns null when nothing matches, when the repository is
     * missing or when reading the row fails.
     */
    public static NotificationAlert getEvent(String name){
        NotificationAlert result = null;
        Cursor cursor = null;
        if (MyApplication.getInstance() != null &&
                MyApplication.getInstance().getRepository() != null)
            cursor = MyApplication.getInstance().getRepository().queryNotificationById(name);
        if (cursor != null) {
            try {
                if (cursor.moveToFirst())
                        result = eventFromCursor(cursor);
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                try {
                    cursor.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return result;
    }

    /**
     * Reads NotificationAlert rows for one user or, with null, for all users; this pair of queries
     * takes no ordering argument.
     */
    public static ArrayList<NotificationAlert> getEvents(UserProfile user){
        ArrayList<NotificationAlert> result = new ArrayList<>();
        Cursor cursor = null;
        if (MyApplication.getInstance() != null &&
                MyApplication.getInstance().getRepository() != null){
            if (user == null)
                cursor = MyApplication.getInstance().getRepository().queryAllNotifications();
            else
                cursor = MyApplication.getInstance().getRepository().queryNotificationsByUser(user.getName());
        }
        if (cursor != null) {
            try {
                if (cursor.moveToFirst())
                    while (!cursor.isAfterLast()) {
                        result.add(eventFromCursor(cursor));
                        cursor.moveToNext();
                    }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                try {
                    cursor.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return result;
    }

    /**
     * Reads TextNote rows through the note queries: one user's rows, or all users' when user is
     * null, with orderBy passed through.
     */
    public static ArrayList<TextNote> getLogs(UserProfile user, String orderBy){
        ArrayList<TextNote> list = new ArrayList<>();
        Cursor cursor = null;
        if (MyApplication.getInstance() != null &&
                MyApplication.getInstance().getRepository() != null) {
            if (user == null)
                cursor = MyApplication.getInstance().getRepository().
                    queryAllNotes(orderBy);
            else
                cursor = MyApplication.getInstance().getRepository().
                        queryNotesByUser(user.getName(), orderBy);
        }
        if (cursor != null) {
            try {
                if (cursor.moveToFirst())
                    while (!cursor.isAfterLast()) {
                        list.add(logFromCursor(cursor));
                        cursor.moveToNext();
                    }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                try {
                    cursor.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return list;
    }

    /**
     * Reads MoodNote rows through the mood queries, for one user or for all users when user is
     * null, ordered as orderBy tells the query.
     */
    public static ArrayList<MoodNote> getSettings(UserProfile user, String orderBy){
        ArrayList<MoodNote> list = new ArrayList<>();
        Cursor cursor = null;
        if (MyApplication.getInstance() != null &&
                MyApplication.getInstance().getRepository() != null) {
            if (user == null)
                cursor = MyApplication.getInstance().getRepository()
                        .queryAllMood(orderBy);
            else
                cursor = MyApplication.getInstance().getRepository()
                        .queryMoodByUser(user.getName(), orderBy);
        }
        if (cursor != null) {
            try {
                if (cursor.moveToFirst())
                    while (!cursor.isAfterLast()) {
                        list.add(settingFromCursor(cursor));
                        cursor.moveToNext();
                    }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                try {
                    cursor.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return list;
    }

    /**
     * Range read of TextNote rows for one user through queryNotesByUserInRange; user must be
     * non-null when the repository exists.
     */
    public static ArrayList<TextNote> getLogsBetween(UserProfile user, long dateFrom, long dateTo){
        ArrayList<TextNote> list = new ArrayList<>();
        Cursor cursor = null;
        if (MyApplication.getInstance() != null &&
                MyApplication.getInstance().getRepository() != null) {
            cursor = MyApplication.getInstance().getRepository().
                queryNotesByUserInRange(user.getName(), dateFrom, dateTo);
        }
        if (cursor != null) {
            try {
                if (cursor.moveToFirst())
                    while (!cursor.isAfterLast()) {
                        list.add(logFromCursor(cursor));
                        cursor.moveToNext();
                    }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                try {
                    cursor.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return list;
    }

    /**
     * Range read of MoodNote rows for one user through queryMoodByUserInRange; user must be
     * non-null when the repository exists.
     */
    public static ArrayList<MoodNote> getSettingsBetween(UserProfile user, long dateFrom, long dateTo){
        ArrayList<MoodNote> list = new ArrayList<>();
        Cursor cursor = null;
        if (MyApplication.getInstance() != null &&
                MyApplication.getInstance().getRepository() != null) {
            cursor = MyApplication.getInstance().getRepository()
                    .queryMoodByUserInRange(user.getName(), dateFrom, dateTo);
        }
        if (cursor != null) {
            try {
                if (cursor.moveToFirst())
                    while (!cursor.isAfterLast()) {
                        list.add(settingFromCursor(cursor));
                        cursor.moveToNext();
                    }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                try {
                    cursor.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return list;
    }

    /**
     * Passes the whole profile to the repository's deleteUser; the current-user preference is left
     * as it is, so getCurrentUser may afterwards find no match and return null.
     */
    public static void deleteUser(UserProfile user){
        if (MyApplication.getInstance() != null &&
                MyApplication.getInstance().getRepository() != null)
                MyApplication.getInstance().getRepository().deleteUser(user);
    }

    /**
     * Saves the user and then updates the current-user preference; when the application or
     * repository is missing neither step happens.
     */
    public static void addUserAndSelect(UserProfile user){
        if (MyApplication.getInstance() != null &&
                MyApplication.getInstance().getRepository() != null) {
            MyApplication.getInstance().getRepository().saveUser(user);
            // The preference is set from DataProvider.getUser(), not from the argument, and only
            // after saveUser has run, so the saved profile can be visible to whatever
            // DataProvider.getUser reads.
            AppPreferences.getInstance().setCurrentUser(DataProvider.getUser().getName());
        }
    }

    /**
     * Delegates to deleteMeasure; a missing application or repository makes this a silent no-op.
     */
    public static void deleteWeightEntry(Measure entry){
        if (MyApplication.getInstance() != null &&
                MyApplication.getInstance().getRepository() != null)
                MyApplication.getInstance().getRepository().deleteMeasure(entry);
    }

    /**
     * Delegates to saveMeasure; whether this inserts or updates is decided by the repository.
     */
    public static void saveWeightEntry(Measure entry){
        if (MyApplication.getInstance() != null &&
                MyApplication.getInstance().getRepository() != null)
            MyApplication.getInstance().getRepository().saveMeasure(entry);
    }

    /**
     * Deletes a HealthRecord through deleteHealth, or does nothing when the repository is missing.
     */
    public static void deletePhoto(HealthRecord image){
        if (MyApplication.getInstance() != null &&
                MyApplication.getInstance().getRepository() != null)
                MyApplication.getInstance().getRepository().deleteHealth(image);
    }

    /**
     * Stores a HealthRecord through saveHealth, or does nothing when the repository is missing.
     */
    public static void savePhoto(HealthRecord image){
        if (MyApplication.getInstance() != null &&
                MyApplication.getInstance().getRepository() != null)
            MyApplication.getInstance().getRepository().saveHealth(image);
    }

    /**
     * Deletes a WeightGoal through the repository's deleteGoal; note that this class's own
     * deleteGoal handles WaterEntry instead.
     */
    public static void deleteReminder(WeightGoal reminder){
        if (MyApplication.getInstance() != null &&
                MyApplication.getInstance().getRepository() != null)
                MyApplication.getInstance().getRepository().deleteGoal(reminder);
    }

    /**
     * Takes a WaterEntry and forwards it to deleteWater, matching getGoals, which reads WaterEntry
     * rows.
     */
    public static void deleteGoal(WaterEntry entry){
        if (MyApplication.getInstance() != null &&
                MyApplication.getInstance().getRepository() != null)
            MyApplication.getInstance().getRepository().deleteWater(entry);
    }

    /**
     * Forwards a SleepEntry to deleteSleep, or does nothing when the repository is missing.
     */
    public static void deleteComment(SleepEntry entry){
        if (MyApplication.getInstance() != null &&
                MyApplication.getInstance().getRepository() != null)
            MyApplication.getInstance().getRepository().deleteSleep(entry);
    }

    /**
     * Forwards a Product to deleteProduct, or does nothing when the repository is missing.
     */
    public static void deleteTag(Product tag){
        if (MyApplication.getInstance() != null &&
                MyApplication.getInstance().getRepository() != null)
            MyApplication.getInstance().getRepository().deleteProduct(tag);
    }

    /**
     * Forwards a FoodEntry to deleteFood; the repository's own deleteNote takes a TextNote and is
     * reached through deleteLog instead.
     */
    public static void deleteNote(FoodEntry note){
        if (MyApplication.getInstance() != null &&
                MyApplication.getInstance().getRepository() != null)
            MyApplication.getInstance().getRepository().deleteFood(note);
    }

    /**
     * Delegates to deleteInactiveGoals. The current-user preference in AppPreferences is not touched
     * here.
     */
    public static void clearAll(){
        if (MyApplication.getInstance() != null &&
                MyApplication.getInstance().getRepository() != null)
            MyApplication.getInstance().getRepository().deleteInactiveGoals();
    }

    /**
     * Stores a WeightGoal through the repository's saveGoal; the matching reader is
     * reminderFromCursor.
     */
    public static void saveReminder(WeightGoal reminder){
        if (MyApplication.getInstance() != null &&
                MyApplication.getInstance().getRepository() != null) {
            MyApplication.getInstance().getRepository().saveGoal(reminder);
        }
    }

    /**
     * Stores a WaterEntry through saveWater, mirroring deleteGoal above.
     */
    public static void saveGoal(WaterEntry entry){
        if (MyApplication.getInstance() != null &&
                MyApplication.getInstance().getRepository() != null) {
            MyApplication.getInstance().getRepository().saveWater(entry);
        }
    }

    /**
     * Stores a SleepEntry through saveSleep, or does nothing when the repository is missing.
     */
    public static void saveComment(SleepEntry entry){
        if (MyApplication.getInstance() != null &&
                MyApplication.getInstance().getRepository() != null) {
            MyApplication.getInstance().getRepository().saveSleep(entry);
        }
    }

    /**
     * Stores a Product through saveProduct, or does nothing when the repository is missing.
     */
    public static void saveTag(Product entry){
        if (MyApplication.getInstance() != null &&
                MyApplication.getInstance().getRepository() != null) {
            MyApplication.getInstance().getRepository().saveProduct(entry);
        }
    }

    /**
     * Stores a FoodEntry through saveFood; the repository's saveNote is reached through saveLog
     * instead.
     */
    public static void saveNote(FoodEntry note){
        if (MyApplication.getInstance() != null &&
                MyApplication.getInstance().getRepository() != null) {
            MyApplication.getInstance().getRepository().saveFood(note);
        }
    }

    /**
     * Deletes a NotificationAlert through deleteNotification, or does nothing when the repository
     * is missing.
     */
    public static void deleteEvent(NotificationAlert event){
        if (MyApplication.getInstance() != null &&
                MyApplication.getInstance().getRepository() != null) {
            MyApplication.getInstance().getRepository().deleteNotification(event);
        }
    }

    /**
     * Returns 0 without touching storage when the application or repository is missing. Otherwise
     * it returns whatever saveNotification returns.
     */
    public static long saveEvent(NotificationAlert event){
        if (MyApplication.getInstance() != null &&
                MyApplication.getInstance().getRepository() != null)
            return MyApplication.getInstance().getRepository().saveNotification(event);
        else
            return 0;
    }

    /**
     * Forwards a TextNote to the repository's deleteNote; this class's own deleteNote handles
     * FoodEntry.
     */
    public static void deleteLog(TextNote textNote){
        if (MyApplication.getInstance() != null &&
                MyApplication.getInstance().getRepository() != null) {
            MyApplication.getInstance().getRepository()
                    .deleteNote(textNote);
        }
    }

    /**
     * Returns 0 without touching storage when the application or repository is missing. Otherwise
     * it returns the result of saveNote.
     */
    public static long saveLog(TextNote textNote){
        if (MyApplication.getInstance() != null &&
                MyApplication.getInstance().getRepository() != null)
            return MyApplication.getInstance().getRepository()
                    .saveNote(textNote);
        else
            return 0;
    }

    /**
     * Returns 0 without touching storage when the application or repository is missing. Otherwise
     * it returns the result of saveMood.
     */
    public static long saveSetting(MoodNote moodNote){
        if (MyApplication.getInstance() != null &&
                MyApplication.getInstance().getRepository() != null)
            return MyApplication.getInstance().getRepository()
                    .saveMood(moodNote);
        else
            return 0;
    }

    /**
     * Passes the flag to the repository's clearAll, or does nothing when it is missing.
     */
    public static void storeFlag(boolean flag){
        if (MyApplication.getInstance() != null &&
                MyApplication.getInstance().getRepository() != null)
            MyApplication.getInstance().getRepository()
                    .clearAll(flag);
    }

    /**
     * Deletes by identifier string through deleteUserData, unlike deleteUser, which passes a whole
     * UserProfile; the current-user preference is left as it is here too.
     */
    public static void removeUserById(String id){
        if (MyApplication.getInstance() != null &&
                MyApplication.getInstance().getRepository() != null)
            MyApplication.getInstance().getRepository()
                    .deleteUserData(id);
    }
}
