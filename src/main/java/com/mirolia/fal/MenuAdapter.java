package com.mirolia.fal;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

/**
 * The home grid: one cell a label, in the order MainActivity's grid listener handles them. The
 * label also becomes the title of the list a cell opens.
 */
public class MenuAdapter extends BaseAdapter {

	public static String[] labelIDs = { "\u0641\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0627\u0644", "غزلیات (همراه با معانی) ",
			"مثنوی (الا ای آهوی وحشی …)", "ساقی نامه (مثنوی)", "قطعات",
			"رباعیات", "قصاید", "برنامه های دیگر :" };

	private final LayoutInflater inflater;

	public MenuAdapter(Context context) {
		inflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount() {
		return labelIDs.length;
	}

	@Override
	public Object getItem(int position) {
		return labelIDs[position];
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View view, ViewGroup parent) {
		if (view == null) {
			view = inflater.inflate(R.layout.rrr, parent, false);
		}
		((TextView) view).setText(labelIDs[position]);
		return view;
	}
}
