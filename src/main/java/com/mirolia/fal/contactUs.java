/*
 * Starts an ACTION_EDIT intent on the store details URI built from this app's package name, then
 * finishes at once, so it never sets a layout of its own.
 */
package com.mirolia.fal;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

/**
 * The feedback channel: opens the store's comment page for this app, as MainActivity's comment
 * link does, and closes.
 */
public class contactUs extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Intent i = new Intent(Intent.ACTION_EDIT);
		i.setData(Uri.parse("bazaar://details?id=" + getPackageName()));
		startActivity(i);
		finish();
	}
}
