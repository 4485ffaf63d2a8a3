/*
 * Shows the interpretation text that belongs to the poem numbered by show_fal.number, loaded from
 * a raw resource named tabir plus that number. It reuses the show_fal layout, hides and shrinks
 * its bottom button, and applies the same night-mode and fullscreen preferences. A quick-action
 * popup offers sharing, the favorites list and settings, and a search box highlights every match
 * in the text. The number is kept in the instance state bundle, so a rotation loads the same
 * interpretation.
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

import com.markupartist.android.widget.ActionBar;

public class show_fal_tabir extends Activity   {
	public String font1="f.TTF";
	public String font2="font2.ttf";
	private static final int share = 1;
	private static final int setting = 2;
	private static final int far_show = 4;
	public static int number;
	TextView fal_view;
	EditText find;
	Typeface face;
	int select;
	SharedPreferences chack_;
	String chack_String;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {

	
		super.onCreate(savedInstanceState);
		// Restoring writes straight into show_fal.number, the shared value this screen reads.
		if (savedInstanceState != null)
			show_fal.number = savedInstanceState.getInt("number");
		
		setContentView(R.layout.show_fal);
		
		// The layout is shared with show_fal; here its button is made invisible and given a height
		// of 1 pixel, because INVISIBLE alone would still keep its full space.
		Button btn1=(Button)findViewById(R.id.button);
        btn1.setVisibility(View.INVISIBLE);
        btn1.getLayoutParams().height = 1;
      
     
        
        
		fal_view=(TextView)findViewById(R.id.fal_txt);
		fal_view.setTextSize(20);
		chack_= getSharedPreferences("shab", MODE_PRIVATE);
		chack_String = chack_.getString("shab", "0");
		select = Integer.valueOf(chack_String);
		// A stored "1" keeps the screen on and dims it to 0.01 brightness; a non-numeric value
		// makes Integer.valueOf throw.
		if(select==1){
			  WindowManager.LayoutParams   params = getWindow().getAttributes();  
		        params.flags =WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON;  
		        params.screenBrightness = 0.01F;  
		        getWindow().setAttributes(params);};
		        
		        
		        
		// The fullscreen preference is read once here, with default "0", so with no stored value
		// the status bar is forced to show.
		chack_= getSharedPreferences("full", MODE_PRIVATE);
		chack_String = chack_.getString("full", "0");
		select = Integer.valueOf(chack_String);
		if(select==1){
			getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,  
			        WindowManager.LayoutParams.FLAG_FULLSCREEN);}else{
			  getWindow().setFlags( WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN
						,  WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);	
			     
			}
  		find=(EditText) findViewById(R.id.find);
	   
	  
  
		ActionItem shareItem 	= new ActionItem(share, "اشتراک گزاری", getResources().getDrawable(R.drawable.ic_share));
		ActionItem far_showItem 	= new ActionItem(far_show, "نمایش لیست علاقه مندی ها", getResources().getDrawable(R.drawable.ic_eye_on));
		ActionItem settingItem 	= new ActionItem(setting, "تنضیمات", getResources().getDrawable(R.drawable.ic_settings));
		
		settingItem.setSticky(true);
		shareItem.setSticky(true);	
		
		//use setSticky(true) to disable QuickAction dialog being dismissed after an item is clicked
		

				
		//create QuickAction
		final QuickAction quickAction 	= new QuickAction(this, LinearLayout.VERTICAL);
		//add action items into QuickAction
		quickAction.addActionItem(shareItem);
		quickAction.addActionItem(far_showItem);
		quickAction.addActionItem(settingItem);
		

	
		//Set listener for action item clicked
		quickAction.setOnActionItemClickListener(new QuickAction.OnActionItemClickListener() {			
			@Override
			public void onItemClick(QuickAction source, int pos, int actionId) {				
				
				
				//here we can filter which action item was clicked with pos or actionId parameter
				if (actionId == share) {
					// Share reads the tabir file again by the same number and puts a fixed heading
					// before it, then hands it to a chooser.
					int actual = getResources().getIdentifier("raw/tabir"+show_fal.number,null,"com.mirolia.fal");	
					String ghazal= input_text.readTextFile(show_fal_tabir.this,
					actual);
					String shareBody = "\u062a\u0639\u0628\u06cc\u0631 \u0641\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0627\u0644 :"+"\n\n"
							+ghazal
							+ "";
							Intent sharingIntent = new Intent(android.content.Intent.ACTION_SEND);
							sharingIntent.setType("text/plain");
							sharingIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, "Subject Here");
							sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT, shareBody);
							startActivity(Intent.createChooser(sharingIntent, ""));
                 }
                // Setting and favorites only start their activities, leaving this one beneath
                // them.
                if (actionId == setting) {
					Intent settings = new Intent(getApplicationContext(),
							setting.class);
					startActivity(settings);        
		           
				}
				

				if(actionId == far_show) {
					Intent favorite= new Intent(getApplicationContext(),
							favorite_activity.class);
					startActivity(favorite);   
					}
				
		}
		});
		//set listener for on dismiss event
		quickAction.setOnDismissListener(new QuickAction.OnDismissListener() {			
			@Override
			public void onDismiss() {
				
				
			}
		});
		



		 // Unlike show_fal, the font is loaded from the root of assets, not from assets/font/.
		 face = Typeface.createFromAsset(getAssets(),  font1);
		// getIdentifier returns 0 when raw/tabir<number> does not exist, so every poem number
		// needs a matching tabir resource.
		int actual = getResources().getIdentifier("raw/tabir"+show_fal.number,null,"com.mirolia.fal");
		fal_view=(TextView)findViewById(R.id.fal_txt);
		fal_view.setTypeface(face);
		final String ghazal= input_text.readTextFile(this,
				actual);
		
		// The "size" preference, stored as a string, overrides the size 20 set above.
		chack_= getSharedPreferences("size", 20);
		chack_String = chack_.getString("size", "20");
		select = Integer.valueOf(chack_String);
		fal_view.setTextSize(select);
		
		fal_view.setText(ghazal);
		
		fal_view.setMovementMethod(new ScrollingMovementMethod());
		final ActionBar actionBar = (ActionBar) findViewById(R.id.actionbar);
		actionBar.setTitle("\u062a\u0639\u0628\u06cc\u0631 \u0641\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0627\u0644");

		

		// Toggles the search box between VISIBLE and INVISIBLE, so it keeps its space in the
		// layout either way.
		final ActionBar.Action serchaction = new ActionBar.Action() {
			public void performAction(View view) {
				if(find.getVisibility()==View.INVISIBLE){
					find.setVisibility(View.VISIBLE);
				}else{
				find.setVisibility(View.INVISIBLE);
				// Clearing the text when hiding fires onTextChanged with an empty query, which shows
				// the text without highlights.
				find.setText(null);}
			}

			public int getDrawable() {

				return R.drawable.search;

			}

		};

		actionBar.addAction(serchaction);
		// Opens the quick-action popup anchored to the tapped button.
		final ActionBar.Action fa = new ActionBar.Action() {
			public void performAction(View view) {
				quickAction.show(view);

			}

			public int getDrawable() {

				return R.drawable.fa;

			}

		};

		actionBar.addAction(fa);
	
		
		
	
		actionBar.setHomeAction(new ActionBar.IntentAction(this, home_icon.home(this), R.drawable.home));
		actionBar.setDisplayHomeAsUpEnabled(true);

		find.addTextChangedListener(new TextWatcher()
		{
		    public void afterTextChanged(Editable s) { }
		    
		    public void beforeTextChanged(CharSequence s, int start, int count, int after) { }
		    
		    // Rebuilds the highlights from the unmodified text on every change, so old spans are
		    // dropped; an empty query shows the text plain.
		    public void onTextChanged(CharSequence s, int start, int before, int count)
		    {
		    	if((find.getText().length()) > 0){
		    	String ett=find.getText().toString();
		    	int ofe;
		    	String tvt = ghazal.toString();
		    	ofe = tvt.indexOf(ett, 0);




		    	Spannable WordtoSpan = new SpannableString(ghazal.toString());



		    	// Each search resumes one past the last match, so overlapping matches are all
		    	// marked, for example "aa" in "aaa" marks 0 to 2 and 1 to 3; a match at the very
		    	// end, such as "a" in "ba", leaves ofs equal to the length and ends the loop.
		    	for(int ofs = 0; ofs < tvt.length() && ofe != -1; ofs = ofe + 1) {



		     	   ofe = tvt.indexOf(ett, ofs);


		     	   if(ofe == -1)

		     		        break;

		         	   else

		     	       {

		     		   	WordtoSpan.setSpan(new BackgroundColorSpan(0x4B65EC00), ofe, ett.length() + ofe, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		     		   
		     	       }  





		    	   }
		    	// BufferType.SPANNABLE keeps the background spans when the text is set.
		    	fal_view.setText(WordtoSpan, TextView.BufferType.SPANNABLE);
		    	} else fal_view.setText(ghazal);
		  }
		});
		
		        
	}

	/**
	 * Stores show_fal.number so the restore in onCreate reloads the same interpretation.
	 */
	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putInt("number", show_fal.number);
	}
}
