/*
 * Shows the static text in a scrollable TextView with an asset font. It applies display
 * preferences read from SharedPreferences, and it offers a quick-action menu for sharing or
 * opening the settings screen plus an in-text search that highlights matches. Callers assign the
 * static field text before starting the activity. onCreate reads it back from the saved Bundle
 * when the activity is recreated, and onSaveInstanceState writes it, so both must use the "text"
 * key. The search watcher always scans text rather than the TextView contents, so the highlights
 * are rebuilt from scratch on every change.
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

public class favorite_show extends Activity {

	/**
	 * Typeface loaded in onCreate from the assets path built from font1 and applied to fal_view.
	 */
	Typeface face;
	 private static final int share = 1;
	 private static final int setting = 2;
	 private static final int far = 3;
	  private static final int far_show = 4;
	  TextView fal_view;
	  /**
	   * chack_, chack_String and select are reused by each preference read in onCreate, so after
	   * onCreate they hold only the last read, the "size" preference.
	   */
	  SharedPreferences chack_;
	  String chack_String;
	  int select;

	  EditText find;

	  public String font1 = "IranNastaliq.ttf";
	 public String font2 = "font2.ttf";
	 /**
	  * Static so the starting code can assign it before startActivity; every instance of this
	  * activity shares the one value.
	  */
	 public static String text ;
	public static int number;
	@Override
	    protected void onCreate(Bundle savedInstanceState) {
	        super.onCreate(savedInstanceState);
	        // Restoring from the Bundle keeps the text across recreation, for example after
	        // rotation, without relying on the caller assigning it again.
	        if (savedInstanceState != null)
	        	text = savedInstanceState.getString("text");
		        setContentView(R.layout.show_fal);
		        // The layout's button is hidden and its height set to 1 pixel, because INVISIBLE
		        // alone would still reserve its full height.
		        Button btn1=(Button)findViewById(R.id.button); btn1.setVisibility(Button.INVISIBLE);
		        btn1.getLayoutParams().height = 1;
		        //KEEP SCREEN ON
		        this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		        //RESTORE FULL SCREEN AND SHABNEME
		        chack_=getSharedPreferences("shab", MODE_PRIVATE);
	  		        // Preferences are stored as strings, so Integer.valueOf needs a numeric string
	  		        // here and in the "full" and "size" reads, and throws NumberFormatException
	  		        // otherwise.
	  		        chack_String = chack_.getString("shab", "0");
	  		        select=Integer.valueOf(chack_String);
	  		       if(select==1){
	  		    	 WindowManager.LayoutParams params = this.getWindow().getAttributes();
	  		    	  // Assigning flags replaces every window flag with keep-screen-on alone;
	  		    	  // brightness 0.01 is near the bottom of the 0 to 1 range, so a "shab" value
	  		    	  // of 1 gives a dimmed screen.
	  		    	  params.flags = WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON;
	  		    	  params.screenBrightness = 0.01F ;
	  		    	  this.getWindow().setAttributes(params);
	  		      }
	  		     chack_=getSharedPreferences("full", MODE_PRIVATE);
	  		        // With default "1", the screen is fullscreen unless the preference holds
	  		        // another value; any value other than 1 forces non-fullscreen.
	  		        chack_String = chack_.getString("full", "1");
	  		        select=Integer.valueOf(chack_String);
	  		        if(select==1){
	  		           getWindow().setFlags( WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
	  		       }else{
	  		    	 getWindow().setFlags( WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN, WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
	  		      }	
	  		        
	    find=(EditText)findViewById(R.id.find);
	    
        /// Create ActionItems
	    ActionItem shareItem = new ActionItem(share, "اشتراک گزاری", getResources().getDrawable(R.drawable.ic_share));
	    ActionItem settingItem = new ActionItem(setting, "تنضیمات", getResources().getDrawable(R.drawable.ic_settings));
	    
	    // Create QuickAction; the second argument sets the layout orientation
	    final QuickAction quickAction =  new QuickAction(this, LinearLayout.VERTICAL);
	    
	    quickAction.addActionItem(shareItem);
	    quickAction.addActionItem(settingItem);
	    
	     quickAction.setOnActionItemClickListener(new QuickAction.OnActionItemClickListener() {			
			@Override
			public void onItemClick(QuickAction source, int pos, int actionId) {
				
				// actionId is the id given to each ActionItem, so share (1) and setting (2) pick
				// the branch; pos, the item's index, is not used.
				if (actionId == share) {

				    // The shared text is a fixed heading plus the static text, which must be set
				    // before this activity starts, because the search below calls text.toString().
				    final String shareBody = "\u0641\u0627\u0644 \u062d\u0640\u0640\u0640\u0640\u0640\u0640\u0627\u0641\u0638 :\n\n"+text;
				    Intent sharingIntent = new Intent(android.content.Intent.ACTION_SEND);
				    sharingIntent.setType("text/plain");
				    sharingIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, "Subject Here");
				    sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT, shareBody);
				    startActivity(Intent.createChooser(sharingIntent, ""));
				    }
				if (actionId == setting) {
				    Intent settings = new Intent(getApplicationContext(), setting.class);
				    startActivity(settings);
				    }
			}
		});
	    
	    quickAction.setOnDismissListener(new QuickAction.OnDismissListener() {			
			@Override
			public void onDismiss() {
			}
		});

        // The path is relative to the assets folder, for example "font/IranNastaliq.ttf".
        face = Typeface.createFromAsset(getAssets(), "font/"+font1);
      
        fal_view = (TextView)findViewById(R.id.fal_txt);
        fal_view.setTypeface(face);
		
		//CHECK SIZE
		 chack_=getSharedPreferences("size", MODE_PRIVATE);              
		  	chack_String = chack_.getString("size", "15");
		  	select=Integer.valueOf(chack_String);
		  	// The one-argument setTextSize uses scaled pixels, so the default "15" gives 15sp.
		  	fal_view.setTextSize(select);
		fal_view.setText(text); 
		fal_view.setMovementMethod(new ScrollingMovementMethod());
	 
	    //ACTION BAR
   	 ActionBar actionBar = (ActionBar) findViewById(R.id.actionbar);
   	   actionBar.setTitle("\u0633\u0627\u0642\u06cc \u0646\u0627\u0645\u0640\u0640\u0640\u0640\u0640\u0647");
	 ActionBar.Action serchaction = new ActionBar.Action() {
		@Override
		public void performAction(View view) {
			// Hiding the box also clears it, which fires onTextChanged with an empty query and
			// restores the unhighlighted text.
			if(find.getVisibility()==EditText.INVISIBLE)
			{
				find.setVisibility(EditText.VISIBLE);
			}else{
				find.setVisibility(EditText.INVISIBLE);
				find.setText(null);	
			}
		}
		@Override
		public int getDrawable() {
			return R.drawable.search ;
		}
   };
   actionBar.addAction(serchaction);
   
   ///SHARE WITH QAC
   ActionBar.Action fa = new ActionBar.Action() {
	 
		@Override
		public void performAction(View view) {
		  quickAction.show(view);
		}

		@Override
		public int getDrawable() {	
			return R.drawable.fa;
		}
	};
	
   	actionBar.addAction(fa);
   	
	// home_icon.createIntent targets favorite_activity with FLAG_ACTIVITY_CLEAR_TOP, so if that
	// activity is already in the task, the activities above it, this one included, are finished.
	ActionBar.IntentAction home_one = new ActionBar.IntentAction(this, 
                home_icon.createIntent(this), R.drawable.home);
   	actionBar.setHomeAction(home_one);
   	actionBar.setDisplayHomeAsUpEnabled(true);
   ////END ACTIONBAR

 ////Serch
   	  find.addTextChangedListener(new TextWatcher() {
		
		
		@Override
		public void onTextChanged(CharSequence s, int start, int before,
				int count) {
			      // An empty query shows the text without highlights.
			      if(find.getText().length() > 0){
			            String ett=find.getText().toString();
			            String tvt=text.toString();
			            int ofe=tvt.indexOf(ett, 0);
			            Spannable WordtoSpan = new SpannableString(text.toString());
			            // Each pass searches from ofs and then restarts one character after the
			            // last match start, so overlapping matches are all marked. For text "aaa"
			            // and query "aa", ofs 0 finds 0 (span 0 to 2), ofs 1 finds 1 (span 1 to
			            // 3), and ofs 2 finds -1 and breaks. Matching is case-sensitive because
			            // indexOf compares characters exactly.
			            for(int ofs=0;ofs < tvt.length() && ofe != -1;ofs=ofe + 1){
			      	      ofe=tvt.indexOf(ett, ofs);
			               if(ofe == -1){
			                  break;
			               }else{
			            	 //set color
			            	   WordtoSpan.setSpan(new BackgroundColorSpan(0x4b65ec00), ofe, (ofe + ett.length()), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			               }
			            }
			            // A new SpannableString is built from text on every change, so the
			            // highlights from the previous query disappear; SPANNABLE keeps the new
			            // spans.
			            fal_view.setText(WordtoSpan, TextView.BufferType.SPANNABLE );
			      } else fal_view.setText(text);
			
		}

		
		
		@Override
		public void beforeTextChanged(CharSequence s, int start, int count,
				int after) {
			
		}

		
		@Override
		public void afterTextChanged(Editable s) {

			}    	  
   	}); 
    ////End Serch 
  
    }

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// Pairs with the restore in onCreate; the key must stay "text" in both places.
		outState.putString("text", text);
	}
	}
