/*
 * Drives the setting screen and checks that each control writes its value into a SharedPreferences
 * file whose name equals its key, and that screens started afterwards act on that value. The
 * toggles switch between two labels and between the values "1" and "0", and a second click must
 * undo the first.
 */
package com.mirolia.fal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.WindowManager;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.ToggleButton;

import org.junit.Test;

public class SettingsTest extends AppTest {

	static String saved(String file) {
		// Gives null when the file or key was never written.
		return app().getSharedPreferences(file, Context.MODE_PRIVATE).getString(file, null);
	}

	@Test
	public void seekBarSavesTheSizeThatReadersUse() {
		setting a = start(setting.class);
		// A fresh screen starts at progress 19, the position for a saved size of 20.
		assertEquals(19, ((SeekBar) a.findViewById(R.id.seekBar1)).getProgress());
		// assertSame requires the very same Typeface instance on the toggle and on the preview
		// text.
		assertSame(((TextView) a.findViewById(R.id.toggleButton1)).getTypeface(), ((TextView) a.findViewById(R.id.txv)).getTypeface());
		((SeekBar) a.findViewById(R.id.seekBar1)).setProgress(29);
		// The saved size is progress plus one: progress 29 stores "30".
		assertEquals("30", saved("size"));
		assertEquals(30f, ((TextView) a.findViewById(R.id.txv)).getTextSize(), 0.01f);
		// A reader started afterwards must use the saved size, not only the preview on this
		// screen.
		assertEquals(30f, text(start(saqi.class)).getTextSize(), 0.01f);
	}

	@Test
	public void nightToggleFlipsShabAndDimsScreensOpenedAfter() {
		setting a = start(setting.class);
		ToggleButton night = (ToggleButton) a.findViewById(R.id.toggleButton1);
		assertEquals("خاموش", night.getText().toString());
		night.performClick();
		assertEquals("1", saved("shab"));
		assertEquals("روشن", night.getText().toString());
		// full is set as well, so MainActivity is expected to come up both dimmed and full screen.
		pref("full", "1");
		assertDimmedAndFull(start(MainActivity.class));
		night.performClick();
		assertEquals("0", saved("shab"));
		assertEquals("خاموش", night.getText().toString());
	}

	@Test
	public void fullScreenToggleFlipsFullAndIsAppliedAfter() {
		setting a = start(setting.class);
		ToggleButton full = (ToggleButton) a.findViewById(R.id.ToggleButton2);
		assertEquals("خاموش", full.getText().toString());
		full.performClick();
		assertEquals("1", saved("full"));
		assertEquals("روشن", full.getText().toString());
		// The flag is read from a screen started after the click, since screens read the setting
		// when they open.
		assertTrue((start(qete_list.class).getWindow().getAttributes().flags
				& WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
		full.performClick();
		assertEquals("0", saved("full"));
		assertEquals("خاموش", full.getText().toString());
		assertEquals(0, start(qete_list.class).getWindow().getAttributes().flags
				& WindowManager.LayoutParams.FLAG_FULLSCREEN);
	}

	@Test
	public void backClosesAndMailOpensTheCommentPage() {
		setting a = start(setting.class);
		action(a, 0);
		// Action 0 starts contactUs, which at once sends a second intent and finishes itself.
		contactUs contact = start(contactUs.class, next());
		Intent comment = next();
		assertEquals(Intent.ACTION_EDIT, comment.getAction());
		// The comment page opens as ACTION_EDIT on the store details URI for this app's package.
		assertEquals("bazaar://details?id=com.mirolia.fal", comment.getDataString());
		assertTrue(contact.isFinishing());
		assertFalse(a.isFinishing());
		// The back key is handled in onKeyDown and finishes the setting screen.
		a.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertTrue(a.isFinishing());
	}
}
