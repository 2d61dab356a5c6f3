package com.cyvenix.historynote;

import android.database.Cursor;

/**
 * NewNote's form over the existing note DisplayNotes.selectedNote: saving changes its title, text
 * and priority, and its theme is written by SelectTheme as soon as it is picked.
 */
public class EditNotes extends NewNote {

	@Override
	void load() {
		// getData leaves the cursor on the row, so its columns can be read at once.
		Cursor c = ndb.getData(DisplayNotes.selectedNote);
		title.setText(c.getString(c.getColumnIndex("title")));
		notes.setText(c.getString(c.getColumnIndex("name")));
		// prio must be set here, because onCreate indexes DisplayNotes.stars with it right after
		// load.
		prio = c.getInt(c.getColumnIndex("prio"));
		folderName.setText(DisplayNotes.folderTitle);
	}

	@Override
	Class<?> themeList() {
		return SelectTheme.class;
	}

	@Override
	void save(String titleText, String text) {
		ndb.updateData(DisplayNotes.selectedNote, titleText, text, prio);
	}
}
