/*
 * Shows one text resource in a scrollable TextView and lets the user search it, share it, save it
 * as a favorite and open other screens. onCreate reads three preference files written by the
 * settings screen (shab, full and size) to set brightness, full-screen mode and text size. It then
 * loads the text once into a local that the share action and the search watcher both reuse. A
 * QuickAction popup, opened from an action-bar button, dispatches by action id to the share,
 * favorite, favorites-list and settings handlers. The search box highlights every match by
 * rebuilding a spannable copy of the loaded text on each change.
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

public class saqi extends Activity {
	/**
	 * Action ids given to each ActionItem and compared in onItemClick, so they must stay distinct.
	 * The int named setting sits beside the setting activity class; setting.class still resolves
	 * to the type.
	 */
	private static final int far = 3;
	private static final int far_show = 4;
	private static final int setting = 2;
	private static final int share = 1;
	/**
	 * Scratch fields reused for every preference read in onCreate; each read overwrites them, so
	 * their values only matter right after they are set.
	 */
	int select;
	SharedPreferences chack_;
	   String chack_String;
	    public static int number;
	public String font1 = "IranNastaliq.ttf";
	public String font2 = "font2.ttf";
	
	 protected void onCreate(Bundle savedInstanceState){
		    super.onCreate(savedInstanceState);
		setContentView(R.layout.show_fal);
		final Button btn1 = (Button)findViewById(R.id.button);
		// INVISIBLE still takes layout space. Setting the height before the first layout pass
		// makes the 1-pixel height apply without a requestLayout call.
		btn1.setVisibility(View.INVISIBLE);
		btn1.getLayoutParams().height = 1;
		fal_view = (TextView) findViewById(R.id.fal_txt);
		// Full screen is set here and set again, or undone, once the full preference is read
		// below.
		this.getWindow().setFlags(
				WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		fal_view.setTextSize(20);
		// shab or roz
		chack_ = getSharedPreferences("shab", MODE_PRIVATE);
		chack_String = chack_.getString("shab", "0");
		// Integer.valueOf throws NumberFormatException for a non-numeric value; the settings
		// screen writes only "0" or "1" under this key.
		select = Integer.valueOf(chack_String);
		if (select == 1) {
			WindowManager.LayoutParams params = getWindow().getAttributes();
			// Assigning flags replaces the whole flag set, so the full-screen flag set above is
			// cleared here. The full preference block that follows decides the final full-screen
			// state.
			params.flags = WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON;
			params.screenBrightness = 0.01F;
			getWindow().setAttributes(params);
		}
		chack_ = getSharedPreferences("full", MODE_PRIVATE);
		chack_String = chack_.getString("full", "0");
		select = Integer.valueOf(chack_String);
		// "1" means full screen; any other number forces the status bar to show through
		// FLAG_FORCE_NOT_FULLSCREEN.
		if (select == 1) {
			this.getWindow().setFlags(
					WindowManager.LayoutParams.FLAG_FULLSCREEN,
					WindowManager.LayoutParams.FLAG_FULLSCREEN);
		} else {

			this.getWindow().setFlags(
					WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN,
					WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
		}
		find=(EditText) findViewById(R.id.find);

		ActionItem shareItem = new ActionItem(share, "\u0627\u0634\u062a\u0631\u0627\u06a9 \u06af\u0632\u0627\u0631\u06cc", getResources()
				.getDrawable(R.drawable.ic_share));
		ActionItem farItem = new ActionItem(far,
				"\u0627\u0641\u0632\u0648\u062f\u0646 \u062f\u0631 \u0644\u06cc\u0633\u062a \u0639\u0644\u0627\u0642\u0647 \u0645\u0646\u062f\u06cc \u0647\u0627", getResources().getDrawable(
						R.drawable.ic_star_on));
		ActionItem far_showItem = new ActionItem(far_show,
				"\u0646\u0645\u0627\u06cc\u0634 \u0644\u06cc\u0633\u062a \u0639\u0644\u0627\u0642\u0647 \u0645\u0646\u062f\u06cc \u0647\u0627", getResources().getDrawable(
						R.drawable.ic_eye_on));

		ActionItem settingItem = new ActionItem(setting, "\u062a\u0646\u0636\u06cc\u0645\u0627\u062a", getResources()
				.getDrawable(R.drawable.ic_settings));

		// Items appear in the order they are added, but onItemClick matches on actionId rather
		// than pos, so reordering them does not change what each one does.
		final QuickAction quickAction = new QuickAction(this, LinearLayout.VERTICAL);
		quickAction.addActionItem(shareItem);
		quickAction.addActionItem(farItem);
		quickAction.addActionItem(far_showItem);

		quickAction.addActionItem(settingItem);

		quickAction
				.setOnActionItemClickListener(new QuickAction.OnActionItemClickListener() {	
					@SuppressWarnings("deprecation")
					@Override
					public void onItemClick(QuickAction source, int pos,
							int actionId) {

						
						if (actionId == share) {
							// getIdentifier resolves the raw resource by name at run time and
							// yields 0 if none exists; the text is read again here instead of
							// reusing the onCreate copy.
							int resId = getResources().getIdentifier("raw/saqi", null, "com.mirolia.fal");
							String data = input_text.readTextFile(saqi.this, resId);
							// This local font1 shadows the font-name field; it only holds the
							// header placed before the body in the shared message.
							String font1 = "\u0641\u0627\u0644 \u062d\u0640\u0640\u0640\u0640\u0640\u0640\u0627\u0641\u0638 :\n"+"\u0633\u0627\u0642\u06cc \u0646\u0627\u0645\u0640\u0640\u0640\u0640\u0647 :\n\n";
							String shareBody = font1 + data ;
							Intent sharingIntent = new Intent(Intent.ACTION_SEND);
							sharingIntent.setType("text/plain");
							sharingIntent.putExtra(android.content.Intent.EXTRA_SUBJECT,
									"Subject Here");
							sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT, shareBody);
							// createChooser makes the system show an app picker even when a
							// default handler for text/plain is set.
							startActivity(Intent.createChooser(sharingIntent, ""));
						}
						if (actionId == far) {
							// A new helper is created on each tap; the row is given the key saqi
							// and a display label.
							DatabaseHelper dbh = new DatabaseHelper(getApplicationContext());
							dbh.AddRowtable("saqi", "\u0633\u0627\u0642\u0640\u0640\u06cc \u0646\u0627\u0645\u0640\u0640\u0647");
							Toast
									.makeText(getApplicationContext(),"\u0633\u0627\u0642\u06cc \u0646\u0627\u0645\u0647   \u062f\u0631 \u0644\u06cc\u0633\u062a \u0639\u0644\u0627\u0642\u0647 \u0645\u0646\u062f\u06cc \u0647\u0627\u06cc \u0630\u062e\u06cc\u0631\u0647 \u0634\u062f ", Toast.LENGTH_LONG)
									.show();
						}

						if (actionId == far_show) {
							Intent intent = new Intent(getApplicationContext(),
									favorite_activity.class);

							startActivity(intent);

						}

						if (actionId == setting) {
							Intent intent = new Intent(getApplicationContext(),
									setting.class);
							startActivity(intent);
						}

					}
				});

		// setup on dismiss listener
		quickAction.setOnDismissListener(new QuickAction.OnDismissListener() {
			@Override
			public void onDismiss() {

			}
		});

		
		// Loads the typeface from the assets font/ folder using the font1 field.
		face =Typeface.createFromAsset(getAssets(),"font/" + font1);
		int resId = getResources().getIdentifier("raw/saqi", null, "com.mirolia.fal");
		fal_view.setTypeface(face);
		String data = input_text.readTextFile(this, resId);
		// Reads the size saved by the settings seek bar (1 to 51, default 20), which replaces the
		// size 20 set earlier.
		chack_ = getSharedPreferences("size", 20);
		chack_String = chack_.getString("size", "20");
		select = Integer.valueOf(chack_String);
		fal_view.setTextSize(select);
		
		fal_view.setText(data);
		// ScrollingMovementMethod lets the TextView scroll its own content without a ScrollView.
		fal_view.setMovementMethod(new ScrollingMovementMethod());

		 ActionBar actionBar = (ActionBar) findViewById(R.id.actionbar);
		   actionBar.setTitle("\u0633\u0627\u0642\u06cc \u0646\u0627\u0645\u0640\u0640\u0640\u0640\u0647");

		   ActionBar.Action serchaction = new ActionBar.Action() {
				
				public void performAction(View view) {
					// Hiding the box also clears the query.
					if(find.getVisibility()==View.INVISIBLE)
					{
						find.setVisibility(View.VISIBLE);
					}
					else
					{
						
						find.setVisibility(View.INVISIBLE);
						find.setText(null);
					}
				}
				public int getDrawable() {
					return R.drawable.search;
				}
			};
			
			actionBar.addAction(serchaction);

			ActionBar.Action fa = new ActionBar.Action() {
				public void performAction(View view) {
					// Anchors the popup to the tapped action-bar view.
					quickAction.show(view);
					
					
				}
				public int getDrawable() {
					return R.drawable.fa;
				}
			};
			
			actionBar.addAction(fa);

		   // The home action starts whatever Intent home_icon.home returns.
		   actionBar.setHomeAction(new ActionBar.IntentAction(this, home_icon.home(saqi.this), R.drawable.home));
		   actionBar.setDisplayHomeAsUpEnabled(true);
		   
		   
		   
		   
		   find.addTextChangedListener(new TextWatcher(){

				@Override
				public void afterTextChanged(Editable s) {
					
					
				}

				@Override
				public void beforeTextChanged(CharSequence s, int start,
						int count, int after) {
					
					
				}

				@Override
				public void onTextChanged(CharSequence s, int start, int before,
						int count) {
					// An empty query restores the plain text, which drops any earlier highlights.
					if(find.getText().length()>0)
					{
					String ett=find.getText().toString();
					String tvt=data.toString();
					// ofe starts at the first match, so the loop is skipped entirely when there is
					// none.
					int ofe = tvt.indexOf(ett, 0);
					Spannable WordtoSpan = new SpannableString(data.toString());
					// Each search restarts one past the last match start, so overlapping matches
					// are found: "aa" in "aaa" highlights 0-2 and 1-3. For "ab" in "abab" the
					// matches are at 0 and 2, then indexOf from 3 returns -1 and the loop breaks.
					for (int ofs = 0; ofs < tvt.length() && ofe != -1; ofs = ofe + 1) 
					{
					   ofe = tvt.indexOf(ett, ofs); 
					   if (ofe == -1) 
					      break; 
					   else {
					      /* set color background */
					      WordtoSpan.setSpan(new BackgroundColorSpan(0x4B65EC00), ofe, ofe + ett.length(),
					            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
					}}
					// BufferType.SPANNABLE keeps the spans when the text is set; each keystroke
					// replaces the previous highlighted copy.
					fal_view.setText(WordtoSpan, TextView.BufferType.SPANNABLE);
					} else fal_view.setText(data);
				}
			   });
		
	 }
	    /**
	     * Set in onCreate and read later by the listeners.
	     */
	    TextView fal_view;
		Typeface face;
		 EditText find;

}
