/*
 * Drives the home screen: its title, its two-column grid of eight labels, the about and settings
 * actions, the fortune dialog with its delayed open, the grid's routing, the sliding menu toggled
 * by item 7 and Back, and the store links drawn into the other-apps list. Dialog buttons are
 * pressed and the main looper idled, so posted work runs before the assertions.
 */
package com.mirolia.fal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.widget.GridView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

public class HomeTest extends AppTest {

	/**
	 * Same order as appAdapter.apps, so index i names the store package opened for apps[i].
	 */
	static final String[] STORE_IDS = { "com.persian.fontsara", "com.iran.TV", "com.Default.Wallpapers",
			"com.devstudio.chaqi", "com.parsi.note", "com.mirolia.fal", "com.android.developer",
			"com.charbi.soz_pey", "com.game.haqiqat_shojaat", "com.persi.santoor",
			"com.motarjem.hoshmand", "com.devstudio.DOA", "com.devstudio.tarinha" };

	static GridView grid(MainActivity a) {
		return (GridView) a.findViewById(R.id.list_mirolia);
	}

	static void tap(MainActivity a, int position) {
		// The position doubles as the row id, as ArrayAdapter's ids are positions.
		grid(a).performItemClick(null, position, position);
	}

	static void assertEdits(Intent intent) {
		assertEquals(Intent.ACTION_EDIT, intent.getAction());
		assertEquals("bazaar://details?id=com.mirolia.fal", intent.getDataString());
	}

	static void press(AlertDialog dialog, int button) {
		dialog.getButton(button).performClick();
		// Idling runs the dialog's dismissal and any posted callbacks before the test looks at the
		// results.
		shadowOf(Looper.getMainLooper()).idle();
	}

	static boolean menuShown(MainActivity a) {
		return a.findViewById(R.id.listView1).isShown();
	}

	@Test
	public void homeScreenShowsTitleGridAndActions() {
		MainActivity a = start(MainActivity.class);
		assertEquals("دیــــــــوان حافظ", title(a));
		GridView grid = grid(a);
		assertEquals(2, grid.getNumColumns());
		assertEquals(8, grid.getAdapter().getCount());
		assertEquals("قصاید", ((TextView) grid.getAdapter().getView(6, null, grid)).getText().toString());

		action(a, 0);
		AlertDialog about = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(shadowOf(about).getMessage().toString().contains("3.6.0"));
		// The positive button only closes the about dialog; the negative one opens the comment
		// link.
		press(about, DialogInterface.BUTTON_POSITIVE);
		assertFalse(about.isShowing());
		action(a, 0);
		press(ShadowAlertDialog.getLatestAlertDialog(), DialogInterface.BUTTON_NEGATIVE);
		assertEdits(next());

		action(a, 1);
		assertOpens(setting.class);
		home(a);
		Intent favourites = next();
		assertEquals(favorite_activity.class.getName(), favourites.getComponent().getClassName());
		assertTrue((favourites.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
	}

	@Test
	public void fortuneOpensARandomGhazalFiveSecondsAfterYes() {
		MainActivity a = start(MainActivity.class);
		// Set to 1 first so the test can see the fortune flow reset it to 0.
		qazal_list.fromList = 1;
		tap(a, 0);
		AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
		// The negative button starts the fortune and shows a progress dialog right away.
		press(ask, DialogInterface.BUTTON_NEGATIVE);
		Dialog progress = ShadowDialog.getLatestDialog();
		assertTrue(progress.isShowing());
		assertEquals(0, qazal_list.fromList);
		// At 4.9 seconds nothing has started yet; the extra 100 ms reaches five seconds, when the
		// progress dialog closes and show_fal starts.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(4900));
		assertEquals(null, next());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
		assertFalse(progress.isShowing());
		start(show_fal.class, next());
	}

	@Test
	public void gridOpensEachScreenWithItsListAndTitle() {
		MainActivity a = start(MainActivity.class);
		NotificationManager notes = (NotificationManager) app().getSystemService(Context.NOTIFICATION_SERVICE);
		// These grid positions open qazal_list and must leave folderchange equal to the position
		// tapped.
		int[] lists = { 1, 4, 5, 6 };
		for (int position : lists) {
			tap(a, position);
			qazal_list list = start(qazal_list.class, next());
			assertEquals(position, qazal_list.folderchange);
			assertEquals(MenuAdapter.labels[position], title(list));
		}
		tap(a, 2);
		assertOpens(masnavi.class);
		tap(a, 3);
		assertOpens(saqi.class);
		// After these taps there is exactly one notification, with id 1, and its ticker equals
		// appAdapter.apps[1].
		assertEquals(1, shadowOf(notes).size());
		assertEquals("رادیو و تلویزیون زنده", shadowOf(notes).getNotification(1).tickerText.toString());
	}

	@Test
	public void gridItemSevenAndBackOpenAndCloseTheMenu() {
		MainActivity a = start(MainActivity.class);
		assertFalse(menuShown(a));
		tap(a, 7);
		assertTrue(menuShown(a));
		// Back with the menu open is consumed and only hides the menu, so the activity keeps
		// running.
		assertTrue(a.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
		assertFalse(menuShown(a));
		assertFalse(a.isFinishing());
		// Back with the menu hidden shows it again instead of leaving the screen.
		a.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertTrue(menuShown(a));
		tap(a, 7);
		assertFalse(menuShown(a));
	}

	@Test
	public void otherAppRowsOpenTheStoreLinksDrawnForThem() {
		MainActivity a = start(MainActivity.class);
		GridView apps = (GridView) a.findViewById(R.id.listView1);
		assertEquals(4, apps.getAdapter().getCount());
		// The indices are read after start, once MainActivity has drawn them.
		int[] drawn = { appAdapter.one, appAdapter.two, appAdapter.three, appAdapter.four };
		for (int row = 0; row < 4; row++) {
			assertEquals(appAdapter.apps[drawn[row]],
					((TextView) apps.getAdapter().getView(row, null, apps)).getText().toString());
			apps.performItemClick(null, row, row);
			Intent open = next();
			assertEquals(Intent.ACTION_VIEW, open.getAction());
			// Each row opens the store page of the package at the same index it was drawn from.
			assertEquals("bazaar://details?id=" + STORE_IDS[drawn[row]], open.getDataString());
		}
	}

	@Test
	public void menuLinksOpenTheStoreAndTheExitDialog() {
		MainActivity a = start(MainActivity.class);
		a.findViewById(R.id.textView1).performClick();
		// This link opens a fixed package page rather than one of the drawn apps.
		assertEquals("bazaar://details?id=com.hid.raz", next().getDataString());

		a.findViewById(R.id.textView4).performClick();
		assertEdits(next());

		a.findViewById(R.id.TextView01).performClick();
		press(ShadowAlertDialog.getLatestAlertDialog(), DialogInterface.BUTTON_NEGATIVE);
		assertEdits(next());
		// Negative in the exit dialog opens the comment link without finishing; positive finishes
		// the activity.
		assertFalse(a.isFinishing());
		a.findViewById(R.id.TextView01).performClick();
		press(ShadowAlertDialog.getLatestAlertDialog(), DialogInterface.BUTTON_POSITIVE);
		assertTrue(a.isFinishing());
	}
}
