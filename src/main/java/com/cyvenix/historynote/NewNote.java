package com.cyvenix.historynote;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Writes a new note. Opened from a folder (DisplayNotes.fromDispNotes is 2) the note goes into
 * DisplayNotes.currentFolder; opened from Home it goes into the folder picked in listfolder, which
 * sets currentFolderId. EditNotes reuses this form for an existing note.
 */
public class NewNote extends Activity {
	/**
	 * Static so listfolder can set it. 0 means no folder was picked, which onActivityResult treats
	 * as a cancel.
	 */
	static Integer currentFolderId = 0;
	EditText title, notes;
	TextView folderName;
	ImageView stars;
	/**
	 * Indexes DisplayNotes.stars; a tap on the star raises it by one, and 3 wraps to 0.
	 */
	Integer prio = 0;
	NotesAdapter ndb;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.edit);
		title = (EditText) findViewById(R.id.edtTitle);
		notes = (EditText) findViewById(R.id.edtNotes);
		folderName = (TextView) findViewById(R.id.txtFolderName);
		stars = (ImageView) findViewById(R.id.imgStars);
		ndb = new NotesAdapter(this);
		ndb.open();
		// load runs before the star is drawn, since EditNotes sets prio in it.
		load();
		stars.setImageResource(DisplayNotes.stars[prio]);
		stars.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				prio = (prio + 1) % 4;
				stars.setImageResource(DisplayNotes.stars[prio]);
			}
		});
		findViewById(R.id.btnTheme).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				startActivity(new Intent(NewNote.this, themeList()));
			}
		});
		findViewById(R.id.btnSave).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				save(title.getText().toString(), notes.getText().toString());
				ndb.close();
				setResult(RESULT_OK);
				finish();
			}
		});
	}

	void load() {
		// themeNumber is static, so it is reset here, or the previous note's theme would carry
		// over.
		SelectTheme2.themeNumber = 0;
		if (DisplayNotes.fromDispNotes == 2) {
			currentFolderId = DisplayNotes.currentFolder;
			folderName.setText(DisplayNotes.folderTitle);
		} else if (Home.NewNoteFlag) {
			currentFolderId = 0;
			startActivityForResult(new Intent(this, listfolder.class), 1);
		}
		// Both flags are cleared so that the next NewNote, wherever it is opened from, is not
		// taken as coming this way.
		DisplayNotes.fromDispNotes = 0;
		Home.NewNoteFlag = false;
	}

	/**
	 * listfolder has returned: shows the picked folder, or closes when none was picked.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only currentFolderId is checked, not the result code. It stays 0, as load set it, when
		// listfolder closes without a pick.
		if (currentFolderId == 0) {
			finish();
			return;
		}
		FolderAdapter fdb = new FolderAdapter(this);
		fdb.open();
		// Column 1 is name in FolderAdapter's column order.
		folderName.setText(fdb.getData(currentFolderId).getString(1));
		fdb.close();
	}

	Class<?> themeList() {
		return SelectTheme2.class;
	}

	void save(String titleText, String text) {
		ndb.insertData(titleText, text, prio, SelectTheme2.themeNumber, currentFolderId);
	}
}
