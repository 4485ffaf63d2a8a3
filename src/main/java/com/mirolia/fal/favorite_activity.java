/*
 * Reads every favourite row once in onCreate, keeping names and labels in two parallel structures
 * indexed by list position. The list shows the labels. A tap turns the stored name into a raw
 * resource id, reads that text into the static favorite_show.text and only then starts
 * favorite_show, which reads it.
 */
package com.mirolia.fal;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.markupartist.android.widget.ActionBar;

import java.util.ArrayList;

/**
 * Lists the saved favourites by their label. A tap loads that piece's raw text into
 * favorite_show.text and opens favorite_show.
 */
public class favorite_activity extends Activity {

	/**
	 * Parallel to the adapter: entry i is the raw name behind list row i, so both must be filled
	 * in the same loop.
	 */
	ArrayList<String> names = new ArrayList<String>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.fa_list);

		ArrayAdapter<String> listAdapter = new ArrayAdapter<String>(this, R.layout.rrr);
		DatabaseHelper dbh = new DatabaseHelper(getApplicationContext());
		Cursor rows = dbh.getRows();
		while (rows.moveToNext()) {
			names.add(rows.getString(0));
			listAdapter.add(rows.getString(1));
		}
		rows.close();
		dbh.close();

		ListView mainListView = (ListView) findViewById(R.id.listq);
		mainListView.setAdapter(listAdapter);
		mainListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int pos, long id) {
				// A stored name of masnavi resolves raw/masnavi, and the text must be set before
				// startActivity so favorite_show finds it.
				int resId = getResources().getIdentifier("raw/" + names.get(pos), null, "com.mirolia.fal");
				favorite_show.text = input_text.readTextFile(favorite_activity.this, resId);
				startActivity(new Intent(getApplicationContext(), favorite_show.class));
			}
		});

		ActionBar actionBar = (ActionBar) findViewById(R.id.actionbar);
		actionBar.setTitle("علاقه مندی ها");
		actionBar.setHomeAction(new ActionBar.IntentAction(this, home_icon.home(this), R.drawable.home));
		actionBar.setDisplayHomeAsUpEnabled(true);
	}
}
