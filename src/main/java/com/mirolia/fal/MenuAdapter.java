/*
 * Supplies the eight home-grid labels through an ArrayAdapter backed directly by the static array,
 * each shown in the rrr row layout.
 */
package com.mirolia.fal;

import android.content.Context;
import android.widget.ArrayAdapter;

/**
 * The home grid: one cell a label, in the order MainActivity's grid listener handles them. The
 * label also becomes the title of the list a cell opens.
 */
public class MenuAdapter extends ArrayAdapter<String> {

	/**
	 * The index order must stay in step with MainActivity's grid positions, and ListsTest reads
	 * labels[folderchange] as the expected list title.
	 */
	public static String[] labels = { "\u0641\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0627\u0644", "غزلیات (همراه با معانی) ",
			"مثنوی (الا ای آهوی وحشی …)", "ساقی نامه (مثنوی)", "قطعات",
			"رباعیات", "قصاید", "برنامه های دیگر :" };

	public MenuAdapter(Context context) {
		super(context, R.layout.rrr, labels);
	}
}
