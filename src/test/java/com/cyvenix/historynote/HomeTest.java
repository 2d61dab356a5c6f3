/*
 * Checks Home's first-start seeding: three folders in order, each with its own name, icon drawable
 * and colour drawable.
 */
package com.cyvenix.historynote;

import static com.cyvenix.historynote.Ui.*;
import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {

	private static ListView start() {
		return Robolectric.buildActivity(Home.class).setup().get().findViewById(R.id.ListView01);
	}

	@Test
	public void firstStartSeedsThreeFoldersAndALaterStartSeedsNothing() {
		ListView folders = start();
		String[] names = {"My Thoughts", "My Notes", "Travel Diary"};
		int[] icons = {R.drawable.address_book, R.drawable.apps, R.drawable.box};
		int[] colours = {R.drawable.c1, R.drawable.c2, R.drawable.c3};
		assertEquals(3, folders.getAdapter().getCount());
		for (int i = 0; i < 3; i++) {
			View row = row(folders, i);
			assertEquals(names[i], ((TextView) row.findViewById(R.id.TextView01)).getText().toString());
			assertEquals(icons[i], image(row.findViewById(R.id.ImageView02)));
			assertEquals(colours[i], background(row.findViewById(R.id.fly)));
		}
		// A second Home built in the same test finds the folders already there and seeds none, so
		// the count stays at three.
		assertEquals(3, start().getAdapter().getCount());
	}
}
