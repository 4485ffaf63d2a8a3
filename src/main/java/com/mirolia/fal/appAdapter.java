/*
 * Builds a four-row list from the apps table, picking entries by the static indices one to four.
 * These must be set before construction, each in 0 to 12, and are read only at that moment.
 */
package com.mirolia.fal;

import android.content.Context;
import android.widget.ArrayAdapter;

/**
 * The other-apps list of the sliding menu: four rows, each naming the app (0 to 12, in the order
 * of MainActivity's store-link switch) that MainActivity drew for that row before creating it.
 */
public class appAdapter extends ArrayAdapter<String> {

	public static int one, two, three, four;

	static final String[] apps = { "فونت سرا", "رادیو و تلویزیون زنده", "والپیپر", "چاقی",
			"یادداشت پارسی", "دیوان حافظ", "برنامه نویس اندروید", "چربی سوز", "حقیقت یا شجاعت",
			"سنتور", "مترجم هوشمند", "دعا", "ترین ها" };

	public appAdapter(Context context) {
		super(context, R.layout.rrr, new String[] { apps[one], apps[two], apps[three], apps[four] });
	}
}
