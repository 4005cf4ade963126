package org.welletra.weightanalyzer.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Opens the one application database. The tables are those of DatabaseAccess.Table with the
 * columns of its projections; each row keeps its fields as JSON in key_params.
 */
public class DatabaseHelper extends SQLiteOpenHelper {
	private static final String DATABASE_NAME = "weightanalyzer.db";
	private static final int DATABASE_VERSION = 1;

	private static DatabaseHelper instance;

	public static synchronized DatabaseHelper getInstance(Context context) {
		if (instance == null) {
			instance = new DatabaseHelper(context.getApplicationContext());
		}
		return instance;
	}

	private DatabaseHelper(Context context) {
		super(context, DATABASE_NAME, null, DATABASE_VERSION);
	}

	/**
	 * Dates, key_active and key_type are INTEGER so that the ranges and the key_active = '1' test,
	 * whose values DatabaseAccess binds as text, compare as numbers.
	 */
	@Override
	public void onCreate(SQLiteDatabase db) {
		db.execSQL("CREATE TABLE users (_id INTEGER PRIMARY KEY AUTOINCREMENT, key_created_date INTEGER, key_params TEXT)");
		db.execSQL("CREATE TABLE goals (_id INTEGER PRIMARY KEY AUTOINCREMENT, key_user_id TEXT, key_created_date INTEGER, key_active INTEGER, key_type INTEGER, key_params TEXT)");
		db.execSQL("CREATE TABLE measures (_id INTEGER PRIMARY KEY AUTOINCREMENT, key_user_id TEXT, key_params TEXT, key_created_date INTEGER)");
		db.execSQL("CREATE TABLE notifications (_id INTEGER PRIMARY KEY AUTOINCREMENT, key_created_date INTEGER, key_type INTEGER, key_params TEXT, key_user_id TEXT)");
		db.execSQL("CREATE TABLE tasks (_id INTEGER PRIMARY KEY AUTOINCREMENT, key_created_date INTEGER, key_type INTEGER, key_params TEXT, key_user_id TEXT)");
		db.execSQL("CREATE TABLE water (_id INTEGER PRIMARY KEY AUTOINCREMENT, key_user_id TEXT, key_created_date INTEGER, key_params TEXT)");
		db.execSQL("CREATE TABLE sleep (_id INTEGER PRIMARY KEY AUTOINCREMENT, key_user_id TEXT, key_created_date INTEGER, key_params TEXT)");
		db.execSQL("CREATE TABLE food (_id INTEGER PRIMARY KEY AUTOINCREMENT, key_user_id TEXT, key_created_date INTEGER, key_params TEXT)");
		db.execSQL("CREATE TABLE product (_id INTEGER PRIMARY KEY AUTOINCREMENT, key_user_id TEXT, key_created_date INTEGER, key_params TEXT)");
		db.execSQL("CREATE TABLE notes (_id INTEGER PRIMARY KEY AUTOINCREMENT, key_created_date INTEGER, key_date INTEGER, key_params TEXT, key_user_id TEXT)");
		db.execSQL("CREATE TABLE mood (_id INTEGER PRIMARY KEY AUTOINCREMENT, key_created_date INTEGER, key_params TEXT, key_user_id TEXT)");
		db.execSQL("CREATE TABLE health (_id INTEGER PRIMARY KEY AUTOINCREMENT, key_user_id TEXT, key_params TEXT, key_created_date INTEGER)");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// Version 1 is the only schema so far.
	}
}
