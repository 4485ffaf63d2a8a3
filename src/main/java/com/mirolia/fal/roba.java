/*
 * Takes the roba'i number from roba_list.piece, or from saved state after a restart, loads
 * raw/roba<number> and shows it in a Nastaliq TextView. Saved preferences set night dimming, full
 * screen and text size before the text appears. The action bar toggles a search field that
 * highlights every match and opens a quick-action popup for sharing, saving a favourite, listing
 * favourites and settings. The text loaded once in onCreate is shared by the popup, the share
 * intent and the search highlighter.
 */
package com.mirolia.fal;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextWatcher;
import android.text.method.ScrollingMovementMethod;
import android.text.style.BackgroundColorSpan;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.markupartist.android.widget.ActionBar;

/**
 * Shows one roba'i, chosen in qazal_list through the static roba_list.piece, with search,
 * sharing, favourites and settings.
 */
public class roba extends Activity {

	/**
	 * These are action ids, not positions: the popup adds share, far, far_show and setting in that
	 * order, so positions 0 to 3 map to ids 1, 3, 4 and 2.
	 */
	private static final int share = 1;
	private static final int setting = 2;
	private static final int far = 3;
	private static final int far_show = 4;

	public String font1 = "IranNastaliq.ttf";
	TextView fal_view;
	EditText find;
	SharedPreferences chack_;
	String chack_String;
	int select;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (savedInstanceState != null)
			roba_list.piece = savedInstanceState.getInt("piece");
		setContentView(R.layout.show_fal);

		Button btn1 = (Button) findViewById(R.id.button);
		// The shared show_fal layout's button is hidden and squeezed to 1 pixel high so it takes
		// almost no space.
		btn1.setVisibility(View.INVISIBLE);
		btn1.getLayoutParams().height = 1;

		//شب روشن
		chack_ = getSharedPreferences("shab", MODE_PRIVATE);
		// Preferences hold strings: "1" turns the mode on, and the default "0" leaves the window
		// as it is; a non-numeric value would throw from Integer.valueOf.
		chack_String = chack_.getString("shab", "0");
		select = Integer.valueOf(chack_String);
		if (select == 1) {
			WindowManager.LayoutParams params2 = getWindow().getAttributes();
			params2.flags = WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON;
			// Brightness runs from 0 to 1, so 0.01 dims the screen almost fully.
			params2.screenBrightness = 0.01F;
			getWindow().setAttributes(params2);
		}

		//تمام صفحه
		chack_ = getSharedPreferences("full", MODE_PRIVATE);
		chack_String = chack_.getString("full", "0");
		select = Integer.valueOf(chack_String);
		if (select == 1) {
			getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
					WindowManager.LayoutParams.FLAG_FULLSCREEN);
		} else {
			// Any value but "1" forces the window out of full screen rather than leaving it as the
			// theme set it.
			getWindow().setFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN,
					WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
		}

		find = (EditText) findViewById(R.id.find);

		final QuickAction quickAction = new QuickAction(this, LinearLayout.VERTICAL);
		quickAction.addActionItem(new ActionItem(share, "اشتراک گزاری",
				getResources().getDrawable(R.drawable.ic_share)));
		quickAction.addActionItem(new ActionItem(far, "افزودن در لیست علاقه مندی ها",
				getResources().getDrawable(R.drawable.ic_star_on)));
		quickAction.addActionItem(new ActionItem(far_show, "نمایش لیست علاقه مندی ها",
				getResources().getDrawable(R.drawable.ic_eye_on)));
		quickAction.addActionItem(new ActionItem(setting, "تنضیمات",
				getResources().getDrawable(R.drawable.ic_settings)));

		// Piece 41 resolves raw/roba41; getIdentifier returns 0 when no such resource exists.
		int resourceId = getResources().getIdentifier("raw/roba" + roba_list.piece, null, "com.mirolia.fal");
		// Final so the anonymous listeners below can capture it; clearing the search restores this
		// exact text.
		final String data = input_text.readTextFile(this, resourceId);

		quickAction.setOnActionItemClickListener(new QuickAction.OnActionItemClickListener() {
			@Override
			public void onItemClick(QuickAction source, int pos, int actionId) {
				if (actionId == share) {
					Intent sharingIntent = new Intent(android.content.Intent.ACTION_SEND);
					sharingIntent.setType("text/plain");
					sharingIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, "Subject Here");
					sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT,
							"فال حــــــافظ :\nرباعیات  :\n\n" + data);
					startActivity(Intent.createChooser(sharingIntent, ""));
				}
				if (actionId == far) {
					// The stored name is the raw resource name, so favorite_activity can reopen
					// the same text, and the label carries the number in brackets: piece 41 is
					// saved as roba41.
					new DatabaseHelper(getApplicationContext()).AddRowtable("roba" + roba_list.piece,
							"رباعی شماره [" + roba_list.piece + "]");
					Toast.makeText(getApplicationContext(), "رباعی شماره [" + roba_list.piece
							+ "] در لیست علاقه مندی های ذخیره شد ", Toast.LENGTH_LONG).show();
				}
				if (actionId == far_show) {
					startActivity(new Intent(getApplicationContext(), favorite_activity.class));
				}
				if (actionId == setting) {
					startActivity(new Intent(getApplicationContext(), setting.class));
				}
			}
		});

		fal_view = (TextView) findViewById(R.id.fal_txt);
		fal_view.setTypeface(Typeface.createFromAsset(getAssets(), "font/" + font1));
		chack_ = getSharedPreferences("size", 20);
		// The size is kept as a string of scaled pixels, 20 by default, and parsed like the other
		// two preferences.
		chack_String = chack_.getString("size", "20");
		select = Integer.valueOf(chack_String);
		fal_view.setTextSize(select);
		fal_view.setText(data);
		fal_view.setMovementMethod(new ScrollingMovementMethod());

		ActionBar actionBar = (ActionBar) findViewById(R.id.actionbar);
		actionBar.setTitle("رباعیات");
		actionBar.addAction(new ActionBar.Action() {
			@Override
			public void performAction(View view) {
				// Hiding also clears the field, which fires the watcher with empty text and so
				// restores the plain, unhighlighted piece.
				if (find.getVisibility() == View.INVISIBLE) {
					find.setVisibility(View.VISIBLE);
				} else {
					find.setVisibility(View.INVISIBLE);
					find.setText(null);
				}
			}

			@Override
			public int getDrawable() {
				return R.drawable.search;
			}
		});
		actionBar.addAction(new ActionBar.Action() {
			@Override
			public void performAction(View view) {
				quickAction.show(view);
			}

			@Override
			public int getDrawable() {
				return R.drawable.fa;
			}
		});
		actionBar.setHomeAction(new ActionBar.IntentAction(this, home_icon.home(this), R.drawable.home));
		actionBar.setDisplayHomeAsUpEnabled(true);

		// Every change builds a fresh SpannableString from data, so highlights from the previous
		// query never stay behind.
		find.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				if (find.getText().length() > 0) {
					String ett = find.getText().toString();
					Spannable WordtoSpan = new SpannableString(data);
					// Searching again from ofe + 1 finds overlapping matches too: in "aaa" the
					// query "aa" is highlighted from 0 and from 1.
					for (int ofe = data.indexOf(ett); ofe != -1; ofe = data.indexOf(ett, ofe + 1)) {
						WordtoSpan.setSpan(new BackgroundColorSpan(0x4B65EC00), ofe,
								ofe + ett.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
					}
					fal_view.setText(WordtoSpan, TextView.BufferType.SPANNABLE);
				} else fal_view.setText(data);
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void afterTextChanged(Editable s) {
			}
		});
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// Pairs with the restore at the top of onCreate, so a reader recreated after its process
		// is killed reopens the same piece.
		outState.putInt("piece", roba_list.piece);
	}
}
