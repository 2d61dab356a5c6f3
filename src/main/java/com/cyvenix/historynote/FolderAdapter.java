package com.cyvenix.historynote;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * SQLite adapter over the folders table. Its columns stand in this order, since callers read them
 * by index: _id, name, icon, locked, background. icon and background hold drawable ids as text, and
 * locked holds the folder's password, "0" for none.
 */
public class FolderAdapter {
	private static final String TABLE = "folders";
	private final Context context;
	private DatabaseHelper helper;
	private SQLiteDatabase db;

	/**
	 * Opens the app's one database, holding the folders table and NotesAdapter's notes table.
	 */
	static class DatabaseHelper extends SQLiteOpenHelper {
		DatabaseHelper(Context context) {
			// Raising this version runs onUpgrade, which leaves both tables as they are.
			super(context, "historynote.db", null, 1);
		}

		@Override
		public void onCreate(SQLiteDatabase db) {
			db.execSQL("CREATE TABLE folders (_id INTEGER PRIMARY KEY AUTOINCREMENT, name TEXT, icon TEXT, locked TEXT, background TEXT)");
			// The notes table is made here as well, because NotesAdapter opens this same helper.
			// Its _id column holds the note's folder id, not the note's own id.
			db.execSQL("CREATE TABLE notes (nid INTEGER PRIMARY KEY AUTOINCREMENT, title TEXT, name TEXT, prio INTEGER, background INTEGER, _id INTEGER)");
		}

		@Override
		public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		}
	}

	public FolderAdapter(Context context) {
		this.context = context;
	}

	/**
	 * Every open makes a new helper. close fails before open, since helper is set only here.
	 */
	public FolderAdapter open() {
		helper = new DatabaseHelper(context);
		db = helper.getWritableDatabase();
		return this;
	}

	public void close() {
		helper.close();
	}

	public Cursor getAllData() {
		// AUTOINCREMENT keeps each new id above all earlier ones, so this order is creation order.
		return db.query(TABLE, null, null, null, null, null, "_id");
	}

	/**
	 * Returns the folder's row with the cursor already on it.
	 */
	public Cursor getData(int id) {
		Cursor c = db.query(TABLE, null, "_id=?", new String[] {String.valueOf(id)}, null, null, null);
		// For an unknown id the cursor is empty, and reading a column from it throws.
		c.moveToFirst();
		return c;
	}

	public long insertData(String name, String icon, String locked, String background) {
		ContentValues values = new ContentValues();
		values.put("name", name);
		values.put("icon", icon);
		values.put("locked", locked);
		values.put("background", background);
		return db.insert(TABLE, null, values);
	}

	public void updateTitle(int id, String name) {
		update(id, "name", name);
	}

	public void updateIcon(int id, String icon) {
		update(id, "icon", icon);
	}

	public void updateColor(int id, String background) {
		update(id, "background", background);
	}

	/**
	 * Passing "0" unlocks the folder.
	 */
	public void updatePassword(int id, String password) {
		update(id, "locked", password);
	}

	private void update(int id, String column, String value) {
		ContentValues values = new ContentValues();
		values.put(column, value);
		// An id that matches no row changes nothing and raises no error.
		db.update(TABLE, values, "_id=?", new String[] {String.valueOf(id)});
	}

	public void deleteData(int id) {
		// Only the folder row goes. Its notes are removed by NotesAdapter.deleteData with the same
		// id.
		db.delete(TABLE, "_id=?", new String[] {String.valueOf(id)});
	}
}
