/*
 * Shows one numbered poem read from a raw text resource, and lets the user search it, share it,
 * save it as a favorite or open the matching interpretation screen. The poem is picked at random
 * unless it comes from the list or from restored state. The poem number is kept in the static
 * field number, which the interpretation screen reads, and it is saved to and restored from the
 * instance state bundle. onCreate first applies window settings from shared preferences, then
 * builds a quick-action popup and the action bar buttons, loads the text, and attaches a watcher
 * that re-highlights every match of the search box text.
 */
package com.mirolia.fal;

import android.app.Activity;
import android.app.AlertDialog;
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

import java.util.Random;

public class show_fal extends Activity   {
	public String font1="IranNastaliq.ttf";
	public String font2="font2.ttf";
	private static final int share = 1;
	private static final int setting = 3;
	private static final int far = 4;
	private static final int far_show = 5;
	/**
	 * Static, so it outlives this instance and is read by show_fal_tabir to load the
	 * interpretation for the same poem; it is also the key used for sharing and for saving
	 * favorites.
	 */
	public static int number;
	TextView fal_view;
	EditText find;
	Button upg;
	Typeface face;
	int select;
	SharedPreferences chack_;
	String chack_String;
	SharedPreferences share_chack;





	@Override
	protected void onCreate(Bundle savedInstanceState) {

	
		super.onCreate(savedInstanceState);
		// On restore the saved number goes to both number and qazal_list.database_list, and the
		// random pick further down is skipped, so a rotation shows the same poem.
		if (savedInstanceState != null)
			number = qazal_list.database_list = savedInstanceState.getInt("number");
		
		setContentView(R.layout.show_fal);
		
		upg=(Button)findViewById(R.id.button);
		fal_view=(TextView)findViewById(R.id.fal_txt);
		fal_view.setTextSize(20);
		chack_= getSharedPreferences("full", MODE_PRIVATE);
		chack_String = chack_.getString("full", "0");
		// Integer.valueOf throws NumberFormatException if the stored value is not a whole number;
		// "1" means fullscreen, and any other number forces the status bar to stay.
		select = Integer.valueOf(chack_String);
		if(select==1){
			getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,  
			        WindowManager.LayoutParams.FLAG_FULLSCREEN);}else{
			  getWindow().setFlags( WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN
						,  WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);	
			     
			}
		
		chack_= getSharedPreferences("shab", MODE_PRIVATE);
		chack_String = chack_.getString("shab", "0");
		select = Integer.valueOf(chack_String);
		// Night mode: a stored "1" keeps the screen on and sets window brightness to 0.01 of full.
		if(select==1){
			  WindowManager.LayoutParams   params = getWindow().getAttributes();  
		        params.flags =WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON;  
		        params.screenBrightness = 0.01F;  
		        getWindow().setAttributes(params);};
		        
		        
		        
		// The fullscreen preference is read a second time with default "1", and this later
		// setFlags call is the one that takes effect, so with no stored value the window ends up
		// fullscreen.
		chack_= getSharedPreferences("full", MODE_PRIVATE);
		chack_String = chack_.getString("full", "1");
		select = Integer.valueOf(chack_String);
		if(select==1){
			getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,  
			        WindowManager.LayoutParams.FLAG_FULLSCREEN);}else{
			  getWindow().setFlags( WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN
						,  WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);	
			     
			}
		
       
        
	
      


  		find=(EditText) findViewById(R.id.find);
	   
	  
  
		ActionItem shareItem 	= new ActionItem(share, "اشتراک گزاری", getResources().getDrawable(R.drawable.ic_share));
		ActionItem farItem 	= new ActionItem(far, "افزودن در لیست علاقه مندی ها", getResources().getDrawable(R.drawable.ic_star_on));
		ActionItem far_showItem 	= new ActionItem(far_show, "نمایش لیست علاقه مندی ها", getResources().getDrawable(R.drawable.ic_eye_on));
		ActionItem settingItem 	= new ActionItem(setting, "تنضیمات", getResources().getDrawable(R.drawable.ic_settings));
		
		
		settingItem.setSticky(true);
		shareItem.setSticky(true);	
		
		
		
		//use setSticky(true) to disable QuickAction dialog being dismissed after an item is clicked
		

				
		//create QuickAction
		final QuickAction quickAction 	= new QuickAction(this, LinearLayout.VERTICAL);
		//add action items into QuickAction
		quickAction.addActionItem(shareItem);
		quickAction.addActionItem(farItem);
		quickAction.addActionItem(far_showItem);
		quickAction.addActionItem(settingItem);
		
		
	
		//Set listener for action item clicked
		quickAction.setOnActionItemClickListener(new QuickAction.OnActionItemClickListener() {			
			@Override
			public void onItemClick(QuickAction source, int pos, int actionId) {				
				
				
				//here we can filter which action item was clicked with pos or actionId parameter
				if (actionId == share) {
					
					// getIdentifier resolves raw/qazal<number> to a resource id at run time and
					// returns 0 if no such resource exists; the file is read again here rather
					// than reusing the text shown on screen.
					int actual = getResources().getIdentifier("raw/qazal"+number,null,"com.mirolia.fal");	
					String ghazal= input_text.readTextFile(show_fal.this,
					actual);
					String shareBody = "\u0641\u0627\u0644 \u062d\u0640\u0640\u0640\u0640\u0640\u0640\u0627\u0641\u0638 :"+"\n\n"
							+ghazal
							+ "";
							// ACTION_SEND wrapped in createChooser lets the user pick any app that
							// accepts plain text.
							Intent sharingIntent = new Intent(android.content.Intent.ACTION_SEND);
							sharingIntent.setType("text/plain");
							sharingIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, "Subject Here");
							sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT, shareBody);
							startActivity(Intent.createChooser(sharingIntent, "")); 
                 }
                 if (actionId == far) {
					// A new helper is created on each click; the row name qazal<n> follows the
					// same pattern as the poem's raw resource name.
					DatabaseHelper dbh=new DatabaseHelper(getApplicationContext());
					if(qazal_list.database_list==qazal_list.database_list){
						// When MainActivity.fal is 1, the row names the displayed number;
						// otherwise it names qazal_list.database_list.
						if(MainActivity.fal==1){
							String name="qazal"+number;
							String text="غزل شماره ["+number+"]";
							dbh.AddRowtable(name, text);
							Toast.makeText(getApplicationContext(),
									"غزل شماره ["+number+"] در لیست علاقه مندی های ذخیره شد ", Toast.LENGTH_LONG).show();
						}else{
							String name="qazal"+qazal_list.database_list;
							String text="غزل شماره ["+qazal_list.database_list+"]";
							dbh.AddRowtable(name, text);
							Toast.makeText(getApplicationContext(),
									"غزل شماره ["+qazal_list.database_list+"] در لیست علاقه مندی های ذخیره شد ", Toast.LENGTH_LONG).show();
						}
						
					}
					
                    }

				 // far_show and setting only start another activity, and this screen stays beneath
				 // it.
				 if (actionId == far_show) {
					Intent favorite = new Intent(getApplicationContext(),
							favorite_activity.class);
					startActivity(favorite);        
		           
				}
				 if(actionId == setting) {
					Intent settings= new Intent(getApplicationContext(),
							setting.class);
					startActivity(settings);   
					}
				
			}
		});
     
		
		//set listener for on dismiss event
		quickAction.setOnDismissListener(new QuickAction.OnDismissListener() {			
			@Override
			public void onDismiss() {
				
				
			}
		});
		
	
		
		
		
	

		 // The font is loaded from assets/font/ using font1; createFromAsset throws if the file
		 // cannot be loaded.
		 face = Typeface.createFromAsset(getAssets(),  "font/"+font1);
        if(qazal_list.fromList==1 || savedInstanceState != null){
			    
		}else{
			    // nextInt(500) gives 0 to 499, so raw/qazal0 through raw/qazal499 must all exist.
			    // When qazal_list.fromList is 1, or the screen is restored, the number already stored is
			    // kept instead.
			    number=new Random().nextInt(500);}
		// The resource is looked up only after number is settled for this screen, whether it was
		// picked at random, passed from the list or restored.
		int actual = getResources().getIdentifier("raw/qazal"+number,null,"com.mirolia.fal");
		fal_view.setTypeface(face);
		final String ghazal= input_text.readTextFile(this,
		actual);
		
		// Text size comes from the "size" preference, stored as a string with default "20", and
		// replaces the 20 set earlier.
		chack_= getSharedPreferences("size", 20);
		chack_String = chack_.getString("size", "20");
		select = Integer.valueOf(chack_String);
		fal_view.setTextSize(select);
		
		fal_view.setText(ghazal);
		full_accont(); 
		fal_view.setMovementMethod(new ScrollingMovementMethod());
		final ActionBar actionBar = (ActionBar) findViewById(R.id.actionbar);
		actionBar.setTitle("فال حافظ");

		

		// The search button toggles the search box between VISIBLE and INVISIBLE.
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
		
		
		

		// The second action bar button opens the quick-action popup anchored to the tapped
		// button's view.
		final ActionBar.Action fa = new ActionBar.Action() {
			public void performAction(View view) {
				quickAction.show(view);

			}

			public int getDrawable() {

				return R.drawable.fa;

			}

		};

		actionBar.addAction(fa);
		
	
	
		// The home action uses the intent built by home_icon.home.
		actionBar.setHomeAction(new ActionBar.IntentAction(this, home_icon.home(this), R.drawable.home));
		actionBar.setDisplayHomeAsUpEnabled(true);

		
		
		
		
     		find.addTextChangedListener(new TextWatcher()
     		{
     		    public void afterTextChanged(Editable s) { }
     		    
     		    public void beforeTextChanged(CharSequence s, int start, int count, int after) { }
     		    
     		    // Every change rebuilds the highlights from the original ghazal, so earlier spans
     		    // never pile up; an empty box restores the plain text.
     		    public void onTextChanged(CharSequence s, int start, int before, int count) {
     		    	if((find.getText().length()) > 0){
     		    	String ett=find.getText().toString();
     		    	int ofe;
     		    	String tvt = ghazal.toString();
     		    	ofe = tvt.indexOf(ett, 0);




     		    	Spannable WordtoSpan = new SpannableString(ghazal.toString());



     		    	// Each search resumes one character after the last match, so overlapping
     		    	// matches are all marked: "aa" in "aaa" highlights 0 to 2 and 1 to 3, and "ab"
     		    	// in "abab" finds 0, then 2, then -1 from offset 3 and stops.
     		    	for(int ofs = 0; ofs < tvt.length() && ofe != -1; ofs = ofe + 1) {



     		     	   ofe = tvt.indexOf(ett, ofs);


     		     	   if(ofe == -1)

     		     		        break;

     		         	   else

     		     	       {

     		     		   	// The end index is exclusive, so the span covers exactly the matched
     		     		   	// characters.
     		     		   	WordtoSpan.setSpan(new BackgroundColorSpan(0x4B65EC00), ofe, ett.length() + ofe, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
     		     		   
     		     	       }  




     		         
     		    	}
     		    	fal_view.setText(WordtoSpan, TextView.BufferType.SPANNABLE);
     		    	} else fal_view.setText(ghazal);
     		    }
     		});
     		
     
      
		 
		}

public void updateUi() {
	
}
/**
 * Prefixes the message with "Error: " and shows it through alert.
 */
void complain(String message) {
	

    alert("Error: " + message);
}
/**
 * The single neutral button has a null listener, so tapping it only dismisses the dialog.
 */
void alert(String message) {
    AlertDialog.Builder bld = new AlertDialog.Builder(this);
    bld.setMessage(message);
    bld.setNeutralButton("خواهش میکنم !", null);
    bld.create().show();
}
/**
 * Sets the bottom button's label, removes its drawables and makes it open show_fal_tabir, which
 * finds the poem through the static number rather than through an intent extra.
 */
public void full_accont(){
	upg.setText("نمایش معنی فال");
	upg.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
		upg.setOnClickListener(new View.OnClickListener() {
			
			public void onClick(View v) {
				Intent maktab = new Intent(
						getApplicationContext(),show_fal_tabir.class);
				startActivity(maktab);}});}

/**
 * Saving number here pairs with the restore at the top of onCreate.
 */
@Override
protected void onSaveInstanceState(Bundle outState) {
	super.onSaveInstanceState(outState);
	outState.putInt("number", number);
}
}
