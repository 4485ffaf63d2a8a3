/*
 * Runs each poem reader screen under Robolectric through the AppTest helpers and checks three
 * things: the text it shows equals the raw resource it picked, that text is still there after
 * restored(), and its quick menu items work. Each reader chooses its text from static fields on
 * the list classes (fromList, piece, database_list, number), so every test sets the statics it
 * needs before opening the reader rather than relying on an earlier test. The expected favourites
 * row is the raw key, a bar, then the label the reader saves.
 */
package com.mirolia.fal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.Button;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

public class ReadersTest extends AppTest {

	/** Taps "add to favourites", "open favourites" and "settings", items 1 to 3 on every reader. */
	static void assertFavouriteAndSettings(Activity a, String row) {
		quick(a, 1);
		// A one-element list, so a second saved row or any favourite left over from before makes
		// this fail.
		assertEquals(Arrays.asList(row), favourites());
		assertTrue(ShadowToast.getTextOfLatestToast().contains("در لیست علاقه مندی های ذخیره شد"));
		quick(a, 2);
		assertOpens(favorite_activity.class);
		quick(a, 3);
		assertOpens(setting.class);
		// After the settings screen, home must lead back to MainActivity.
		home(a);
		assertOpens(MainActivity.class);
	}

	@Test
	public void fortuneShowsARandomGhazalAndItsInterpretation() {
		// fromList 0 together with fal 1 selects the random-fortune path, in which the reader
		// picks a number itself and stores it in show_fal.number.
		qazal_list.fromList = 0;
		MainActivity.fal = 1;
		show_fal a = openReader(show_fal.class);
		int n = show_fal.number;
		// The test accepts any pick from 0 to 499 and builds the raw key from it, so pick 12 is
		// checked against qazal12.
		assertTrue(n >= 0 && n < 500);
		assertReads(a, "qazal" + n, "فال ح");
		assertEquals("فال حافظ", title(a));
		// Re-creating the activity must bring back the same poem, not pick a new random one.
		a = restored(a);
		assertEquals(raw("qazal" + n), text(a).getText().toString());
		assertFavouriteAndSettings(a, "qazal" + n + "|غزل شماره [" + n + "]");

		((Button) a.findViewById(R.id.button)).performClick();
		// The button's intent, taken from next(), starts the interpretation screen, which must
		// show the interpretation for the same n.
		show_fal_tabir tabir = start(show_fal_tabir.class, next());
		assertReads(tabir, "tabir" + n, "تعبیر ف");
		tabir = restored(tabir);
		assertEquals(raw("tabir" + n), text(tabir).getText().toString());
		// This screen has favourites at item 1 and settings at item 2, one position lower than on
		// the readers.
		quick(tabir, 1);
		assertOpens(favorite_activity.class);
		quick(tabir, 2);
		assertOpens(setting.class);
	}

	@Test
	public void ghazalByNumberKeepsItsNumber() {
		// fromList 1 keeps the number set on the next line instead of drawing one at random.
		qazal_list.fromList = 1;
		show_fal.number = 7;
		show_fal a = openReader(show_fal.class);
		assertEquals(7, show_fal.number);
		assertEquals(raw("qazal7"), text(a).getText().toString());
	}

	@Test
	public void masnavi() {
		masnavi a = openReader(masnavi.class);
		assertReads(a, "masnavi", "فال ح");
		assertFavouriteAndSettings(a, "masnavi|مثنوی");
	}

	@Test
	public void saqiName() {
		saqi a = openReader(saqi.class);
		assertReads(a, "saqi", "فال ح");
		assertFavouriteAndSettings(a, "saqi|ساقــی نامــه");
	}

	@Test
	public void qete() {
		// qete needs both statics set; the raw key and the label both use 5.
		qete_list.piece = qete_list.database_list = 5;
		qete a = openReader(qete.class);
		assertReads(a, "qete5", "فال ح");
		a = restored(a);
		assertEquals(raw("qete5"), text(a).getText().toString());
		assertFavouriteAndSettings(a, "qete5|قطعــه شماره [5]");
	}

	@Test
	public void roba() {
		roba_list.piece = 9;
		roba a = openReader(roba.class);
		assertReads(a, "roba9", "فال ح");
		assertEquals("رباعیات", title(a));
		a = restored(a);
		assertEquals(raw("roba9"), text(a).getText().toString());
		assertFavouriteAndSettings(a, "roba9|رباعی شماره [9]");
	}

	@Test
	public void qaside() {
		qaside_list.piece = qaside_list.database_list = 2;
		qaside a = openReader(qaside.class);
		assertReads(a, "qaside2", "فال ح");
		a = restored(a);
		assertEquals(raw("qaside2"), text(a).getText().toString());
		assertFavouriteAndSettings(a, "qaside2|قصیده شماره [2]");
	}

	@Test
	public void stickyItemsKeepThePopupOpenAndOthersCloseIt() {
		qazal_list.fromList = 1;
		show_fal a = start(show_fal.class);
		// Item 0 must leave the popup showing; the child at index 1 is an item that must close it.
		quick(a, 0);
		assertTrue(shadowPopupShowing());
		popup().getChildAt(1).performClick();
		assertFalse(shadowPopupShowing());
	}

	static boolean shadowPopupShowing() {
		// Checks the most recent popup window the application opened, whichever screen opened it.
		return org.robolectric.Shadows.shadowOf(app()).getLatestPopupWindow().isShowing();
	}

	@Test
	public void rawTextIsReadAsUtf8WithLineBreaks() {
		// Every line, the last one included, ends in a newline, so raw adds one after each line it
		// reads.
		assertEquals("قطعه شماره [5]\nمتنفر شده از بنده گریزان میرفت\n(متن جایگزین)\n", raw("qete5"));
	}
}
