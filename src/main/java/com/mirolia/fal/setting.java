/*
 * Edits the three preference files that the text screen reads: size (seek-bar text size), shab
 * (dim, keep-screen-on mode) and full (full screen). Each file holds one string under a key equal
 * to its file name, written with commit. onCreate reads the stored values to set the seek bar, the
 * preview size and the toggle states, and applies the shab and full window settings to this screen
 * too. A toggle click flips the stored value and updates the button; the window itself changes
 * only when a screen is next created.
 */
package com.mirolia.fal;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.markupartist.android.widget.ActionBar;

public class setting extends Activity {
	Context context;
	/**
	 * size holds the last seek-bar value; chack_, chack_String and select are scratch fields
	 * reused by every preference read.
	 */
	int size;
	ToggleButton tgBT1;
	ToggleButton tgBT2;
	SharedPreferences chack_;
	int select;
	String chack_String;
	public String content;
	public String tetext;
	Typeface face;
	String[] temp = {"\u0627\u0646\u062f\u0627\u0632\u0647 \u0645\u062a\u0646 \u067e\u06cc\u0634\u0641\u0631\u0636",
			"\u0627\u0646\u062f\u0627\u0632\u0647 \u0645\u062a\u0646 \u0645\u062a\u0648\u0633\u0637",
			"\u0627\u0646\u062f\u0627\u0632\u0647 \u0645\u062a\u0646 \u0628\u0632\u0631\u06af",
			"\u0627\u0646\u062f\u0627\u0632\u0647 \u0645\u062a\u0646 \u062e\u06cc\u0644\u06cc \u0628\u0632\u0631\u06af"};

	 @Override
	 public void onCreate(Bundle savedInstanceState) {
	 super.onCreate(savedInstanceState);
	 setContentView(R.layout.setteing);
	
	chack_ = getSharedPreferences("size", 20);
	chack_String = chack_.getString("size", "20");
	// savedSize drives both the preview text size and the seek bar's starting position.
	int savedSize = Integer.valueOf(chack_String);
	 tx1 = (TextView) findViewById(R.id.txv);
	tx1.setTextSize(savedSize);
	 SeekBar sekbar = (SeekBar) findViewById(R.id.seekBar1);
	
	 // With max 50 and the +1 offset below, sizes range from 1 to 51; a stored 20 puts the thumb
	 // at 19.
	 sekbar.setMax(50);
	// This runs before the listener is attached, so setting the start position writes nothing
	// back.
	sekbar.setProgress(savedSize - 1);
	 sekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
			
			public void onStopTrackingTouch(SeekBar seekBar) {
			}
			
			public void onStartTrackingTouch(SeekBar seekBar) {
			}

			public void onProgressChanged(SeekBar seekBar, int progress,
					boolean fromUser) {
				// Every change, by the user or not, is written at once: progress 0 stores "1" and
				// progress 50 stores "51".
				size = (progress + 1);
				tx1.setTextSize(size);
				chack_ = getSharedPreferences("size", MODE_PRIVATE);
				SharedPreferences.Editor theme_editor = chack_.edit();
				theme_editor.putString("size", String.valueOf(size));
				theme_editor.commit();

			}
		});
	 tx2 = (TextView) findViewById(R.id.TextView2);
	 tx3 = (TextView) findViewById(R.id.textView1);
	 // This font is read from the assets root, unlike the text screen's font/ folder.
	 face = Typeface.createFromAsset(getAssets(), "f.TTF");
	
	 tx1.setTypeface(face);
	 tx2.setTypeface(face);
	 tx3.setTypeface(face);
		
	 tx2.setTextSize(19);
	tx3.setTextSize(19);
	 tgBT1 = (ToggleButton) findViewById(R.id.toggleButton1);
	
	 tgBT2 = (ToggleButton) findViewById(R.id.ToggleButton2);
	 tgBT1.setTypeface(face);
	 tgBT2.setTypeface(face);
		
	 tgBT1.setTextSize(19);
	 tgBT2.setTextSize(19);

	// shab and roz mode
	 chack_ = getSharedPreferences("shab", MODE_PRIVATE);
	 chack_String = chack_.getString("shab", "0");
	 select = Integer.valueOf(chack_String);
	 if (select == 1) {
	 WindowManager.LayoutParams params = getWindow().getAttributes();
	 // Assigning flags replaces every other window flag; the full block below then sets the
	 // full-screen state.
	 params.flags = WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON;
	 params.screenBrightness = 0.01F;
	 getWindow().setAttributes(params);
	 // The toggle's checked state and label follow the stored "1" or "0".
	 tgBT1.setChecked(true);
	 tgBT1.setText("\u0631\u0648\u0634\u0646");
	 } else {
	 tgBT1.setChecked(false);
	 tgBT1.setText("\u062e\u0627\u0645\u0648\u0634");
	
	 }
	 // full screen
	 chack_ = getSharedPreferences("full", MODE_PRIVATE);
	 chack_String = chack_.getString("full", "0");
	 select = Integer.valueOf(chack_String);
	 if (select == 1) {
	 this.getWindow().setFlags(
	 WindowManager.LayoutParams.FLAG_FULLSCREEN,
	 WindowManager.LayoutParams.FLAG_FULLSCREEN);
	 tgBT2.setChecked(true);
	
	 tgBT2.setText("\u0631\u0648\u0634\u0646");
	 } else {

	 this.getWindow().setFlags(
	 WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN,
	 WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
	 tgBT2.setChecked(false);
	  tgBT2.setText("\u062e\u0627\u0645\u0648\u0634");
		
	 }

	 chack_ = getSharedPreferences("size", 20);
	 chack_String = chack_.getString("size", "20");
	 select = Integer.valueOf(chack_String);

	 tgBT1.setOnClickListener(new View.OnClickListener() {
	 @Override
	 public void onClick(View v) {
	 // A ToggleButton flips its own checked state before onClick, so this handler re-reads the
	 // stored value and sets checked and text from it, keeping storage the source of truth. Only
	 // the preference changes here; brightness takes effect when a screen is next created.
	 chack_ = getSharedPreferences("shab", MODE_PRIVATE);
	 chack_String = chack_.getString("shab", "0");
	 select = Integer.valueOf(chack_String);
	 if (select == 1) {
	 chack_ = getSharedPreferences("shab", MODE_PRIVATE);
	 SharedPreferences.Editor theme_editor = chack_.edit();
	 theme_editor.putString("shab", "0");
	 theme_editor.commit();
	 tgBT1.setChecked(false);
	 tgBT1.setText("\u062e\u0627\u0645\u0648\u0634");
	 } else {
	
	 chack_ = getSharedPreferences("shab", MODE_PRIVATE);
	 SharedPreferences.Editor theme_editor = chack_.edit();
	 theme_editor.putString("shab", "1");
	 theme_editor.commit();
	 tgBT1.setChecked(true);
	tgBT1.setText("\u0631\u0648\u0634\u0646");
	
	 }
	
	 }
	
	 });

	 tgBT2.setOnClickListener(new View.OnClickListener() {
	 @Override
	 public void onClick(View v) {
	 // Same flip-and-store steps as the night toggle, applied to the full key.
	 chack_ = getSharedPreferences("full", MODE_PRIVATE);
		chack_String = chack_.getString("full", "0");
		select = Integer.valueOf(chack_String);
		if (select == 1) {
			chack_ = getSharedPreferences("full", MODE_PRIVATE);
			SharedPreferences.Editor theme_editor = chack_.edit();
			theme_editor.putString("full", "0");
			theme_editor.commit();

			tgBT2.setChecked(false);
			tgBT2.setText("\u062e\u0627\u0645\u0648\u0634");
		} else {

			chack_ = getSharedPreferences("full", MODE_PRIVATE);
			SharedPreferences.Editor theme_editor = chack_.edit();
			theme_editor.putString("full", "1");
			theme_editor.commit();
			 tgBT2.setChecked(true);
			 tgBT2.setText("\u0631\u0648\u0634\u0646");

		}
	
	 }
	
	 });

		ActionBar actionBar = (ActionBar) findViewById(R.id.actionbar);
		actionBar.setTitle("\u062a\u0646\u0638\u06cc\u0645\u0627\u062a");
		// The mail action opens contactUs; the settings action starts another instance of this
		// activity.
		Intent mail = new Intent(this, contactUs.class);
		ActionBar.Action mailAction = new ActionBar.IntentAction(this, mail,R.drawable.mail);
		actionBar.addAction(mailAction);
		Intent other = new Intent(this, setting.class);
		ActionBar.Action otherAction = new ActionBar.IntentAction(this, other,
				R.drawable.settings);
		actionBar.addAction(otherAction);

actionBar.setHomeAction(new ActionBar.IntentAction(setting.this, home_icon.home(setting.this), R.drawable.home));
	actionBar.setDisplayHomeAsUpEnabled(true);
		 }
	TextView tx1;
	TextView tx2;
	TextView tx3;
	 @Override
	 public boolean onKeyDown(int keyCode, KeyEvent event) {
	 
	 // Back finishes this activity, and the event is still passed to super.
	 if(keyCode == KeyEvent.KEYCODE_BACK )
	 {
	 finish();
	
	 }
	 return super.onKeyDown(keyCode, event);
	
	 }



}
