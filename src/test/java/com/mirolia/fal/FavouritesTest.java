/*
 * Runs the favourites path end to end: saving from readers, listing the saved rows, reopening the
 * saved text and adding duplicate rows on repeated saves.
 */
package com.mirolia.fal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;

import java.util.Arrays;

public class FavouritesTest extends AppTest {

	@Test
	public void savedPiecesAreListedAndOpenWithTheirText() {
		masnavi reader = start(masnavi.class);
		// Position 1 saves the masnavi and position 2 opens the favourites list, whose intent next
		// returns.
		quick(reader, 1);
		quick(reader, 2);
		favorite_activity a = start(favorite_activity.class, next());
		ListView list = (ListView) a.findViewById(R.id.listq);
		assertEquals(1, list.getCount());
		assertEquals("مثنوی", ((TextView) list.getAdapter().getView(0, null, list)).getText().toString());

		list.performItemClick(null, 0, 0);
		// The list click has already filled favorite_show.text; openReader then starts the screen
		// with the test preferences, and next still returns the click's intent.
		favorite_show shown = openReader(favorite_show.class);
		assertEquals(favorite_show.class.getName(), next().getComponent().getClassName());
		assertReads(shown, "masnavi", "فال ح");
		// After the restore the static text is null, so the unchanged text shows that it came from
		// saved state.
		shown = restored(shown);
		assertEquals(raw("masnavi"), text(shown).getText().toString());
		quick(shown, 1);
		assertOpens(setting.class);
		home(shown);
		Intent back = next();
		assertEquals(favorite_activity.class.getName(), back.getComponent().getClassName());
		assertTrue((back.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
	}

	@Test
	public void eachTapAddsARow() {
		saqi reader = start(saqi.class);
		quick(reader, 1);
		quick(reader, 1);
		assertEquals(Arrays.asList("saqi|ساقــی نامــه", "saqi|ساقــی نامــه"), favourites());
	}
}
