/*
 * Keeps favourites in one SQLite table at schema version 1. Writers call AddRowtable. Readers such
 * as favorite_activity walk getRows and then close both the cursor and the helper themselves.
 */
package com.mirolia.fal;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The favourites: each row keeps the raw resource name of a piece and the label the user sees.
 */
public class DatabaseHelper extends SQLiteOpenHelper {

	private static final String TABLE = "favorites";

	public DatabaseHelper(Context context) {
		super(context, "favorites.db", null, 1);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		// _id grows with each insert, so ordering by it in getRows gives the order the pieces were
		// saved.
		db.execSQL("CREATE TABLE " + TABLE
				+ " (_id INTEGER PRIMARY KEY AUTOINCREMENT, name TEXT, text TEXT)");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}

	/** Adds a row on every call, so a piece saved twice is listed twice. */
	public void AddRowtable(String name, String text) {
		ContentValues values = new ContentValues();
		values.put("name", name);
		values.put("text", text);
		getWritableDatabase().insert(TABLE, null, values);
		// The database is closed after each insert, so every save reopens it; roba builds a new
		// helper for each save.
		close();
	}

	/** The rows in the order they were saved: column 0 the name, column 1 the label. */
	public Cursor getRows() {
		// The cursor stays tied to this helper's open database, so the caller must close both, as
		// favorite_activity does after reading.
		return getReadableDatabase().query(TABLE, new String[] { "name", "text" }, null, null,
				null, null, "_id");
	}
}
