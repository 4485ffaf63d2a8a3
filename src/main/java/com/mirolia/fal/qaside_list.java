/*
 * Lists the opening lines of three poems and, on a tap, writes the tapped position plus one into
 * the static fields piece and database_list before starting qaside, which reads them to choose the
 * raw file and the favourites key. The window preference handling matches the viewer's: "shab"
 * dims the window and keeps the screen on, and "full" toggles fullscreen.
 */
package com.mirolia.fal;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.markupartist.android.widget.ActionBar;

import java.util.ArrayList;
import java.util.Arrays;

public class qaside_list extends Activity {

	public String fonts = "IranNastaliq.ttf";
	public static int piece;
	SharedPreferences chack_;

	String chack_String;
	int select;
	private ListView mainListView;
	private ArrayAdapter<String> listAdapter;
	/**
	 * Titles in list order; position i opens raw resource qaside(i+1).
	 */
	String[] item_qaside = {
			"شد عرصه زمین چو بساط ارم جوان",
			"ز دلبری نتوان لاف زد به آسانی",
			"سپیده دم که صبا بوی لطف جان گیرد"
	};
	public static int database_list;
	public int number;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.fa_list);

		chack_ = getSharedPreferences("shab", MODE_PRIVATE);
		chack_String = chack_.getString("shab", "0");
		select = Integer.valueOf(chack_String);
		if (select == 1) {
			WindowManager.LayoutParams params = getWindow().getAttributes();
			params.flags = WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON;
			params.screenBrightness = 0.01F;
			getWindow().setAttributes(params);
		}
		chack_ = getSharedPreferences("full", MODE_PRIVATE);
		chack_String = chack_.getString("full", "0");
		select = Integer.valueOf(chack_String);
		if (select == 1)
			getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
					WindowManager.LayoutParams.FLAG_FULLSCREEN);
		else
			getWindow().setFlags(
					WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN,
					WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
		mainListView = (ListView) findViewById(R.id.listq);
		String[] titles = new String[] {};
		ArrayList<String> titleList = new ArrayList<String>();
		// The adapter needs a growable ArrayList because add on the fixed-size list from
		// Arrays.asList would throw UnsupportedOperationException.
		titleList.addAll(Arrays.asList(titles));
        listAdapter = new ArrayAdapter<String>(this,R.layout.rrr, titleList);
        // The bound 2 covers exactly the three titles in item_qaside; adding a title needs a
        // larger bound, and a smaller array would throw ArrayIndexOutOfBoundsException.
        for(int i=0;i<=2;i++)
        {
        	listAdapter.add(item_qaside[i]);
        }
        mainListView.setAdapter(listAdapter);

		mainListView
				.setOnItemClickListener(new AdapterView.OnItemClickListener() {
					@Override
					public void onItemClick(AdapterView<?> arg0, View arg1,
							int pos, long arg3) {

						// Positions start at 0 while resource numbers start at 1, so tapping the
						// second row (pos 1) opens "qaside2".
						database_list = pos+1;

						 qaside_list.piece=(pos+1);
					
							// Both statics must be set before starting qaside, since that activity
							// reads them in onCreate.
							Intent intent = new Intent(
									getApplicationContext(), qaside.class);
							startActivity(intent);
					
					}

				});
		ActionBar actionBar = (ActionBar) findViewById(R.id.actionbar);
		actionBar.setTitle("\u0642\u0635\u0627\u06cc\u0640\u0640\u0640\u062f");

		ActionBar.Action mailAction = new ActionBar.IntentAction(this,
				new Intent(this, contactUs.class), R.drawable.mail);
		actionBar.addAction(mailAction);
		ActionBar.Action otherAction = new ActionBar.IntentAction(this,
				new Intent(this, setting.class), R.drawable.settings);
		actionBar.addAction(otherAction);

		actionBar.setHomeAction(new ActionBar.IntentAction(this, home_icon
				.home(this), R.drawable.home));
		actionBar.setDisplayHomeAsUpEnabled(true);

	}
}
