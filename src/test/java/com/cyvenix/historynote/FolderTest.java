/*
 * Robolectric tests of the folder screens, each starting from a fresh Home whose list holds the
 * three seeded folders at positions 0 to 2, with ids 1 to 3. The helpers chain into flows:
 * createFolder opens CreateFolder with a typed title, save presses its save button and returns to
 * Home, and open taps a row to reach DisplayNotes. Results are checked both on screen and in the
 * database, where locked reads a folder's locked column and "0" means no password.
 */
package com.cyvenix.historynote;

import static com.cyvenix.historynote.Ui.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.database.Cursor;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class FolderTest {
	Home home;
	ListView folders;

	@Before
	public void startHome() {
		home = Robolectric.buildActivity(Home.class).setup().get();
		folders = home.findViewById(R.id.ListView01);
	}

	/**
	 * Reads through a new FolderAdapter by column name; getData has already moved the cursor onto
	 * the folder's row.
	 */
	private String locked(int folder) {
		FolderAdapter fdb = new FolderAdapter(RuntimeEnvironment.getApplication()).open();
		Cursor c = fdb.getData(folder);
		return c.getString(c.getColumnIndex("locked"));
	}

	/**
	 * Leaves CreateFolder open, so the caller can still pick an icon, a colour or a lock before
	 * saving.
	 */
	private CreateFolder createFolder(String title) {
		tap(home, R.id.btnCreateFolders);
		CreateFolder create = next(home, CreateFolder.class);
		((EditText) create.findViewById(R.id.edit_title)).setText(title);
		return create;
	}

	/**
	 * The form finishes only when its title is accepted, so this also fails the test if a save is
	 * refused.
	 */
	private void save(CreateFolder create) {
		tap(create, R.id.btn_save);
		assertTrue(create.isFinishing());
		back(create, home);
	}

	private DisplayNotes open(int position) {
		tapRow(folders, position);
		return next(home, DisplayNotes.class);
	}

	@Test
	public void createdFolderIsListedWithThePickedIconAndColour() {
		CreateFolder create = createFolder("Recipes");
		tap(create, R.id.ImageView02);
		CreateFolderIcon icons = next(create, CreateFolderIcon.class);
		// In CreateFolderIcon row 5 gives the bug drawable, and in CreateFolderColor row 3 gives
		// c4, as the asserts below show.
		tapRow(icons.findViewById(R.id.lstSelect), 5);
		back(icons, create);
		assertEquals(R.drawable.bug, image(create.findViewById(R.id.icon_image)));
		tap(create, R.id.ImageView04);
		CreateFolderColor colours = next(create, CreateFolderColor.class);
		tapRow(colours.findViewById(R.id.lstSelect), 3);
		back(colours, create);
		assertEquals(R.drawable.c4, image(create.findViewById(R.id.bg_image)));
		save(create);

		// The three seeded folders fill rows 0 to 2, so the first folder a test creates is row 3
		// and gets id 4.
		View row = row(folders, 3);
		assertEquals("Recipes", ((TextView) row.findViewById(R.id.TextView01)).getText().toString());
		assertEquals(R.drawable.bug, image(row.findViewById(R.id.ImageView02)));
		assertEquals(R.drawable.c4, background(row.findViewById(R.id.fly)));
	}

	@Test
	public void blankTitleIsRefusedWhenCreatingAndEditing() {
		CreateFolder create = createFolder("");
		tap(create, R.id.btn_save);
		assertEquals("Title can not be blank.", shadowOf(dialog()).getTitle().toString());
		assertFalse(create.isFinishing());
		back(create, home);
		// A refused blank title adds no row, so the count stays at the seeded three.
		assertEquals(3, folders.getAdapter().getCount());

		DisplayNotes notes = open(0);
		tap(notes, R.id.txtEditFolder);
		Folderedit edit = next(notes, Folderedit.class);
		((EditText) edit.findViewById(R.id.edit_title)).setText("");
		tap(edit, R.id.btn_save);
		assertEquals("Title can not be blank.", shadowOf(dialog()).getTitle().toString());
		assertFalse(edit.isFinishing());
	}

	@Test
	public void lockedFolderOpensOnlyWithItsPasswordAndUnlocksWithIt() {
		// Points Home.selectedFolder at seeded folder 1, so the check below can confirm that
		// setting a password on the new folder leaves folder 1's locked column at "0".
		Home.selectedFolder = 1;
		CreateFolder create = createFolder("Secret");
		tap(create, R.id.ToggleButton01);
		// A blank password is refused with a toast and the prompt can be answered again, this time
		// with "pw".
		answer(R.id.edt_name, "");
		assertEquals("Password can not be blank.", ShadowToast.getTextOfLatestToast());
		answer(R.id.edt_name, "pw");
		save(create);
		assertEquals("0", locked(1));

		// Row 3 is the locked "Secret" folder; tapping it asks for the password instead of
		// opening.
		tapRow(folders, 3);
		answer(R.id.varify_password, "nope");
		assertEquals("Can Not Verify Your Password", ShadowToast.getTextOfLatestToast());
		// A wrong password starts no activity, so the folder stays closed.
		assertNull(shadowOf(home).getNextStartedActivity());
		answer(R.id.varify_password, "pw");
		DisplayNotes notes = next(home, DisplayNotes.class);
		assertEquals("Secret", ((TextView) notes.findViewById(R.id.txt_header)).getText().toString());

		tap(notes, R.id.txtEditFolder);
		Folderedit edit = next(notes, Folderedit.class);
		tap(edit, R.id.ToggleButton01);
		answer(R.id.varify_password, "pw");
		// Turning the toggle off and verifying "pw" clears the lock at once, with no save pressed;
		// folder 4 is the created one.
		assertEquals("0", locked(4));
	}

	@Test
	public void confirmedToggleOffRemovesThePassword() {
		// Toggling on then off before the first save, with the password verified, stores the
		// folder unlocked.
		CreateFolder create = createFolder("Open again");
		tap(create, R.id.ToggleButton01);
		answer(R.id.edt_name, "pw");
		tap(create, R.id.ToggleButton01);
		answer(R.id.varify_password, "pw");
		assertEquals("Verified your password", ShadowToast.getTextOfLatestToast());
		save(create);
		assertEquals("0", locked(4));

		DisplayNotes notes = open(3);
		tap(notes, R.id.txtEditFolder);
		Folderedit edit = next(notes, Folderedit.class);
		tap(edit, R.id.ToggleButton01);
		answer(R.id.edt_name, "pw2");
		// In Folderedit a new password is written as soon as it is entered, before any save.
		assertEquals("pw2", locked(4));
		tap(edit, R.id.ToggleButton01);
		answer(R.id.varify_password, "pw2");
		assertEquals("0", locked(4));
	}

	@Test
	public void openedFolderShowsItsNameIconAndColour() {
		// Position 1 is the seeded folder with id 2, "My Notes".
		DisplayNotes notes = open(1);
		assertEquals("My Notes", ((TextView) notes.findViewById(R.id.txt_header)).getText().toString());
		assertEquals(R.drawable.apps, image(notes.findViewById(R.id.img_icon)));
		assertEquals(R.drawable.c2, background(notes.findViewById(R.id.flyNote)));
	}

	@Test
	public void editedFolderShowsItsChangesInTheFolderAndOnHome() {
		DisplayNotes notes = open(2);
		tap(notes, R.id.txtEditFolder);
		Folderedit edit = next(notes, Folderedit.class);
		tap(edit, R.id.ImageView02);
		listicon icons = next(edit, listicon.class);
		// Folderedit picks through listicon and listcolor: icon row 6 gives burn, and colour row 4
		// gives c5.
		tapRow(icons.findViewById(R.id.lstSelect), 6);
		back(icons, edit);
		tap(edit, R.id.ImageView04);
		listcolor colours = next(edit, listcolor.class);
		tapRow(colours.findViewById(R.id.lstSelect), 4);
		back(colours, edit);
		assertEquals(R.drawable.burn, image(edit.findViewById(R.id.icon_image)));
		assertEquals(R.drawable.c5, image(edit.findViewById(R.id.bg_image)));
		((EditText) edit.findViewById(R.id.edit_title)).setText("Voyages");
		tap(edit, R.id.btn_save);
		assertTrue(edit.isFinishing());
		back(edit, notes);

		assertEquals("Voyages", ((TextView) notes.findViewById(R.id.txt_header)).getText().toString());
		assertEquals(R.drawable.burn, image(notes.findViewById(R.id.img_icon)));
		assertEquals(R.drawable.c5, background(notes.findViewById(R.id.flyNote)));
		// Home's row is checked only after the folder screen closes and Home is shown again.
		notes.finish();
		back(notes, home);
		assertEquals("Voyages", ((TextView) row(folders, 2).findViewById(R.id.TextView01)).getText().toString());
	}

	@Test
	public void deletingAFolderAsksFirstAndRemovesItsNotes() {
		NotesAdapter ndb = new NotesAdapter(home).open();
		// Puts one note into folder id 1, the seeded folder at position 0, so the delete can be
		// seen to take its notes along.
		ndb.insertData("Paris", "Louvre", 0, 0, 1);
		DisplayNotes notes = open(0);
		tap(notes, R.id.txtDeleteFolder);
		AlertDialog ask = dialog();
		assertEquals("Are you sure you want to delete this folder?", shadowOf(ask).getTitle().toString());
		// Cancelling keeps both the folder and its note.
		press(ask, DialogInterface.BUTTON_NEGATIVE);
		assertFalse(notes.isFinishing());
		assertEquals(1, ndb.getFolderData(1).getCount());

		tap(notes, R.id.txtDeleteFolder);
		press(dialog(), DialogInterface.BUTTON_POSITIVE);
		assertTrue(notes.isFinishing());
		back(notes, home);
		// With folder 1 gone, two folders remain and "My Notes" moves up to row 0.
		assertEquals(2, folders.getAdapter().getCount());
		assertEquals("My Notes", ((TextView) row(folders, 0).findViewById(R.id.TextView01)).getText().toString());
		assertEquals(0, ndb.getFolderData(1).getCount());
	}
}
