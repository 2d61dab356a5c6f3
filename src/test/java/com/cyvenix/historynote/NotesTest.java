/*
 * Tests notes inside folders: writing one from a folder or from Home, editing it from the grid or
 * the list, picking its theme, and sorting both views. The setup opens a NotesAdapter on Home so a
 * test can insert notes directly; seeded folder ids 1 to 3 sit at list positions 0 to 2. The
 * helpers read DisplayNotes' grid as rows of tile layouts, each holding the title, a shortened
 * text and the star, with the theme as the tile background, and read the list view from the first
 * child of LinearLayout02.
 */
package com.cyvenix.historynote;

import static com.cyvenix.historynote.Ui.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class NotesTest {
	Home home;
	NotesAdapter ndb;

	@Before
	public void startHome() {
		home = Robolectric.buildActivity(Home.class).setup().get();
		ndb = new NotesAdapter(home).open();
	}

	private DisplayNotes open(int position) {
		tapRow((ListView) home.findViewById(R.id.ListView01), position);
		return next(home, DisplayNotes.class);
	}

	/** The grid's tiles in order, each a note's title, text, star and background. */
	private static List<LinearLayout> tiles(DisplayNotes notes) {
		List<LinearLayout> tiles = new ArrayList<>();
		LinearLayout grid = notes.findViewById(R.id.LinearLayout01);
		for (int r = 0; r < grid.getChildCount(); r++) {
			LinearLayout row = (LinearLayout) grid.getChildAt(r);
			for (int t = 0; t < row.getChildCount(); t++) {
				tiles.add((LinearLayout) row.getChildAt(t));
			}
		}
		return tiles;
	}

	private static String text(LinearLayout tile, int child) {
		return ((TextView) tile.getChildAt(child)).getText().toString();
	}

	private static List<String> gridTitles(DisplayNotes notes) {
		List<String> titles = new ArrayList<>();
		for (LinearLayout tile : tiles(notes)) {
			titles.add(text(tile, 0));
		}
		return titles;
	}

	/**
	 * Only valid while the list view is shown; in grid mode LinearLayout02 is empty.
	 */
	private static ListView list(DisplayNotes notes) {
		return (ListView) ((LinearLayout) notes.findViewById(R.id.LinearLayout02)).getChildAt(0);
	}

	private static List<String> listTitles(DisplayNotes notes) {
		List<String> titles = new ArrayList<>();
		ListView list = list(notes);
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			titles.add(((TextView) row(list, i).findViewById(R.id.txt_name)).getText().toString());
		}
		return titles;
	}

	private static void write(NewNote note, String title, String text) {
		((EditText) note.findViewById(R.id.edtTitle)).setText(title);
		((EditText) note.findViewById(R.id.edtNotes)).setText(text);
	}

	/**
	 * Calls the spinner's listener directly with the same value as position and id; positions 0, 1
	 * and 2 sort by date, priority and title.
	 */
	private static void sort(DisplayNotes notes, int position) {
		Spinner order = notes.findViewById(R.id.Spinner01);
		order.getOnItemSelectedListener().onItemSelected(order, null, position, position);
	}

	@Test
	public void noteWrittenInAFolderShowsInItsGridWithStarAndTheme() {
		DisplayNotes notes = open(0);
		tap(notes, R.id.imgNewNote);
		NewNote note = next(notes, NewNote.class);
		assertEquals("My Thoughts", ((TextView) note.findViewById(R.id.txtFolderName)).getText().toString());
		write(note, "Rome", "The forum was built over a marsh");
		tap(note, R.id.imgStars);
		// prio starts at 0, so two taps give 2 and the s2 star.
		tap(note, R.id.imgStars);
		assertEquals(R.drawable.s2, image(note.findViewById(R.id.imgStars)));
		tap(note, R.id.btnTheme);
		SelectTheme2 themes = next(note, SelectTheme2.class);
		// Row 1 of SelectTheme2 gives the tile the "a" background; the theme list closes once a
		// row is picked.
		tapRow(themes.findViewById(R.id.ListView01), 1);
		assertTrue(themes.isFinishing());
		tap(note, R.id.btnSave);
		assertTrue(note.isFinishing());
		back(note, notes);

		LinearLayout tile = tiles(notes).get(0);
		assertEquals("Rome", text(tile, 0));
		// The tile shows only the first 15 characters of the text, which here ends in "The forum
		// was b".
		assertEquals("The forum was b", text(tile, 1));
		assertEquals(R.drawable.s2, image(tile.getChildAt(2)));
		assertEquals(R.drawable.a, background(tile));
	}

	@Test
	public void noteWrittenFromHomeGoesIntoThePickedFolder() {
		tap(home, R.id.txtNewNote);
		NewNote note = next(home, NewNote.class);
		// Coming from Home, NewNote opens listfolder at once; finishing it without a pick leaves
		// the folder id at 0, so NewNote closes too.
		listfolder folders = next(note, listfolder.class);
		folders.finish();
		back(folders, note);
		assertTrue(note.isFinishing());

		tap(home, R.id.txtNewNote);
		note = next(home, NewNote.class);
		folders = next(note, listfolder.class);
		// Row 2 is "Travel Diary", id 3, so the note shows in that folder's grid and not in the
		// first folder's.
		tapRow(folders.findViewById(R.id.lstSelect), 2);
		back(folders, note);
		assertEquals("Travel Diary", ((TextView) note.findViewById(R.id.txtFolderName)).getText().toString());
		write(note, "Cairo", "Pyramids");
		tap(note, R.id.btnSave);
		back(note, home);

		assertEquals(Arrays.asList("Cairo"), gridTitles(open(2)));
		assertEquals(Arrays.asList(), gridTitles(open(0)));
	}

	@Test
	public void noteOpenedFromTheGridOrTheListIsChanged() {
		// Priority 3 in folder id 2, "My Notes", at position 1; one tap on the star wraps 3 back
		// to 0, hence s0 after saving.
		ndb.insertData("Athens", "Acropolis", 3, 0, 2);
		DisplayNotes notes = open(1);
		tiles(notes).get(0).performClick();
		EditNotes edit = next(notes, EditNotes.class);
		assertEquals("Athens", ((EditText) edit.findViewById(R.id.edtTitle)).getText().toString());
		assertEquals("My Notes", ((TextView) edit.findViewById(R.id.txtFolderName)).getText().toString());
		assertEquals(R.drawable.s3, image(edit.findViewById(R.id.imgStars)));
		tap(edit, R.id.imgStars);
		write(edit, "Sparta", "Thermopylae");
		tap(edit, R.id.btnSave);
		assertTrue(edit.isFinishing());
		back(edit, notes);
		LinearLayout tile = tiles(notes).get(0);
		assertEquals("Sparta", text(tile, 0));
		assertEquals("Thermopylae", text(tile, 1));
		assertEquals(R.drawable.s0, image(tile.getChildAt(2)));

		tap(notes, R.id.btn_list);
		tapRow(list(notes), 0);
		edit = next(notes, EditNotes.class);
		write(edit, "Corinth", "Canal");
		tap(edit, R.id.btnSave);
		back(edit, notes);
		tap(notes, R.id.btn_list);
		assertEquals(Arrays.asList("Corinth"), listTitles(notes));
	}

	@Test
	public void themePickedForAnExistingNoteColoursItsTile() {
		ndb.insertData("Troy", "Horse", 0, 0, 1);
		DisplayNotes notes = open(0);
		tiles(notes).get(0).performClick();
		EditNotes edit = next(notes, EditNotes.class);
		tap(edit, R.id.btnTheme);
		SelectTheme themes = next(edit, SelectTheme.class);
		// SelectTheme writes the theme as soon as row 2 is picked; saving afterwards changes only
		// title, text and priority, so the tile keeps the "b" background.
		tapRow(themes.findViewById(R.id.ListView01), 2);
		assertEquals("Selected theme is :History Makers", ShadowToast.getTextOfLatestToast());
		tap(edit, R.id.btnSave);
		back(edit, notes);
		assertEquals(R.drawable.b, background(tiles(notes).get(0)));
	}

	@Test
	public void notesAreSortedInTheGridAndTheListAndTheViewsSwitch() {
		// Inserted in this order with priorities 1, 3 and 0, so date order is Byzantium, carthage,
		// Alexandria; priority order is carthage, Byzantium, Alexandria; and title order, ignoring
		// case, is Alexandria, Byzantium, carthage.
		ndb.insertData("Byzantium", "", 1, 0, 1);
		ndb.insertData("carthage", "", 3, 0, 1);
		ndb.insertData("Alexandria", "", 0, 0, 1);
		DisplayNotes notes = open(0);
		assertEquals(Arrays.asList("Byzantium", "carthage", "Alexandria"), gridTitles(notes));
		sort(notes, 1);
		assertEquals(Arrays.asList("carthage", "Byzantium", "Alexandria"), gridTitles(notes));
		sort(notes, 2);
		assertEquals(Arrays.asList("Alexandria", "Byzantium", "carthage"), gridTitles(notes));

		// Switching to the list empties the grid and keeps the title order last chosen.
		tap(notes, R.id.btn_list);
		assertEquals(0, tiles(notes).size());
		assertEquals(Arrays.asList("Alexandria", "Byzantium", "carthage"), listTitles(notes));
		sort(notes, 1);
		assertEquals(Arrays.asList("carthage", "Byzantium", "Alexandria"), listTitles(notes));
		// Switching back empties the list's container, and the grid keeps the priority order
		// picked while the list was shown.
		tap(notes, R.id.btn_thumbnail);
		assertEquals(0, ((LinearLayout) notes.findViewById(R.id.LinearLayout02)).getChildCount());
		assertEquals(Arrays.asList("carthage", "Byzantium", "Alexandria"), gridTitles(notes));
	}
}
