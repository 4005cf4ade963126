package org.welletra.weightanalyzer.database;

import static org.junit.Assert.assertEquals;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * DatabaseAccess binds every value as text, so date ranges only work when the schema makes the
 * date columns compare as numbers: "900" is greater than "1500" as text.
 */
@RunWith(RobolectricTestRunner.class)
public class DatabaseHelperTest {
	@Test
	public void savedMeasureIsFoundByUserAndDateRange() {
		SQLiteDatabase database = DatabaseHelper.getInstance(RuntimeEnvironment.getApplication()).getWritableDatabase();
		ContentValues values = new ContentValues();
		values.put("key_created_date", 1500L);
		values.put("key_user_id", "1");
		values.put("key_params", "{\"body_weight\":70.5}");
		database.insert("measures", null, values);

		// The same query as DatabaseAccess.queryMeasuresByUserInRange("1", 900, 1500).
		Cursor cursor = database.query("measures", new String[] {"_id", "key_user_id", "key_params", "key_created_date"},
			"key_user_id = ? AND key_created_date >= ? AND key_created_date <= ?",
			new String[] {"1", "900", "1500"}, null, null, "key_created_date DESC");
		try {
			assertEquals(1, cursor.getCount());
			cursor.moveToFirst();
			assertEquals(1500L, cursor.getLong(cursor.getColumnIndex("key_created_date")));
			assertEquals("{\"body_weight\":70.5}", cursor.getString(cursor.getColumnIndex("key_params")));
		} finally {
			cursor.close();
		}
	}
}
