/*
 * Checks the list screens: qazal_list for each folder with its row count and title, row taps
 * opening the matching reader with a 1-based piece number, favourites keeping that number,
 * filtering and cutting of titles, and the separate qete_list and qaside_list screens with their
 * actions.
 */
package com.mirolia.fal;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.WindowManager;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;

import java.util.Arrays;

public class ListsTest extends AppTest {

	static ListView list(Activity a) {
		return (ListView) a.findViewById(R.id.listq);
	}

	/** Opens qazal_list as the home grid does, taps row pos and returns the screen it opens. */
	static Activity openFromList(int folderchange, int rows, int pos, Class<? extends Activity> reader) {
		qazal_list.folderchange = folderchange;
		qazal_list.titr = MenuAdapter.labels[folderchange];
		// Wrapping start in restored clears folderchange and titr, so the title and row count must
		// come from the list's saved state.
		qazal_list a = restored(start(qazal_list.class));
		assertEquals(MenuAdapter.labels[folderchange], title(a));
		ListAdapter adapter = list(a).getAdapter();
		assertEquals(rows, adapter.getCount());
		// Clicks the row view itself, so the row's own click handler, not a list listener, must
		// start the reader.
		adapter.getView(pos, null, list(a)).performClick();
		return start(reader, next());
	}

	/** Adds the opened piece to the favourites through its quick action. */
	static void addFavourite(Activity reader) {
		quick(reader, 1);
	}

	@Test
	public void ghazalRowOpensThatGhazalAndItsFavouriteKeepsTheNumber() {
		MainActivity.fal = 0;
		Activity a = openFromList(1, 495, 11, show_fal.class);
		// Row 11 is the twelfth ghazal: rows count from 0, piece numbers from 1.
		assertEquals(12, show_fal.number);
		assertEquals(raw("qazal12"), text(a).getText().toString());
		addFavourite(a);
		assertEquals(Arrays.asList("qazal12|غزل شماره [12]"), favourites());
	}

	@Test
	public void qeteRowOpensThatPieceAndItsFavouriteKeepsTheNumber() {
		Activity a = openFromList(4, 34, 2, qete.class);
		assertEquals(raw("qete3"), text(a).getText().toString());
		addFavourite(a);
		assertEquals(Arrays.asList("qete3|قطعــه شماره [3]"), favourites());
	}

	@Test
	public void robaRowOpensThatRobai() {
		// Row 40 of the 42 roba'i rows opens roba41, with the same offset of one.
		Activity a = openFromList(5, 42, 40, roba.class);
		assertEquals(raw("roba41"), text(a).getText().toString());
		addFavourite(a);
		assertEquals(Arrays.asList("roba41|رباعی شماره [41]"), favourites());
	}

	@Test
	public void qasideRowOpensThatQasidehAndItsFavouriteKeepsTheNumber() {
		Activity a = openFromList(6, 3, 2, qaside.class);
		assertEquals(raw("qaside3"), text(a).getText().toString());
		addFavourite(a);
		assertEquals(Arrays.asList("qaside3|قصیده شماره [3]"), favourites());
	}

	@Test
	public void filterNarrowsByTitleAndAnEmptyQueryRestores() {
		qazal_list.folderchange = 5;
		qazal_list a = start(qazal_list.class);
		a.adapter.filter("شراب");
		// Only titles containing the query stay; the adapter filters in place, and getCount
		// reflects the narrowed set.
		assertEquals(2, a.adapter.getCount());
		assertEquals("ایام شباب است شراب اولیتر",
				((TextView) a.adapter.getView(1, null, list(a))).getText().toString());
		a.adapter.filter("");
		// An empty query brings back all 42 rows, read through the ListView to show it sees the
		// same data.
		assertEquals(42, list(a).getAdapter().getCount());
	}

	@Test
	public void longTitlesAreCutToThirtyCharacters() {
		qazal_list.folderchange = 4;
		qazal_list a = start(qazal_list.class);
		// Row 17's title is longer than the limit, so the text shown is cut and ends with " ...".
		assertEquals("هر کاو بخورد یک جو بر سیخ زند ...",
				((TextView) a.adapter.getView(17, null, list(a))).getText().toString());
	}

	@Test
	public void listActionsOpenContactAndSettings() {
		qazal_list.folderchange = 1;
		qazal_list a = start(qazal_list.class);
		action(a, 0);
		assertOpens(contactUs.class);
		action(a, 1);
		assertOpens(setting.class);
		home(a);
		assertOpens(MainActivity.class);
	}

	@Test
	public void qeteListOpensThePieceTapped() {
		qete_list a = start(qete_list.class);
		// With no night preference stored, the list window keeps the platform's default
		// brightness.
		assertEquals(WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_NONE, a.getWindow().getAttributes().screenBrightness, 0f);
		assertEquals(34, list(a).getCount());
		// Position 4 opens qete5, the same 0-based row to 1-based piece mapping.
		list(a).performItemClick(null, 4, 4);
		assertEquals(raw("qete5"), text(start(qete.class, next())).getText().toString());
		action(a, 0);
		assertOpens(contactUs.class);
	}

	@Test
	public void qasideListOpensThePieceTapped() {
		qaside_list a = start(qaside_list.class);
		assertEquals(3, list(a).getCount());
		list(a).performItemClick(null, 0, 0);
		assertEquals(raw("qaside1"), text(start(qaside.class, next())).getText().toString());
		// In these list screens action 0 opens contact and action 1 opens settings.
		action(a, 1);
		assertOpens(setting.class);
	}
}
