/*
 * Opens the app's SQLite database "mobiledialer.db", version 1, through one shared helper, and
 * creates the subscriber table on first use. It looks numbers up in that table by their digits.
 * isSubscriber and resolveNumber both go through findNumber, which scans the whole table on every
 * call.
 */
package com.elvalio.itelmobiledialer.data;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The app's own database. Its subscriber table lists the numbers that use this service, with
 * their presence.
 */
public final class DatabaseHelper extends SQLiteOpenHelper {

	public static final String SUBSCRIBER_TABLE = "subscriber";

	private static DatabaseHelper instance;

	private final Context context;

	private DatabaseHelper(Context context) {
		super(context, "mobiledialer.db", null, 1);
		this.context = context;
	}

	/**
	 * One per application, so each new application (as in each test) gets its own.
	 */
	public static synchronized DatabaseHelper getInstance(Context context) {
		if (instance == null || instance.context != context.getApplicationContext()) {
			instance = new DatabaseHelper(context.getApplicationContext());
		}
		return instance;
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		db.execSQL("CREATE TABLE " + SUBSCRIBER_TABLE + " (_id INTEGER PRIMARY KEY AUTOINCREMENT,"
				+ " number TEXT NOT NULL, presencestate INTEGER DEFAULT 0, presencenote TEXT)");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}

	public boolean isSubscriber(String digits) {
		return findNumber(digits) != null;
	}

	/**
	 * The subscriber's number as stored (such as "+15550102000") whose digits are the given
	 * digits; the digits themselves where no subscriber has them.
	 */
	public String resolveNumber(String digits) {
		String number = findNumber(digits);
		return number != null ? number : digits;
	}

	private String findNumber(String digits) {
		Cursor cursor = getReadableDatabase().query(SUBSCRIBER_TABLE, new String[] {"number"}, null, null, null,
				null, null);
		try {
			while (cursor.moveToNext()) {
				// Every non-digit is stripped from the stored number before comparing, so "+1
				// (555) 010-2000" matches "15550102000". The argument is not stripped, so it must
				// already be digits only.
				if (cursor.getString(0).replaceAll("\\D", "").equals(digits)) {
					// The first match in query order wins, and the query has no ORDER BY.
					return cursor.getString(0);
				}
			}
			return null;
		} finally {
			// Runs on the early return too, so the cursor is always closed.
			cursor.close();
		}
	}
}
