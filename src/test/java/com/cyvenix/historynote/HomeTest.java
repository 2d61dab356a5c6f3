package com.cyvenix.historynote;

import static org.junit.Assert.assertEquals;

import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {

	@Test
	public void firstStartSeedsThreeFoldersAndLaterStartsSeedNothing() {
		Home home = Robolectric.buildActivity(Home.class).setup().get();
		ListView folders = home.findViewById(R.id.ListView01);
		assertEquals(3, folders.getAdapter().getCount());
		Robolectric.buildActivity(Home.class).setup();
		home = Robolectric.buildActivity(Home.class).setup().get();
		folders = home.findViewById(R.id.ListView01);
		assertEquals(3, folders.getAdapter().getCount());
	}
}
