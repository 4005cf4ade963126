/*
 * Reads and writes the app's SQLite tables through the helper from DatabaseHelper.getInstance,
 * with one table for each kind of record named in the Table enum. Most tables store the whole
 * record as a serialized key_params string next to key_user_id and key_created_date columns, and
 * the queries filter and sort on those columns. Query methods hand back open Cursors that the
 * caller must close. Each save method runs a by-id query through its exists check, then calls the
 * table's private update or insert, and both build their ContentValues with the same builder.
 * Deletes work by _id, by key_active, by owner id, or across whole tables.
 */
package org.welletra.weightanalyzer.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import org.welletra.weightanalyzer.model.WeightGoal;
import org.welletra.weightanalyzer.model.HealthRecord;
import org.welletra.weightanalyzer.model.Measure;
import org.welletra.weightanalyzer.model.MoodNote;
import org.welletra.weightanalyzer.model.NotificationAlert;
import org.welletra.weightanalyzer.model.TextNote;
import org.welletra.weightanalyzer.model.UserProfile;
import org.welletra.weightanalyzer.entries.FoodEntry;
import org.welletra.weightanalyzer.entries.Product;
import org.welletra.weightanalyzer.entries.SleepEntry;
import org.welletra.weightanalyzer.entries.WaterEntry;

@SuppressWarnings("FieldCanBeLocal")
public class DatabaseAccess {
	/**
	 * Maps each logical table to its SQLite name. Every query and write reads the name through
	 * getTableName instead of a literal, and deleteById and deleteByActive take a constant so one
	 * method can serve any table.
	 */
	public enum Table {
		Users("users"), Goals("goals"), Measures("measures"), Notifications("notifications"),
		Tasks("tasks"), Water("water"), Sleep("sleep"), Food("food"), Product("product"),
		Notes("notes"), Mood("mood"), Health("health");

		private final String tableName;

		Table(String tableName) {
			this.tableName = tableName;
		}

		public String getTableName() {
			return tableName;
		}
	}

	// Database fields
	private final DatabaseHelper databaseHelper;

	//Projections
	private final String[] usersProjection = {
		"_id",
		"key_created_date",
		"key_params",
	};

	/**
	 * Column order in a projection fixes the column indexes of the cursors it produces, and that
	 * order differs between tables. Here goals put key_user_id second, while measures put
	 * key_params before key_created_date. Code that reads a cursor by position must follow the
	 * projection of that exact table.
	 */
	private final String[] goalsProjection = {
		"_id",
		"key_user_id",
		"key_created_date",
		"key_active",
		"key_type",
		"key_params",
	};

	/**
	 * The measures and health projections list the same columns in the same order, so the two
	 * kinds of cursor can be read with the same indexes.
	 */
	private final String[] measuresProjection = {
		"_id",
		"key_user_id",
		"key_params",
		"key_created_date",
	};

	private final String[] healthProjection = {
		"_id",
		"key_user_id",
		"key_params",
		"key_created_date",
	};

	/**
	 * Notifications and tasks carry key_type in addition to the shared columns; for notifications
	 * it holds the ordinal written by buildNotificationValues.
	 */
	private final String[] notificationsProjection = {
		"_id",
		"key_created_date",
		"key_type",
		"key_params",
		"key_user_id",
	};

	private final String[] tasksProjection = {
		"_id",
		"key_created_date",
		"key_type",
		"key_params",
		"key_user_id",
	};

	private final String[] waterProjection = {
		"_id",
		"key_user_id",
		"key_created_date",
		"key_params",
	};

	private final String[] sleepProjection = {
		"_id",
		"key_user_id",
		"key_created_date",
		"key_params",
	};

	private final String[] foodProjection = {
		"_id",
		"key_user_id",
		"key_created_date",
		"key_params",
	};

	private final String[] productProjection = {
		"_id",
		"key_user_id",
		"key_created_date",
		"key_params",
	};

	/**
	 * Notes are the only rows with key_date beside key_created_date. The note queries sort, and
	 * filter by range, on key_date instead of the creation date.
	 */
	private final String[] notesProjection = {
		"_id",
		"key_created_date",
		"key_date",
		"key_params",
		"key_user_id",
	};

	/**
	 * Mood has no separate date column. buildMoodValues fills key_created_date from the mood's
	 * getDate, so mood ordering follows that date.
	 */
	private final String[] moodProjection = {
		"_id",
		"key_created_date",
		"key_params",
		"key_user_id",
	};

	/**
	 * No database is opened here. Each method asks the helper for a readable or writable database
	 * when it runs.
	 */
	public DatabaseAccess(Context context) {
		databaseHelper = DatabaseHelper.getInstance(context);
	}

	// Turns values into selection arguments, printed the same way as in string concatenation
	private static String[] selectionArgs(Object... values) {
		// String.valueOf prints a null element as the four letters "null", so a null id becomes a
		// literal match value instead of an error. For example, selectionArgs("u1", 1000L, 2000L)
		// gives {"u1", "1000", "2000"}, one string for each ? in the selection, in order.
		String[] args = new String[values.length];
		for (int index = 0; index < values.length; index++) {
			args[index] = String.valueOf(values[index]);
		}
		return args;
	}

	//User queries
	public Cursor queryAllUsers() {
		// Returns every user row, oldest first. The cursor stays open until the caller closes it.
		SQLiteDatabase database = databaseHelper.getReadableDatabase();
		return database.query(Table.Users.getTableName(), usersProjection, null, null, null, null,
			"key_created_date ASC");
	}

	/**
	 * The _id column is matched against the profile's name, which is what userExists passes; that
	 * check reads only the row count.
	 */
	private Cursor queryUserById(String userId) {
		SQLiteDatabase database = databaseHelper.getReadableDatabase();
		return database.query(Table.Users.getTableName(), usersProjection, "_id = ?",
			selectionArgs(userId), null, null, "key_created_date ASC");
	}

	// Goals
	public Cursor queryGoalsByUser(String userId) {
		// buildGoalValues stores key_active as 1 or 0, so descending order puts active goals first
		// and then sorts each group newest first. For example, an active goal from last month
		// comes before an inactive one from today.
		SQLiteDatabase database = databaseHelper.getReadableDatabase();
		return database.query(Table.Goals.getTableName(), goalsProjection, "key_user_id = ?",
			selectionArgs(userId), null, null, "key_active DESC, key_created_date DESC");
	}

	/**
	 * Same ordering as the per-user goal query, but across all users, so active goals of different
	 * users are mixed and sorted by creation date.
	 */
	public Cursor queryAllGoals() {
		SQLiteDatabase database = databaseHelper.getReadableDatabase();
		return database.query(Table.Goals.getTableName(), goalsProjection, null, null, null, null,
			"key_active DESC, key_created_date DESC");
	}

	/**
	 * Only rows whose key_active matches '1' are returned. Because every result shares that value,
	 * the key_active ASC term has no effect and rows come out newest first.
	 */
	public Cursor queryActiveGoalsByUser(String userId) {
		SQLiteDatabase database = databaseHelper.getReadableDatabase();
		return database.query(Table.Goals.getTableName(), goalsProjection,
			"key_user_id = ? AND key_active = '1'", selectionArgs(userId), null,
			null, "key_active ASC, key_created_date DESC");
	}

	/**
	 * Read only by goalExists. A single matching _id is enough for a save to turn into an update.
	 */
	private Cursor queryGoalById(String id) {
		SQLiteDatabase database = databaseHelper.getReadableDatabase();
		return database.query(Table.Goals.getTableName(), goalsProjection, "_id = ?",
			selectionArgs(id), null, null, "key_created_date ASC");
	}

	// Measures
	public Cursor queryMeasuresByUser(String userId, String order) {
		// The order argument is appended raw after "key_created_date ", so callers pass a
		// direction keyword. "DESC" yields "key_created_date DESC". An empty string leaves the
		// bare column, which SQLite sorts ascending by default.
		SQLiteDatabase database = databaseHelper.getReadableDatabase();
		return database.query(Table.Measures.getTableName(), measuresProjection,
			"key_user_id = ?", selectionArgs(userId), null, null, "key_created_date " + order);
	}

	/**
	 * Both bounds are inclusive. With from=100 and to=200, rows stamped exactly 100 or 200 are
	 * included. The longs reach SQLite as strings built by selectionArgs, and results come newest
	 * first.
	 */
	public Cursor queryMeasuresByUserInRange(String userId, long from, long to) {
		SQLiteDatabase database = databaseHelper.getReadableDatabase();
		return database.query(Table.Measures.getTableName(), measuresProjection,
			"key_user_id = ? AND key_created_date >= ? AND key_created_date <= ?",
			selectionArgs(userId, from, to), null, null, "key_created_date DESC");
	}

	public Cursor queryAllMeasures(String order) {
		SQLiteDatabase database = databaseHelper.getReadableDatabase();
		return database.query(Table.Measures.getTableName(), measuresProjection, null, null, null, null,
			"key_created_date " + order);
	}

	/**
	 * Descending order with a limit of "1" keeps only the newest measure of the user. A user with
	 * no measures gets an empty cursor, not null.
	 */
	public Cursor queryLatestMeasure(String userId) {
		SQLiteDatabase database = databaseHelper.getReadableDatabase();
		return database.query(Table.Measures.getTableName(), measuresProjection,
			"key_user_id = ?", selectionArgs(userId), null, null, "key_created_date DESC", "1");
	}

	/**
	 * Same newest-row lookup as queryLatestMeasure, applied to the health table.
	 */
	public Cursor queryLatestHealth(String userId) {
		SQLiteDatabase database = databaseHelper.getReadableDatabase();
		return database.query(Table.Health.getTableName(), healthProjection,
			"key_user_id = ?", selectionArgs(userId), null, null, "key_created_date DESC", "1");
	}

	/**
	 * Read only by measureExists, which passes the measure's name as the _id.
	 */
	private Cursor queryMeasureById(String id) {
		SQLiteDatabase database = databaseHelper.getReadableDatabase();
		return database.query(Table.Measures.getTableName(), measuresProjection, "_id = ?",
			selectionArgs(id), null, null, "key_created_date ASC");
	}

	//Health
	public Cursor queryHealthByUser(String userId, String order) {
		// Health rows for one user, ordered by creation date in the direction the caller passes,
		// appended raw as in the measure queries.
		SQLiteDatabase database = databaseHelper.getReadableDatabase();
		return database.query(Table.Health.getTableName(), healthProjection,
			"key_user_id = ?", selectionArgs(userId), null, null, "key_created_date " + order);
	}

	/**
	 * Inclusive creation-date window on health rows for one user, newest first, mirroring the
	 * measure range query.
	 */
	public Cursor queryHealthByUserInRange(String userId, long from, long to) {
		SQLiteDatabase database = databaseHelper.getReadableDatabase();
		return database.query(Table.Health.getTableName(), healthProjection,
			"key_user_id = ? AND key_created_date >= ? AND key_created_date <= ?",
			selectionArgs(userId, from, to), null, null, "key_created_date DESC");
	}

	/**
	 * All users' health rows in one cursor, sorted only by creation date.
	 */
	public Cursor queryAllHealth(String order) {
		SQLiteDatabase database = databaseHelper.getReadableDatabase();
		return database.query(Table.Health.getTableName(), healthProjection, null, null, null, null,
			"key_created_date " + order);
	}

	/**
	 * Read only by healthExists to decide between update and insert.
	 */
	private Cursor queryHealthById(String id) {
		SQLiteDatabase database = databaseHelper.getReadableDatabase();
		return database.query(Table.Health.getTableName(), healthProjection, "_id = ?",
			selectionArgs(id), null, null, "key_created_date ASC");
	}

	// Notifications queries
	public Cursor queryNotificationsByUser(String userId) {
		// A user's notifications, oldest first. Unlike most per-user queries, the order here is
		// fixed and not chosen by the caller.
		SQLiteDatabase database = databaseHelper.getReadableDatabase();
		return database.query(Table.Notifications.getTableName(), notificationsProjection,
			"key_user_id = ?", selectionArgs(userId), null, null,
			"key_created_date ASC");
	}

	public Cursor queryAllNotifications() {
		SQLiteDatabase database = databaseHelper.getReadableDatabase();
		return database.query(Table.Notifications.getTableName(), notificationsProjection,
			null, null, null, null, "key_created_date ASC");
	}

	/**
	 * Public, unlike most by-id queries, and also used by notificationExists, which closes the
	 * cursor it gets.
	 */
	public Cursor queryNotificationById(String id) {
		SQLiteDatabase database = databaseHelper.getReadableDatabase();
		return database.query(Table.Notifications.getTableName(), notificationsProjection,
			"_id = ?", selectionArgs(id), null, null, "key_created_date ASC");
	}

	//Notes
	public Cursor queryNotesByUser(String userId, String order) {
		// Sorted by key_date, the note's own date, not by when the row was created.
		SQLiteDatabase database = databaseHelper.getReadableDatabase();
		return database.query(Table.Notes.getTableName(), notesProjection,
			"key_user_id = ?", selectionArgs(userId), null, null, "key_date " + order);
	}

	public Cursor queryAllNotes(String order) {
		SQLiteDatabase database = databaseHelper.getReadableDatabase();
		return database.query(Table.Notes.getTableName(), notesProjection, null, null, null, null,
			"key_date " + order);
	}

	public Cursor queryNoteById(String id) {
		SQLiteDatabase database = databaseHelper.getReadableDatabase();
		return database.query(Table.Notes.getTableName(), notesProjection, "_id = ?",
			selectionArgs(id), null, null, "key_date ASC");
	}

	/**
	 * The range applies to key_date, but the sort uses key_created_date DESC. Notes inside the
	 * window come out in order of creation, which can differ from their note dates.
	 */
	public Cursor queryNotesByUserInRange(String userId, long from, long to) {
		SQLiteDatabase database = databaseHelper.getReadableDatabase();
		return database.query(Table.Notes.getTableName(), notesProjection,
			"key_user_id = ? AND key_date >= ? AND key_date <= ?",
			selectionArgs(userId, from, to), null, null, "key_created_date DESC");
	}

	//Mood
	public Cursor queryMoodByUser(String userId, String order) {
		// Mood rows are sorted by key_created_date, which holds the mood's getDate value.
		SQLiteDatabase database = databaseHelper.getReadableDatabase();
		return database.query(Table.Mood.getTableName(), moodProjection,
			"key_user_id = ?", selectionArgs(userId), null, null, "key_created_date " + order);
	}

	public Cursor queryAllMood(String order) {
		SQLiteDatabase database = databaseHelper.getReadableDatabase();
		return database.query(Table.Mood.getTableName(), moodProjection, null, null, null, null,
			"key_created_date " + order);
	}

	public Cursor queryMoodById(String id) {
		SQLiteDatabase database = databaseHelper.getReadableDatabase();
		return database.query(Table.Mood.getTableName(), moodProjection, "_id = ?",
			selectionArgs(id), null, null, "key_created_date ASC");
	}

	/**
	 * Inclusive window on key_created_date for one user's mood rows, newest first.
	 */
	public Cursor queryMoodByUserInRange(String userId, long from, long to) {
		SQLiteDatabase database = databaseHelper.getReadableDatabase();
		return database.query(Table.Mood.getTableName(), moodProjection,
			"key_user_id = ? AND key_created_date >= ? AND key_created_date <= ?",
			selectionArgs(userId, from, to), null, null, "key_created_date DESC");
	}

	//Water
	public Cursor queryWaterByUser(String userId, String order) {
		// Water entries for one user; the order string is appended raw after the column name.
		SQLiteDatabase database = databaseHelper.getReadableDatabase();
		return database.query(Table.Water.getTableName(), waterProjection,
			"key_user_id = ?", selectionArgs(userId), null, null, "key_created_date " + order);
	}

	public Cursor queryAllWater(String order) {
		SQLiteDatabase database = databaseHelper.getReadableDatabase();
		return database.query(Table.Water.getTableName(), waterProjection, null, null, null, null,
			"key_created_date " + order);
	}

	/**
	 * Inclusive time window on one user's water entries, newest first.
	 */
	public Cursor queryWaterByUserInRange(String userId, long from, long to) {
		SQLiteDatabase database = databaseHelper.getReadableDatabase();
		return database.query(Table.Water.getTableName(), waterProjection,
			"key_user_id = ? AND key_created_date >= ? AND key_created_date <= ?",
			selectionArgs(userId, from, to), null, null, "key_created_date DESC");
	}

	//Sleep
	public Cursor querySleepByUser(String userId, String order) {
		SQLiteDatabase database = databaseHelper.getReadableDatabase();
		return database.query(Table.Sleep.getTableName(), sleepProjection,
			"key_user_id = ?", selectionArgs(userId), null, null, "key_created_date " + order);
	}

	public Cursor queryAllSleep(String order) {
		SQLiteDatabase database = databaseHelper.getReadableDatabase();
		return database.query(Table.Sleep.getTableName(), sleepProjection, null, null, null, null,
			"key_created_date " + order);
	}

	/**
	 * Sets only a lower bound, which is inclusive. Every sleep row created at or after since is
	 * returned, newest first, however recent.
	 */
	public Cursor querySleepSince(String userId, long since) {
		SQLiteDatabase database = databaseHelper.getReadableDatabase();
		return database.query(Table.Sleep.getTableName(), sleepProjection,
			"key_user_id = ? AND key_created_date >= ?", selectionArgs(userId, since), null, null,
			"key_created_date DESC");
	}

	/**
	 * Same as querySleepSince but also capped at to, inclusive, so a row stamped exactly at to is
	 * included.
	 */
	public Cursor querySleepByUserInRange(String userId, long from, long to) {
		SQLiteDatabase database = databaseHelper.getReadableDatabase();
		return database.query(Table.Sleep.getTableName(), sleepProjection,
			"key_user_id = ? AND key_created_date >= ? AND key_created_date <= ?",
			selectionArgs(userId, from, to), null, null, "key_created_date DESC");
	}

	/**
	 * Read only by waterExists.
	 */
	private Cursor queryWaterById(String id) {
		SQLiteDatabase database = databaseHelper.getReadableDatabase();
		return database.query(Table.Water.getTableName(), waterProjection, "_id = ?",
			selectionArgs(id), null, null, "key_created_date ASC");
	}

	/**
	 * Read only by sleepExists.
	 */
	private Cursor querySleepById(String id) {
		SQLiteDatabase database = databaseHelper.getReadableDatabase();
		return database.query(Table.Sleep.getTableName(), sleepProjection, "_id = ?",
			selectionArgs(id), null, null, "key_created_date ASC");
	}

	//Food
	public Cursor queryFoodByUser(String userId, String order) {
		// Food entries for one user, ordered by creation date in the caller's direction.
		SQLiteDatabase database = databaseHelper.getReadableDatabase();
		return database.query(Table.Food.getTableName(), foodProjection,
			"key_user_id = ?", selectionArgs(userId), null, null, "key_created_date " + order);
	}

	public Cursor queryAllFood(String order) {
		SQLiteDatabase database = databaseHelper.getReadableDatabase();
		return database.query(Table.Food.getTableName(), foodProjection, null, null, null, null,
			"key_created_date " + order);
	}

	/**
	 * Inclusive creation-date window on one user's food entries, newest first.
	 */
	public Cursor queryFoodByUserInRange(String userId, long from, long to) {
		SQLiteDatabase database = databaseHelper.getReadableDatabase();
		return database.query(Table.Food.getTableName(), foodProjection,
			"key_user_id = ? AND key_created_date >= ? AND key_created_date <= ?",
			selectionArgs(userId, from, to), null, null, "key_created_date DESC");
	}

	/**
	 * Read only by foodExists.
	 */
	private Cursor queryFoodById(String id) {
		SQLiteDatabase database = databaseHelper.getReadableDatabase();
		return database.query(Table.Food.getTableName(), foodProjection, "_id = ?",
			selectionArgs(id), null, null, "key_created_date ASC");
	}

	// Products
	public Cursor queryProductByUser(String userId, String order) {
		// Products are stored per user like the other entries, so this returns only products saved
		// with that key_user_id.
		SQLiteDatabase database = databaseHelper.getReadableDatabase();
		return database.query(Table.Product.getTableName(), productProjection,
			"key_user_id = ?", selectionArgs(userId), null, null, "key_created_date " + order);
	}

	public Cursor queryAllProducts(String order) {
		SQLiteDatabase database = databaseHelper.getReadableDatabase();
		return database.query(Table.Product.getTableName(), productProjection, null, null, null, null,
			"key_created_date " + order);
	}

	/**
	 * Matched against the id productExists passes, which comes from Product.getId rather than a
	 * name.
	 */
	private Cursor queryProductById(String id) {
		SQLiteDatabase database = databaseHelper.getReadableDatabase();
		return database.query(Table.Product.getTableName(), productProjection, "_id = ?",
			selectionArgs(id), null, null, "key_created_date ASC");
	}

	//DB control
	public void closeDatabase() {
		// Closes the helper's connection; the null check covers a getInstance that returned null.
		// Cursors still open at that point depend on that connection.
		if (databaseHelper != null) {
			databaseHelper.close();
		}
	}

	//Inserts and updates
	private ContentValues buildUserValues(UserProfile user, boolean withId) {
		ContentValues values = new ContentValues();
		// Insert and update both write the creation date, so an update overwrites it with whatever
		// the profile now holds.
		values.put("key_created_date", user.getKeyCreatedDate());
		// An empty id leaves _id out of the inserted values, and updates pass withId false
		// so the key is never part of the SET list.
		if (!user.getName().isEmpty() && withId) {
			values.put("_id", user.getName());
		}
		// key_params carries the rest of the profile as one string from toParamsString; readers
		// get it back only by parsing that string.
		values.put("key_params", user.toParamsString());
		return values;
	}

	/**
	 * No _id is put, so inserts leave the id to the table's definition and updates never change
	 * it. The update's WHERE clause alone picks the row.
	 */
	private ContentValues buildGoalValues(WeightGoal goal) {
		ContentValues values = new ContentValues();
		values.put("key_created_date", goal.getCreatedDate());
		values.put("key_user_id", goal.getUserId());
		// Stores the direction enum's ordinal. Reordering or inserting constants in that enum
		// changes the meaning of goal rows already on disk.
		values.put("key_type", goal.getDirection().ordinal());
		// Booleans become 1 or 0, which the goal queries and deleteInactiveGoals rely on when they
		// sort and filter by key_active.
		values.put("key_active", goal.isActive() ? 1 : 0);
		values.put("key_params", goal.getParamsString());
		return values;
	}

	private ContentValues buildWaterValues(WaterEntry entry) {
		ContentValues values = new ContentValues();
		values.put("key_created_date", entry.getCreatedDate());
		values.put("key_user_id", entry.getUserId());
		values.put("key_params", entry.toParamsString());
		return values;
	}

	private ContentValues buildSleepValues(SleepEntry entry) {
		ContentValues values = new ContentValues();
		values.put("key_created_date", entry.getCreatedDate());
		values.put("key_user_id", entry.getUserId());
		values.put("key_params", entry.toParamsString());
		return values;
	}

	private ContentValues buildMeasureValues(Measure measure) {
		ContentValues values = new ContentValues();
		// The measure's getDate becomes key_created_date, so range and latest-measure queries work
		// on the measurement date.
		values.put("key_created_date", measure.getDate());
		values.put("key_user_id", measure.getUserId());
		values.put("key_params", measure.toJsonString());
		return values;
	}

	private ContentValues buildHealthValues(HealthRecord record) {
		ContentValues values = new ContentValues();
		values.put("key_created_date", record.getCreatedDate());
		values.put("key_user_id", record.getUserId());
		values.put("key_params", record.getParamsString());
		return values;
	}

	private ContentValues buildNotificationValues(NotificationAlert alert) {
		ContentValues values = new ContentValues();
		values.put("key_created_date", alert.getCreatedDate());
		values.put("key_user_id", alert.getUserId());
		// Ordinal storage again, so notification rows depend on the constant order of the
		// notification type enum.
		values.put("key_type", alert.getNotificationType().ordinal());
		values.put("key_params", alert.toJsonString());
		return values;
	}

	private ContentValues buildNoteValues(TextNote note) {
		ContentValues values = new ContentValues();
		values.put("key_created_date", note.getCreatedDate());
		values.put("key_user_id", note.getUserId());
		// key_date comes from getDate and key_created_date from getCreatedDate; note queries sort
		// and filter on the first.
		values.put("key_date", note.getDate());
		values.put("key_params", note.toJsonString());
		return values;
	}

	private ContentValues buildMoodValues(MoodNote mood) {
		ContentValues values = new ContentValues();
		values.put("key_created_date", mood.getDate());
		values.put("key_user_id", mood.getUserId());
		values.put("key_params", mood.toJsonString());
		return values;
	}

	private ContentValues buildFoodValues(FoodEntry entry) {
		ContentValues values = new ContentValues();
		values.put("key_created_date", entry.getCreatedDate());
		values.put("key_user_id", entry.getUserId());
		values.put("key_params", entry.toParamsString());
		return values;
	}

	private ContentValues buildProductValues(Product product) {
		ContentValues values = new ContentValues();
		values.put("key_created_date", product.getCreatedDate());
		values.put("key_user_id", product.getUserId());
		values.put("key_params", product.toParamsString());
		return values;
	}

	private long insertUser(UserProfile user) {
		// SQLiteDatabase.insert returns the new row id, or -1 when the insert fails. saveUser
		// ignores that value.
		SQLiteDatabase database = databaseHelper.getWritableDatabase();
		return database.insert(Table.Users.getTableName(), null,
			buildUserValues(user, true));
	}

	/**
	 * Same insert pattern for goals; saveGoal discards the returned row id.
	 */
	private long insertGoal(WeightGoal goal) {
		SQLiteDatabase database = databaseHelper.getWritableDatabase();
		return database.insert(Table.Goals.getTableName(), null,
			buildGoalValues(goal));
	}

	private long insertWater(WaterEntry entry) {
		SQLiteDatabase database = databaseHelper.getWritableDatabase();
		return database.insert(Table.Water.getTableName(), null,
			buildWaterValues(entry));
	}

	private long insertSleep(SleepEntry entry) {
		SQLiteDatabase database = databaseHelper.getWritableDatabase();
		return database.insert(Table.Sleep.getTableName(), null,
			buildSleepValues(entry));
	}

	private long insertMeasure(Measure measure) {
		SQLiteDatabase database = databaseHelper.getWritableDatabase();
		return database.insert(Table.Measures.getTableName(), null,
			buildMeasureValues(measure));
	}

	private long insertHealth(HealthRecord record) {
		SQLiteDatabase database = databaseHelper.getWritableDatabase();
		return database.insert(Table.Health.getTableName(), null,
			buildHealthValues(record));
	}

	private long insertProduct(Product product) {
		SQLiteDatabase database = databaseHelper.getWritableDatabase();
		return database.insert(Table.Product.getTableName(), null,
			buildProductValues(product));
	}

	private long insertFood(FoodEntry entry) {
		SQLiteDatabase database = databaseHelper.getWritableDatabase();
		return database.insert(Table.Food.getTableName(), null,
			buildFoodValues(entry));
	}

	/**
	 * The result reaches callers through saveNotification, unlike most inserts here.
	 */
	private long insertNotification(NotificationAlert alert) {
		SQLiteDatabase database = databaseHelper.getWritableDatabase();
		return database.insert(Table.Notifications.getTableName(), null,
			buildNotificationValues(alert));
	}

	private long insertNote(TextNote note) {
		SQLiteDatabase database = databaseHelper.getWritableDatabase();
		return database.insert(Table.Notes.getTableName(), null,
			buildNoteValues(note));
	}

	private long insertMood(MoodNote mood) {
		SQLiteDatabase database = databaseHelper.getWritableDatabase();
		return database.insert(Table.Mood.getTableName(), null,
			buildMoodValues(mood));
	}

	/**
	 * Calls the builder with withId false, so _id never appears in the SET list. The row is found
	 * by the profile name, and the return is the number of rows changed.
	 */
	private long updateUser(UserProfile user) {
		SQLiteDatabase database = databaseHelper.getWritableDatabase();
		return database.update(Table.Users.getTableName(), buildUserValues(user, false),
			"_id = ?", new String[] {user.getName()});
	}

	/**
	 * update returns an int row count, widened here to long so saveNotification can return it
	 * through the same type as an insert id.
	 */
	private long updateNotification(NotificationAlert alert) {
		SQLiteDatabase database = databaseHelper.getWritableDatabase();
		return database.update(Table.Notifications.getTableName(), buildNotificationValues(alert),
			"_id = ?", new String[] {alert.getName()});
	}

	private long updateNote(TextNote note) {
		SQLiteDatabase database = databaseHelper.getWritableDatabase();
		return database.update(Table.Notes.getTableName(), buildNoteValues(note),
			"_id = ?", new String[] {note.getName()});
	}

	private long updateMood(MoodNote mood) {
		SQLiteDatabase database = databaseHelper.getWritableDatabase();
		return database.update(Table.Mood.getTableName(), buildMoodValues(mood),
			"_id = ?", new String[] {mood.getName()});
	}

	private long updateGoal(WeightGoal goal) {
		SQLiteDatabase database = databaseHelper.getWritableDatabase();
		return database.update(Table.Goals.getTableName(), buildGoalValues(goal),
			"_id = ?", new String[] {goal.getName()});
	}

	private long updateWater(WaterEntry entry) {
		SQLiteDatabase database = databaseHelper.getWritableDatabase();
		return database.update(Table.Water.getTableName(), buildWaterValues(entry),
			"_id = ?", new String[] {entry.getName()});
	}

	private long updateSleep(SleepEntry entry) {
		SQLiteDatabase database = databaseHelper.getWritableDatabase();
		return database.update(Table.Sleep.getTableName(), buildSleepValues(entry),
			"_id = ?", new String[] {entry.getName()});
	}

	private long updateMeasure(Measure measure) {
		SQLiteDatabase database = databaseHelper.getWritableDatabase();
		return database.update(Table.Measures.getTableName(), buildMeasureValues(measure),
			"_id = ?", new String[] {measure.getName()});
	}

	private long updateHealth(HealthRecord record) {
		SQLiteDatabase database = databaseHelper.getWritableDatabase();
		return database.update(Table.Health.getTableName(), buildHealthValues(record),
			"_id = ?", new String[] {record.getName()});
	}

	private long updateFood(FoodEntry entry) {
		SQLiteDatabase database = databaseHelper.getWritableDatabase();
		return database.update(Table.Food.getTableName(), buildFoodValues(entry),
			"_id = ?", new String[] {entry.getName()});
	}

	/**
	 * Products are found by getId, not getName, matching productExists and deleteProduct.
	 */
	private long updateProduct(Product product) {
		SQLiteDatabase database = databaseHelper.getWritableDatabase();
		return database.update(Table.Product.getTableName(), buildProductValues(product),
			"_id = ?", new String[] {product.getId()});
	}

	public void saveUser(UserProfile user) {
		// The exists check and the write are two separate statements with no transaction around
		// them.
		if (userExists(user)) {
			// Only one of the two writes runs, chosen by whether a users row has _id equal to the
			// profile name.
			updateUser(user);
		} else {
			insertUser(user);
		}
	}

	/**
	 * The long returned means different things on each branch. It is the number of rows updated
	 * when the alert already exists, for example 1, or the new row id, or -1 on failure, when it
	 * is inserted.
	 */
	public long saveNotification(NotificationAlert alert) {
		if (notificationExists(alert.getName())) {
			return updateNotification(alert);
		} else {
			return insertNotification(alert);
		}
	}

	/**
	 * Same mixed return as saveNotification: a row count after an update, or a row id or -1 after
	 * an insert.
	 */
	public long saveNote(TextNote note) {
		if (noteExists(note.getName())) {
			return updateNote(note);
		} else {
			return insertNote(note);
		}
	}

	/**
	 * Existence is checked by the mood's name as _id, and the return carries the same
	 * update-or-insert meaning as the other returning saves.
	 */
	public long saveMood(MoodNote mood) {
		if (moodExists(mood.getName())) {
			return updateMood(mood);
		} else {
			return insertMood(mood);
		}
	}

	/**
	 * The goal's name decides whether an existing row is updated. A name that matches no _id
	 * always leads to a new insert.
	 */
	public void saveGoal(WeightGoal goal) {
		if (goalExists(goal.getName())) {
			updateGoal(goal);
		} else {
			insertGoal(goal);
		}
	}

	public void saveWater(WaterEntry entry) {
		if (waterExists(entry.getName())) {
			updateWater(entry);
		} else {
			insertWater(entry);
		}
	}

	public void saveSleep(SleepEntry entry) {
		if (sleepExists(entry.getName())) {
			updateSleep(entry);
		} else {
			insertSleep(entry);
		}
	}

	public void saveMeasure(Measure measure) {
		if (measureExists(measure.getName())) {
			updateMeasure(measure);
		} else {
			insertMeasure(measure);
		}
	}

	public void saveHealth(HealthRecord record) {
		if (healthExists(record.getName())) {
			updateHealth(record);
		} else {
			insertHealth(record);
		}
	}

	public void saveFood(FoodEntry entry) {
		if (foodExists(entry.getName())) {
			updateFood(entry);
		} else {
			insertFood(entry);
		}
	}

	/**
	 * The existence check uses getId, so a product whose id is not yet in the table is inserted.
	 */
	public void saveProduct(Product product) {
		if (productExists(product.getId())) {
			updateProduct(product);
		} else {
			insertProduct(product);
		}
	}

	/**
	 * The finally block closes the cursor even though the method returns from inside the try. A
	 * null cursor is treated as no row, which makes saveUser insert.
	 */
	private boolean userExists(UserProfile user) {
		Cursor cursor = queryUserById(user.getName());
		if (cursor != null) {
			try {
				return cursor.getCount() > 0;
			} finally {
				cursor.close();
			}
		}
		return false;
	}

	private boolean measureExists(String measureId) {
		Cursor cursor = queryMeasureById(measureId);
		if (cursor != null) {
			try {
				return cursor.getCount() > 0;
			} finally {
				cursor.close();
			}
		}
		return false;
	}

	private boolean healthExists(String recordId) {
		Cursor cursor = queryHealthById(recordId);
		if (cursor != null) {
			try {
				return cursor.getCount() > 0;
			} finally {
				cursor.close();
			}
		}
		return false;
	}

	/**
	 * Uses the public queryNotificationById and closes its cursor here, so callers of
	 * saveNotification never see it.
	 */
	private boolean notificationExists(String alertId) {
		Cursor cursor = queryNotificationById(alertId);
		if (cursor != null) {
			try {
				return cursor.getCount() > 0;
			} finally {
				cursor.close();
			}
		}
		return false;
	}

	private boolean noteExists(String noteId) {
		Cursor cursor = queryNoteById(noteId);
		if (cursor != null) {
			try {
				return cursor.getCount() > 0;
			} finally {
				cursor.close();
			}
		}
		return false;
	}

	private boolean moodExists(String id) {
		Cursor cursor = queryMoodById(id);
		if (cursor != null) {
			try {
				return cursor.getCount() > 0;
			} finally {
				cursor.close();
			}
		}
		return false;
	}

	private boolean goalExists(String goalId) {
		Cursor cursor = queryGoalById(goalId);
		if (cursor != null) {
			try {
				return cursor.getCount() > 0;
			} finally {
				cursor.close();
			}
		}
		return false;
	}

	private boolean waterExists(String entryId) {
		Cursor cursor = queryWaterById(entryId);
		if (cursor != null) {
			try {
				return cursor.getCount() > 0;
			} finally {
				cursor.close();
			}
		}
		return false;
	}

	private boolean sleepExists(String entryId) {
		Cursor cursor = querySleepById(entryId);
		if (cursor != null) {
			try {
				return cursor.getCount() > 0;
			} finally {
				cursor.close();
			}
		}
		return false;
	}

	private boolean foodExists(String entryId) {
		Cursor cursor = queryFoodById(entryId);
		if (cursor != null) {
			try {
				return cursor.getCount() > 0;
			} finally {
				cursor.close();
			}
		}
		return false;
	}

	/**
	 * Receives Product.getId, keeping the product existence check consistent with updateProduct
	 * and deleteProduct.
	 */
	private boolean productExists(String productId) {
		Cursor cursor = queryProductById(productId);
		if (cursor != null) {
			try {
				return cursor.getCount() > 0;
			} finally {
				cursor.close();
			}
		}
		return false;
	}

	//Deletes
	private int deleteById(Table table, String id) {
		// Returns the number of rows removed, 0 when no row has that _id. The id goes through
		// selectionArgs, so a null id becomes "null".
		SQLiteDatabase database = databaseHelper.getWritableDatabase();
		return database.delete(table.getTableName(), "_id = ?", selectionArgs(id));
	}

	/**
	 * The int is placed directly into the clause, so active 0 gives "key_active = 0". No selection
	 * arguments are used.
	 */
	private int deleteByActive(Table table, int active) {
		SQLiteDatabase database = databaseHelper.getWritableDatabase();
		return database.delete(table.getTableName(), "key_active = " + active, null);
	}

	/**
	 * Removes only the users row matched by the profile name. Rows in other tables that carry this
	 * user's key_user_id stay; deleteUserData removes those too.
	 */
	public int deleteUser(UserProfile user) {
		return deleteById(Table.Users, user.getName());
	}

	public int deleteGoal(WeightGoal goal) {
		return deleteById(Table.Goals, goal.getName());
	}

	public int deleteWater(WaterEntry entry) {
		return deleteById(Table.Water, entry.getName());
	}

	public int deleteSleep(SleepEntry entry) {
		return deleteById(Table.Sleep, entry.getName());
	}

	public int deleteFood(FoodEntry entry) {
		return deleteById(Table.Food, entry.getName());
	}

	/**
	 * Keyed by getId like the other product writes.
	 */
	public int deleteProduct(Product product) {
		return deleteById(Table.Product, product.getId());
	}

	/**
	 * Removes every goal stored with key_active 0, across all users at once.
	 */
	public int deleteInactiveGoals() {
		return deleteByActive(Table.Goals, 0);
	}

	public int deleteNotification(NotificationAlert alert) {
		return deleteById(Table.Notifications, alert.getName());
	}

	public int deleteNote(TextNote note) {
		return deleteById(Table.Notes, note.getName());
	}

	public int deleteMeasure(Measure measure) {
		return deleteById(Table.Measures, measure.getName());
	}

	public int deleteHealth(HealthRecord record) {
		return deleteById(Table.Health, record.getName());
	}

	// Users are only removed when forced; the result is the count of deleted mood rows
	public int clearAll(boolean forced) {
		// Deletes every row from ten tables, and from users too when forced; the tasks table is
		// left as it is. Each delete is its own statement, so a failure partway keeps the tables
		// already emptied.
		int result;
		SQLiteDatabase database = databaseHelper.getWritableDatabase();
		database.delete(Table.Notifications.getTableName(), null, null);
		if (forced) {
			database.delete(Table.Users.getTableName(), null, null);
		}
		database.delete(Table.Goals.getTableName(), null, null);
		database.delete(Table.Measures.getTableName(), null, null);
		database.delete(Table.Health.getTableName(), null, null);
		database.delete(Table.Sleep.getTableName(), null, null);
		database.delete(Table.Water.getTableName(), null, null);
		database.delete(Table.Product.getTableName(), null, null);
		database.delete(Table.Food.getTableName(), null, null);
		database.delete(Table.Notes.getTableName(), null, null);
		result = database.delete(Table.Mood.getTableName(), null, null);
		return result;
	}

	/**
	 * Removes the users row by _id, then every row owning that id in ten more tables, leaving
	 * tasks alone. The returned value counts only mood rows, so a user with 3 mood rows gets 3
	 * back however many other rows went. The deletes are separate statements with no transaction,
	 * so if one throws, the earlier ones stay done.
	 */
	public int deleteUserData(String userId) {
		int result;
		SQLiteDatabase database = databaseHelper.getWritableDatabase();
		database.delete(Table.Users.getTableName(), "_id = ?", selectionArgs(userId));
		database.delete(Table.Notifications.getTableName(), "key_user_id = ?", selectionArgs(userId));
		database.delete(Table.Goals.getTableName(), "key_user_id = ?", selectionArgs(userId));
		database.delete(Table.Measures.getTableName(), "key_user_id = ?", selectionArgs(userId));
		database.delete(Table.Health.getTableName(), "key_user_id = ?", selectionArgs(userId));
		database.delete(Table.Sleep.getTableName(), "key_user_id = ?", selectionArgs(userId));
		database.delete(Table.Water.getTableName(), "key_user_id = ?", selectionArgs(userId));
		database.delete(Table.Product.getTableName(), "key_user_id = ?", selectionArgs(userId));
		database.delete(Table.Food.getTableName(), "key_user_id = ?", selectionArgs(userId));
		database.delete(Table.Notes.getTableName(), "key_user_id = ?", selectionArgs(userId));
		result = database.delete(Table.Mood.getTableName(), "key_user_id = ?", selectionArgs(userId));
		return result;
	}
}
