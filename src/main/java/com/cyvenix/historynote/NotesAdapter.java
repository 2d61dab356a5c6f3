package com.cyvenix.historynote;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

/**
 * SQLite adapter over the notes table: nid, title, name (the note's text), prio (0 to 3),
 * background (the theme, 0 to 2) and _id, the id of the note's folder.
 */
public class NotesAdapter {
	private static final String TABLE = "notes";
	private final Context context;
	/**
	 * Shares FolderAdapter's helper, so notes live in the same database and that helper's onCreate
	 * makes both tables.
	 */
	private FolderAdapter.DatabaseHelper helper;
	private SQLiteDatabase db;

	public NotesAdapter(Context context) {
		this.context = context;
	}

	public NotesAdapter open() {
		helper = new FolderAdapter.DatabaseHelper(context);
		db = helper.getWritableDatabase();
		return this;
	}

	public void close() {
		helper.close();
	}

	public Cursor getAllData() {
		return db.query(TABLE, null, null, null, null, null, "nid");
	}

	/**
	 * Returns the note's row with the cursor already on it.
	 */
	public Cursor getData(int nid) {
		Cursor c = db.query(TABLE, null, "nid=?", new String[] {String.valueOf(nid)}, null, null, null);
		c.moveToFirst();
		return c;
	}

	/** The folder's notes by date, oldest first: spinner position 0. */
	public Cursor getFolderData(int folderId) {
		// nid grows with each insert, so this is insertion order.
		return folderNotes(folderId, "nid");
	}

	/** The folder's notes by priority, highest first: spinner position 1. */
	public Cursor getFolderDataByPriority(int folderId) {
		// nid breaks ties, so notes of equal priority keep insertion order. Priorities 1, 3, 0
		// come back as 3, 1, 0.
		return folderNotes(folderId, "prio DESC, nid");
	}

	/** The folder's notes by title, A to Z: spinner position 2. */
	public Cursor getFolderDataByTitle(int folderId) {
		// Without NOCASE, "Banana" would sort before "apple". SQLite's NOCASE folds ASCII letters
		// only.
		return folderNotes(folderId, "title COLLATE NOCASE, nid");
	}

	private Cursor folderNotes(int folderId, String orderBy) {
		return db.query(TABLE, null, "_id=?", new String[] {String.valueOf(folderId)}, null, null, orderBy);
	}

	public long insertData(String title, String name, int prio, int background, int folderId) {
		ContentValues values = new ContentValues();
		values.put("title", title);
		values.put("name", name);
		values.put("prio", prio);
		values.put("background", background);
		values.put("_id", folderId);
		return db.insert(TABLE, null, values);
	}

	public void updateData(int nid, String title, String name, int prio) {
		ContentValues values = new ContentValues();
		values.put("title", title);
		values.put("name", name);
		values.put("prio", prio);
		// background and the folder id are left as they are.
		db.update(TABLE, values, "nid=?", new String[] {String.valueOf(nid)});
	}

	public void updateTheme(int nid, String theme) {
		ContentValues values = new ContentValues();
		// The column has INTEGER affinity, so SQLite stores a numeric string such as "2" as the
		// integer 2.
		values.put("background", theme);
		db.update(TABLE, values, "nid=?", new String[] {String.valueOf(nid)});
	}

	/**
	 * Removes every note of the folder.
	 */
	public void deleteData(int folderId) {
		// Takes a folder id, not a note's nid. A folder with no notes deletes nothing.
		db.delete(TABLE, "_id=?", new String[] {String.valueOf(folderId)});
	}
}
