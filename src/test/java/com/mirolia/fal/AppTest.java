/*
 * Base for the Robolectric tests: helpers start activities, read the intents those activities
 * start and drive views by fixed child positions. The action-bar helpers expect the home button at
 * child 1, the title at child 2 and the action buttons inside child 3. Screens pass data through
 * statics, so restored saves state, zeroes those statics and rebuilds the activity to prove a
 * screen needs only its saved state. assertReads bundles the checks every reader screen must pass
 * once openReader has stored the preferences.
 */
package com.mirolia.fal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Instrumentation;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.text.Spanned;
import android.text.style.BackgroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import com.markupartist.android.widget.ActionBar;

import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** Shared steps: starting screens, tapping the action bar and the quick-action popup. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

	static Application app() {
		return RuntimeEnvironment.getApplication();
	}

	static <T extends Activity> T start(Class<T> screen) {
		return Robolectric.buildActivity(screen).setup().get();
	}

	static <T extends Activity> T start(Class<T> screen, Intent intent) {
		// Fails the test if the app opened a different class than the one the test means to start.
		assertEquals(screen.getName(), intent.getComponent().getClassName());
		return Robolectric.buildActivity(screen, intent).setup().get();
	}

	/** Saves the screen's state, clears the statics as a killed process loses them and starts it again from that state. */
	@SuppressWarnings("unchecked")
	static <T extends Activity> T restored(T a) {
		Bundle state = new Bundle();
		// Runs the activity's own onSaveInstanceState into state.
		new Instrumentation().callActivityOnSaveInstanceState(a, state);
		qaside_list.piece = qaside_list.database_list = qete_list.piece = qete_list.database_list = roba_list.piece = 0;
		show_fal.number = qazal_list.database_list = qazal_list.folderchange = qazal_list.fromList = MainActivity.fal = 0;
		qazal_list.titr = favorite_show.text = null;
		// The original intent is reused, so only the bundle, not the statics, can carry the
		// screen's data.
		return (T) Robolectric.buildActivity(a.getClass(), a.getIntent()).setup(state).get();
	}

	static Intent next() {
		// Each call pops one recorded start, so tests call it once per expected intent, in order;
		// it returns null when none is left.
		return shadowOf(app()).getNextStartedActivity();
	}

	static void assertOpens(Class<?> screen) {
		assertEquals(screen.getName(), next().getComponent().getClassName());
	}

	static ActionBar bar(Activity a) {
		return (ActionBar) a.findViewById(R.id.actionbar);
	}

	static String title(Activity a) {
		return ((TextView) bar(a).getChildAt(2)).getText().toString();
	}

	static void action(Activity a, int index) {
		((ViewGroup) bar(a).getChildAt(3)).getChildAt(index).performClick();
	}

	static void home(Activity a) {
		bar(a).getChildAt(1).performClick();
	}

	/** Opens the reader's quick-action popup (its second action) and taps the item at pos. */
	static void quick(Activity a, int pos) {
		action(a, 1);
		popup().getChildAt(pos).performClick();
	}

	static ViewGroup popup() {
		return (ViewGroup) shadowOf(app()).getLatestPopupWindow().getContentView();
	}

	static String raw(String name) {
		// Reads through the app's own loader, so the expected text decodes exactly as the screens
		// decode it.
		return input_text.readTextFile(app(), app().getResources().getIdentifier("raw/" + name, null, "com.mirolia.fal"));
	}

	static void pref(String file, String value) {
		// Writes the value under a key equal to the file name, the way the readers look
		// preferences up.
		app().getSharedPreferences(file, Context.MODE_PRIVATE).edit().putString(file, value).commit();
	}

	static List<String> favourites() {
		List<String> rows = new ArrayList<String>();
		DatabaseHelper dbh = new DatabaseHelper(app());
		Cursor c = dbh.getRows();
		while (c.moveToNext()) {
			// Rows come back as name|label in save order, so list equality checks both columns and
			// any duplicates.
			rows.add(c.getString(0) + "|" + c.getString(1));
		}
		c.close();
		dbh.close();
		return rows;
	}

	static TextView text(Activity a) {
		return (TextView) a.findViewById(R.id.fal_txt);
	}

	static void assertDimmedAndFull(Activity a) {
		WindowManager.LayoutParams attrs = a.getWindow().getAttributes();
		assertEquals(0.01f, attrs.screenBrightness, 0.0001f);
		assertTrue((attrs.flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);
		assertTrue((attrs.flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
	}

	static int highlights(Activity a) {
		CharSequence shown = text(a).getText();
		return shown instanceof Spanned ? ((Spanned) shown).getSpans(0, shown.length(), BackgroundColorSpan.class).length : 0;
	}

	/** Starts a reader with size 33, night and full screen saved, as the settings screen saves them. */
	static <T extends Activity> T openReader(Class<T> screen) {
		// Size 33 differs from the readers' default of 20, so the size check shows the stored
		// value was applied.
		pref("size", "33");
		pref("shab", "1");
		pref("full", "1");
		return start(screen);
	}

	/**
	 * Checks what every reader does: its raw text in the saved size and window preferences, the
	 * search action toggling the field and highlighting every match, and the share action with its
	 * heading.
	 */
	static void assertReads(Activity a, String rawName, String heading) {
		String body = raw(rawName);
		assertEquals(body, text(a).getText().toString());
		assertEquals(33f, text(a).getTextSize(), 0.01f);
		assertDimmedAndFull(a);

		EditText find = (EditText) a.findViewById(R.id.find);
		action(a, 0);
		assertEquals(View.VISIBLE, find.getVisibility());
		find.setText("ی");
		// Counts matches the same overlapping way the readers do, so the expected number equals
		// the span count.
		int expected = 0;
		for (int i = body.indexOf("ی"); i != -1; i = body.indexOf("ی", i + 1)) {
			expected++;
		}
		assertTrue(expected >= 2);
		assertEquals(expected, highlights(a));
		// A query that does not appear in the body must leave no highlights, even right after one
		// that matched.
		find.setText("ی#");
		assertEquals(0, highlights(a));
		find.setText("ی");
		// Toggling off while text is still in the field shows that hiding clears both the field
		// and the highlights.
		action(a, 0);
		assertEquals(View.INVISIBLE, find.getVisibility());
		assertEquals("", find.getText().toString());
		assertEquals(0, highlights(a));

		quick(a, 0);
		Intent chooser = next();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		String shared = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
		// On failure the message shows the shared text; the heading must open it and the body must
		// close it.
		assertTrue(shared, shared.startsWith(heading) && shared.endsWith(body));
	}
}
