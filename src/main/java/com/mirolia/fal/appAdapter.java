package com.mirolia.fal;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

/**
 * The other-apps list of the sliding menu: four rows, each naming the app (0 to 12, in the order
 * of MainActivity's store-link switch) that MainActivity drew for that row.
 */
public class appAdapter extends BaseAdapter {

	public static int one, two, tree, fuor;

	static final String[] apps = { "فونت سرا", "رادیو و تلویزیون زنده", "والپیپر", "چاقی",
			"یادداشت پارسی", "دیوان حافظ", "برنامه نویس اندروید", "چربی سوز", "حقیقت یا شجاعت",
			"سنتور", "مترجم هوشمند", "دعا", "ترین ها" };

	private final LayoutInflater inflater;

	public appAdapter(Context context) {
		inflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount() {
		return 4;
	}

	@Override
	public Object getItem(int position) {
		return apps[new int[] { one, two, tree, fuor }[position]];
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
		((TextView) view).setText((String) getItem(position));
		return view;
	}
}
