/*
 * Displays the text of the raw resource named masnavi in a scrollable TextView with an asset font,
 * and applies the "shab", "full" and "size" preferences. The resource is looked up by name and
 * read in onCreate into the final local data, which the search watcher captures and rescans on
 * every change. The quick-action menu shares the text, adds a masnavi row to the favorites
 * database, or opens favorite_activity or setting. The home action returns to MainActivity.
 * Nothing is saved to the instance state, because each onCreate reads the resource again.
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

public class masnavi extends Activity {
	 /**
	  * Created anew each time the far item is chosen, not in onCreate.
	  */
	 DatabaseHelper dbh;
	Typeface face;
	 private static final int share = 1;
	 private static final int setting = 2;
	 private static final int far = 3;
   private static final int far_show = 4;  
   TextView fal_view;
   SharedPreferences chack_;
   String chack_String;
   int select;

   EditText find;

   public String font1 = "IranNastaliq.ttf";
  public String font2 = "font2.ttf";
	public static int number;
	@Override
	    protected void onCreate(Bundle savedInstanceState) {
	        super.onCreate(savedInstanceState);
		        setContentView(R.layout.show_fal);
		        // The button is hidden and shrunk to 1 pixel height so it takes almost no space in
		        // the shared show_fal layout.
		        final Button btn1=(Button)findViewById(R.id.button); btn1.setVisibility(Button.INVISIBLE);
		        btn1.getLayoutParams().height = 1;
		        // This size of 20 is replaced later in onCreate by the "size" preference.
		        fal_view = (TextView)findViewById(R.id.fal_txt);fal_view.setTextSize(20);
		        //RESTORE FULL SCREEN AND SHABNEME
		        chack_=getSharedPreferences("shab", MODE_PRIVATE);
	  		        chack_String = chack_.getString("shab", "0");
	  		        // Integer.valueOf needs a numeric stored string and throws
	  		        // NumberFormatException otherwise; the same holds for the "full" and "size"
	  		        // reads.
	  		        select=Integer.valueOf(chack_String);
	  		       if(select==1){
	  		    	 WindowManager.LayoutParams params = this.getWindow().getAttributes();
	  		    	  // Assigning flags replaces every window flag with keep-screen-on alone, and
	  		    	  // brightness 0.01 sits near the bottom of the 0 to 1 range.
	  		    	  params.flags = WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON;
	  		    	  params.screenBrightness = 0.01F ;
	  		    	  this.getWindow().setAttributes(params);
	  		      }
	  		     chack_=getSharedPreferences("full", MODE_PRIVATE);
	  		        // The default here is "0", so without a stored value the screen is forced
	  		        // non-fullscreen, unlike favorite_show's default of "1".
	  		        chack_String = chack_.getString("full", "0");
	  		        select=Integer.valueOf(chack_String);
	  		        if(select==1){
	  		           getWindow().setFlags( WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
	  		       }else{
	  		    	 getWindow().setFlags( WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN, WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
	  		      }
	    find=(EditText)findViewById(R.id.find);
        /// Create ActionItems
	    ActionItem shareItem = new ActionItem(share, "اشتراک گزاری", getResources().getDrawable(R.drawable.ic_share));
	    ActionItem farItem = new ActionItem(far, "افزودن در لیست علاقه مندی ها", getResources().getDrawable(R.drawable.ic_star_on));
	    ActionItem far_showItem = new ActionItem(far_show, "نمایش لیست علاقه مندی ها", getResources().getDrawable(R.drawable.ic_eye_on));
	    ActionItem settingItem = new ActionItem(setting, "تنضیمات", getResources().getDrawable(R.drawable.ic_settings));
	    
	    // Create QuickAction; the second argument sets the layout orientation
	    final QuickAction quickAction =  new QuickAction(this, LinearLayout.VERTICAL);
	    
	    quickAction.addActionItem(shareItem);
	    quickAction.addActionItem(farItem);
	    quickAction.addActionItem(far_showItem);
	    quickAction.addActionItem(settingItem);
	    
	     quickAction.setOnActionItemClickListener(new QuickAction.OnActionItemClickListener() {			
			@Override
			public void onItemClick(QuickAction source, int pos, int actionId) {
				
				// This branch reads the resource again because data is declared later in onCreate
				// and is out of scope inside this listener.
				if (actionId == share) {
					 // The raw resource is looked up by name in package "com.mirolia.fal".
					 // getIdentifier returns 0 if no such resource exists.
					 int resID = getResources().getIdentifier("raw/masnavi", null, "com.mirolia.fal");
					   String data = input_text.readTextFile(masnavi.this, resID);
					 final String shareBody = "\u0641\u0627\u0644 \u062d\u0640\u0640\u0640\u0640\u0640\u0640\u0627\u0641\u0638 :\n"+"مثنوی :\n\n"+data;
				    Intent sharingIntent = new Intent(android.content.Intent.ACTION_SEND);
				    sharingIntent.setType("text/plain");
				    sharingIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, "Subject Here");
				    sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT, shareBody);
				    startActivity(Intent.createChooser(sharingIntent, ""));
				    }
				if (actionId == far) {
					  dbh = new DatabaseHelper(getApplicationContext());   
			    	 	// The return value of AddRowtable is not used, so the toast appears right
			    	 	// after the call whatever the call did.
			    	 	dbh.AddRowtable("masnavi","مثنوی");
			    	 Toast.makeText(getApplicationContext(), "مثنوی  در لیست علاقه مندی های ذخیره شد ",Toast.LENGTH_LONG).show();
					}
				if (actionId == far_show) {
					  // favorite_activity and setting are both started from the application
					  // context.
					  Intent intent = new Intent(getApplicationContext(), favorite_activity.class);
					    startActivity(intent);
					}
				if (actionId == setting) {
					  Intent intent = new Intent(getApplicationContext(), setting.class);
					    startActivity(intent);
					}
			}
		});
	    
	    quickAction.setOnDismissListener(new QuickAction.OnDismissListener() {			
			@Override
			public void onDismiss() {
			}
		});
       
        face = Typeface.createFromAsset(getAssets(), "font/"+font1);
        
        // Same lookup as in the share branch; the resulting id is handed to readTextFile below.
        int resID = getResources().getIdentifier("raw/masnavi", null, "com.mirolia.fal");
        
        fal_view = (TextView)findViewById(R.id.fal_txt);
        chack_=getSharedPreferences("size", 20);              
	  	chack_String = chack_.getString("size", "20");
	  	select=Integer.valueOf(chack_String);
	  	fal_view.setTextSize(select);
        fal_view.setTypeface(face);
        // Declared final so the anonymous TextWatcher can capture it for searching.
        final String data = input_text.readTextFile(this, resID);
      	fal_view.setText(data);
		fal_view.setMovementMethod(new ScrollingMovementMethod());
	 
   ActionBar actionBar = (ActionBar) findViewById(R.id.actionbar);
   	   actionBar.setTitle("\u0645\u062b\u0640\u0640\u0640\u0640\u0646\u0648\u06cc");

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

// home_icon.home targets MainActivity with FLAG_ACTIVITY_CLEAR_TOP, so an existing MainActivity in
// the task keeps its place and the activities above it, this one included, are finished.
ActionBar.IntentAction home_one = new ActionBar.IntentAction(this, 
            home_icon.home(this), R.drawable.home);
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
			            String tvt=data.toString();
			            int ofe=tvt.indexOf(ett, 0);
			            Spannable WordtoSpan = new SpannableString(data.toString());
			            // Each pass restarts one character after the previous match start. For
			            // data "abab" and query "ab", ofs 0 finds 0 (span 0 to 2), ofs 1 finds 2
			            // (span 2 to 4), and ofs 3 finds -1 and breaks. Matching is
			            // case-sensitive.
			            for(int ofs=0;ofs < tvt.length() && ofe != -1;ofs=ofe + 1){
			      	      ofe=tvt.indexOf(ett, ofs);
			               if(ofe == -1){
			                  break;
			               }else{
			            	 //set color
			            	   WordtoSpan.setSpan(new BackgroundColorSpan(0x4b65ec00), ofe, (ofe + ett.length()), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			               }
			            }
			            // A fresh SpannableString is built from data on every change, so the
			            // highlights from the previous query disappear.
			            fal_view.setText(WordtoSpan, TextView.BufferType.SPANNABLE );
			      } else fal_view.setText(data);
			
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
	}
