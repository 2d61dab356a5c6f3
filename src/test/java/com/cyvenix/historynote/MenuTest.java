/*
 * Tests Home's options menu: its intents, the AboutView, FollowView and TwittView pages it shows
 * in place of the folder list, TwittApp's form and TwitterApi's quote fetch. Before each test a
 * TwitterStub server is started with one account, alice with password secret, and three quotes,
 * and its address is put in the twitter.url and quotes.url system properties before Home is built;
 * it is stopped after each test.
 */
package com.cyvenix.historynote;

import static com.cyvenix.historynote.Ui.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;

import com.cyvenix.customMenu.AboutView;
import com.cyvenix.customMenu.CustomMenu;
import com.cyvenix.customMenu.FollowView;
import com.cyvenix.customMenu.TwittApp;
import com.cyvenix.customMenu.TwittView;
import com.cyvenix.customMenu.TwitterApi;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONArray;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowAlertDialog;

import twitter.TwitterStub;

@RunWith(RobolectricTestRunner.class)
public class MenuTest {
	Home home;
	RoboMenu menu;
	TwitterStub twitter;

	@Before
	public void start() throws Exception {
		twitter = new TwitterStub(0, Arrays.asList("alice:secret"), Arrays.asList("Know thyself", "Veni, vidi, vici", "Carpe diem"));
		System.setProperty("twitter.url", twitter.url());
		System.setProperty("quotes.url", twitter.url());
		home = Robolectric.buildActivity(Home.class).setup().get();
		menu = new RoboMenu(home);
		// Fills a RoboMenu through Home's own menu code, so items can be found by title and
		// clicked.
		home.onCreateOptionsMenu(menu);
	}

	@After
	public void stop() {
		twitter.stop();
	}

	/**
	 * Returns the intent Home started for the item, or null when it started none.
	 */
	private Intent choose(String item) {
		menu.findMenuItem(item).click();
		idle();
		return shadowOf(home).getNextStartedActivity();
	}

	/**
	 * The page a CustomMenu item shows is the first child of the content view, which is how the
	 * tests reach it.
	 */
	private View shown() {
		return ((ViewGroup) home.findViewById(android.R.id.content)).getChildAt(0);
	}

	/**
	 * Walks the tree depth first, parent before children, so views are found in layout order; send
	 * relies on this to take the first EditText as the user, the second as the password and the
	 * first Button as the sender.
	 */
	private static <T extends View> List<T> views(View view, Class<T> type, List<T> found) {
		if (type.isInstance(view)) {
			found.add(type.cast(view));
		}
		for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
			views(((ViewGroup) view).getChildAt(i), type, found);
		}
		return found;
	}

	/** Fills the form's user and password, presses its button, and waits for the answer. */
	private static String send(View form, String user, String password) throws InterruptedException {
		List<EditText> fields = views(form, EditText.class, new ArrayList<>());
		fields.get(0).setText(user);
		fields.get(1).setText(password);
		views(form, Button.class, new ArrayList<>()).get(0).performClick();
		// The dialog shown right after the click is the progress dialog, watched until it is
		// dismissed.
		AlertDialog progress = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
		// Polls up to 400 times with a 25 ms sleep, about ten seconds, running the main looper
		// each time so the request's result can be delivered.
		for (int i = 0; i < 400; i++) {
			idle();
			AlertDialog latest = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
			if (!progress.isShowing()) {
				// When no new dialog replaced the progress one, the request showed no message and
				// "" is returned; otherwise the message of the newest dialog is returned.
				return latest == progress ? "" : shadowOf(latest).getMessage().toString();
			}
			Thread.sleep(25);
		}
		throw new AssertionError("no answer");
	}

	@Test
	public void buyFullVersionSearchesTheMarket() {
		Intent market = choose("Buy Full Version");
		assertEquals(Intent.ACTION_VIEW, market.getAction());
		assertEquals("market://search?q=pname:com.cyvenix.awenotespro", market.getDataString());
	}

	@Test
	public void similarAppsVendorSmsAndEmailStartTheirIntents() {
		assertEquals("http://apps.example/wap/allapps.php?g=Notes", choose("Similar Apps").getDataString());
		assertEquals("http://vendor.example", choose("Vendor.example").getDataString());
		Intent sms = choose("Send SMS");
		assertEquals("vnd.android-dir/mms-sms", sms.getType());
		assertEquals("write here", sms.getStringExtra("sms_body"));
		Intent chooser = choose("email");
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent email = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, email.getAction());
		assertEquals("body", email.getStringExtra(Intent.EXTRA_TEXT));
	}

	@Test
	public void aboutUsShowsTheAboutPageAndBackReturnsToTheFolders() {
		menu.findMenuItem("About Us").click();
		AboutView about = (AboutView) shown();
		assertEquals(R.drawable.mob4image, image(about.iv));
		assertEquals(R.drawable.brownbg, background(about));
		assertTrue(CustomMenu.isOpen);

		// The first Back closes the About page and shows the folder list again without finishing
		// Home; only a second Back finishes it.
		home.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertFalse(CustomMenu.isOpen);
		assertEquals(3, ((ListView) home.findViewById(R.id.ListView01)).getAdapter().getCount());
		assertFalse(home.isFinishing());
		home.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertTrue(home.isFinishing());
	}

	@Test
	public void followUsFollowsOnceAndRefusesAWrongPassword() throws Exception {
		menu.findMenuItem("Follow on Twitter").click();
		FollowView follow = (FollowView) shown();
		assertEquals("Invalid Username/Password", send(follow, "alice", "wrong"));
		// A successful follow shows no message dialog, so send returns "".
		assertEquals("", send(follow, "alice", "secret"));
		assertEquals("Already Following!", send(follow, "alice", "secret"));
	}

	@Test
	public void twittItTweetsOnceAndAnswersARepeatAndBlankFieldsAndAWrongPassword() throws Exception {
		menu.findMenuItem("Twitt it.").click();
		TwittView tweet = (TwittView) shown();
		assertEquals("Invalid Username/Password", send(tweet, "alice", "wrong"));
		assertEquals("Tweet Updated", send(tweet, "alice", "secret"));
		// Only part of the repeat message is checked, since its dialog holds more text.
		assertTrue(send(tweet, "alice", "secret").contains("Already Tweet this message."));
		// A blank password is refused with a message before any login is checked.
		assertEquals("Username/Password should not be blank", send(tweet, "alice", ""));
	}

	@Test
	public void twittAppTweetsFromItsOwnForm() throws Exception {
		TwittApp app = Robolectric.buildActivity(TwittApp.class).setup().get();
		assertEquals("Tweet Updated", send(app.findViewById(android.R.id.content), "alice", "secret"));
	}

	@Test
	public void newQuotesAreThoseAfterTheId() throws Exception {
		// The stub's three quotes take ids 1 to 3 in list order, so asking for those after id 1
		// returns ids 2 and 3, the second being "Carpe diem".
		JSONArray quotes = new TwitterApi(home).getNewQuotes(1);
		assertEquals(2, quotes.length());
		assertEquals(2, quotes.getJSONObject(0).getInt("id"));
		assertEquals("Carpe diem", quotes.getJSONObject(1).getString("quote"));
	}
}
