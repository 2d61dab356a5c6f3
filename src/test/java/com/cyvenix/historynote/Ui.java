package com.cyvenix.historynote;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * Moves between the app's screens as Android would: starts what a screen asked to start, hands
 * results back, taps list rows and answers dialogs.
 */
final class Ui {

	static <T extends Activity> T next(Activity from, Class<T> type) {
		// Each call takes the next started intent off the queue, so calls must follow the order of
		// the starts. Null when nothing was started, which fails on the next line.
		Intent intent = shadowOf(from).getNextStartedActivity();
		assertEquals(type.getName(), intent.getComponent().getClassName());
		return Robolectric.buildActivity(type, intent).setup().get();
	}

	/** The finished screen's result goes back to the screen that started it. */
	static void back(Activity from, Activity to) {
		// The request code is found by matching the intent that `to` started, which is `from`'s
		// own intent when `from` came from next().
		shadowOf(to).receiveResult(from.getIntent(), shadowOf(from).getResultCode(), shadowOf(from).getResultIntent());
		idle();
	}

	static void tap(Activity activity, int id) {
		activity.findViewById(id).performClick();
		idle();
	}

	static void tapRow(ListView list, int position) {
		// Passes the adapter's id so the click listener gets the same id a real tap gives.
		list.performItemClick(row(list, position), position, list.getAdapter().getItemId(position));
		idle();
	}

	static View row(ListView list, int position) {
		// Builds a fresh row without a recycled view, not the one shown on screen.
		return list.getAdapter().getView(position, null, list);
	}

	static AlertDialog dialog() {
		// Idles first so that a dialog shown by a posted task already exists. Null when no dialog
		// was ever shown.
		idle();
		return (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
	}

	/** Types the text into the latest dialog's field and presses its first button. */
	static void answer(int field, String text) {
		AlertDialog dialog = dialog();
		((EditText) dialog.findViewById(field)).setText(text);
		press(dialog, DialogInterface.BUTTON_POSITIVE);
	}

	static void press(AlertDialog dialog, int button) {
		dialog.getButton(button).performClick();
		idle();
	}

	static int image(View view) {
		return shadowOf(((ImageView) view).getDrawable()).getCreatedFromResId();
	}

	static int background(View view) {
		return shadowOf(view.getBackground()).getCreatedFromResId();
	}

	static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}
}
