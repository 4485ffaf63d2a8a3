/*
 * Displays the text of one numbered piece, read from a raw resource whose name is built from the
 * static qete_list.piece, which the list screen sets before starting this activity. onCreate
 * applies the display preferences stored under "shab", "full" and "size", then loads the text once
 * into data. It wires an action bar with a search toggle and a popup menu. Typing in the search
 * box re-highlights every occurrence in data, and the menu shares the text, saves a favorites row
 * through DatabaseHelper, or opens the favorites or settings screen. The piece number is saved in
 * onSaveInstanceState and written back into both statics at the start of onCreate, so a recreated
 * activity reloads the same text.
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
 * Shows one piece, chosen in qete_list through the static qete_list.piece, with text search, sharing
 * and a favorites menu.
 */
public class qete extends  Activity{
	
	
	/**
	 * Action ids given to each ActionItem and compared with actionId in the menu listener; they
	 * must stay distinct so that each click reaches exactly one branch.
	 */
	private static final int setting = 2  ;
	private static final int share = 1 ;
	private static final int far = 3 ;
	private static final int far_show = 4 ;

	
	/**
	 * Asset file name, loaded from the font folder of the assets to render the text.
	 */
	public String font1 = "IranNastaliq.ttf";
	public String font2 = "font2.ttf";
	TextView fal_view;
	Typeface face;

	public static int number;
	EditText find;
	
	/**
	 * Reused for three preference files in turn, and select is overwritten by each read, so each
	 * block must act on its value before the next read.
	 */
	SharedPreferences chack_;
	String chack_String;
	int select;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);
		// Restores both statics from the bundle; without this a recreated process would leave them
		// at their default 0 and build the name raw/qete0.
		if (savedInstanceState != null)
			qete_list.piece = qete_list.database_list = savedInstanceState.getInt("piece");
		setContentView(R.layout.show_fal);

		Button btn1 = (Button) findViewById(R.id.button);
		btn1.setVisibility(View.INVISIBLE);

		// Besides hiding the button, this shrinks it to 1 pixel high so it takes almost no room in
		// the layout.
		btn1.getLayoutParams().height = 1;

		fal_view = (TextView) findViewById(R.id.fal_txt);
		// Fullscreen is set unconditionally here, but the "full" preference block below overrides
		// it with FLAG_FORCE_NOT_FULLSCREEN unless the stored value is 1.
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);

		fal_view.setTextSize(20);
		
		//شب روشن
		chack_ = getSharedPreferences("shab", MODE_PRIVATE);

		chack_String = chack_.getString("shab", "0");
		// The default "0" means off when the key is missing; Integer.valueOf throws
		// NumberFormatException if the stored string is not a number.
		select = Integer.valueOf(chack_String);

		if (select == 1) {
			
			WindowManager.LayoutParams params2 = getWindow().getAttributes();
		    // Assigning flags replaces the whole set rather than adding to it, so only
		    // keep-screen-on remains until the fullscreen flags are set again just below.
		    params2.flags = WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON;
		    // screenBrightness runs from 0 to 1, so this dims the window nearly to black in night
		    // mode.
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
			
		}else {
			getWindow().setFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN,
					WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
		}
		
		
	
		
		find = (EditText) findViewById(R.id.find);
		
		//action  mune
		final QuickAction quickAction = new QuickAction(this, LinearLayout.VERTICAL);

		ActionItem shareItem = new ActionItem(share, "اشتراک گزاری",
				getResources().getDrawable(R.drawable.ic_share));

		ActionItem farItem = new ActionItem(far, "افزودن در لیست علاقه مندی ها",
				getResources().getDrawable(R.drawable.ic_star_on));
		
		ActionItem far_showItem = new ActionItem(far_show, "نمایش لیست علاقه مندی ها",
				getResources().getDrawable(R.drawable.ic_eye_on));
		
		ActionItem settingItem = new ActionItem(setting, "تنضیمات",
				getResources().getDrawable(R.drawable.ic_settings));
		
		

		// add action items into QuickAction
		quickAction.addActionItem(shareItem);
		quickAction.addActionItem(farItem);
		quickAction.addActionItem(far_showItem);
		quickAction.addActionItem(settingItem);

		
		
		// Set listener for action item clicked
		quickAction.setOnActionItemClickListener(new QuickAction.OnActionItemClickListener() {
			@Override
			public void onItemClick(QuickAction source, int pos,int actionId) {

				

				// The text is read again here because data is declared later in onCreate and is
				// not in scope inside this listener.
				if (actionId == share) {

					//qete
					int resourceId = getResources().getIdentifier("raw/qete"+qete_list.piece, null, "com.mirolia.fal");
					 
					// The resource name comes from the list position, e.g. piece = 5 gives raw/qete5.
					// getIdentifier returns 0 when no such resource exists.
					String s = input_text.readTextFile(qete.this, resourceId);
					
					
					// Prepends a fixed heading and a blank line to the piece text before sharing.
					String para = "فال حــــــافظ :\nقطعی"+"ـــات  :\n\n"+s;
					
					Intent sharingIntent = new Intent(android.content.Intent.ACTION_SEND);
			        sharingIntent.setType("text/plain");

			        String shareBody = para;

			        sharingIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, "Subject Here");
			        sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT, shareBody);

			        // The chooser lets the user pick the receiving app; its title is empty.
			        startActivity(Intent.createChooser(sharingIntent, ""));
			        
				}
				if(actionId == far){
					
					
					DatabaseHelper dbh = new DatabaseHelper(getApplicationContext());
						
					if(qete_list.database_list == qete_list.database_list){
						
						// Stores the name qete<number> with a label holding the same number; for
						// example, database_list = 7 gives qete7 and a label containing [7].
						dbh.AddRowtable("qete"+qete_list.database_list,"قطعــه شماره ["+qete_list.database_list+"]");
						
						
			            Toast.makeText(getApplicationContext(), "قطعــه شماره ["+qete_list.database_list+"] در لیست علاقه مندی های ذخیره شد ", Toast.LENGTH_LONG).show();
						
					}
					
					
					
				}
				if(actionId == far_show){
					
					
					Intent favorite = new Intent(getApplicationContext(),favorite_activity.class);
					startActivity(favorite);
					
				}
				if(actionId == setting){
					
					
					Intent settings = new Intent(getApplicationContext(),setting.class);
					startActivity(settings);
					
				}

			}
		});

		// set listnener for on dismiss event
		quickAction.setOnDismissListener(new QuickAction.OnDismissListener() {
			@Override
			public void onDismiss() {

			}
		});
		//for list
		int resourceId = getResources().getIdentifier("raw/qete"+qete_list.piece, null, "com.mirolia.fal");
		
		//set font
		face = Typeface.createFromAsset(getAssets(), "font/"+font1);
		
		fal_view = (TextView) findViewById(R.id.fal_txt);
		fal_view.setTypeface(face);
		
		final String data = input_text.readTextFile(this, resourceId);
		
		//set size font
		chack_ = getSharedPreferences("size", 20);
		chack_String = chack_.getString("size", "20");
		select = Integer.valueOf(chack_String);
		
		fal_view.setTextSize(select);
		
		fal_view.setText(data);
		// ScrollingMovementMethod lets the TextView scroll long text by itself.
		fal_view.setMovementMethod(new ScrollingMovementMethod());

		
		
		
		//java_action_bar
		ActionBar actionBar = (ActionBar) findViewById(R.id.actionbar);
		actionBar.setTitle("قطعیـــات");

		
		ActionBar.Action serchaction = new ActionBar.Action() {

            @Override
            public void performAction(View view) {
            	
            	if (find.getVisibility() ==  View.INVISIBLE) { 
            		find.setVisibility(View.VISIBLE); 
            	} else {
            		find.setVisibility(View.INVISIBLE); 
            		// Clearing the box fires onTextChanged with empty text, which restores the
            		// plain unhighlighted data.
            		find.setText(null);
            	}
            	
            }

            @Override
            public int getDrawable() {
                return R.drawable.search;
            }
        };
        
        actionBar.addAction(serchaction);
        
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
        
        
		// The home button starts whatever Intent home_icon.home builds for this context.
		actionBar.setHomeAction(new ActionBar.IntentAction(this, home_icon.home(this), R.drawable.home));
		actionBar.setDisplayHomeAsUpEnabled(true);
      
        
        find.addTextChangedListener(new TextWatcher() {
            
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            	
            	// An empty query restores the plain text; otherwise a fresh SpannableString is
            	// built from data on every change so that highlights from earlier queries do not
            	// remain.
            	if (find.getText().length() > 0) {
            	
            	String ett = find.getText().toString();
                String tvt = data.toString();
                // This first search only seeds ofe so that the loop starts; the loop searches
                // again from ofs.
                int ofe = tvt.indexOf(ett, 0);
                
                
                Spannable WordtoSpan = new SpannableString(data.toString());
                // The next search starts one character after the previous match's start, so
                // overlapping matches count: searching "aa" in "aaa" marks offsets 0 and 1, then
                // indexOf from 2 returns -1 and the loop ends.
                for (int ofs = 0; ofs < tvt.length() && ofe != -1; ofs = ofe + 1)
                {    
                   ofe = tvt.indexOf(ett, ofs);
                   if (ofe == -1)
                        break;
                   else 
                   {      
                        // SPAN_EXCLUSIVE_EXCLUSIVE covers exactly the range from ofe to ofe plus
                        // the query length.
                        WordtoSpan.setSpan(new BackgroundColorSpan(0x4B65EC00), ofe, ofe
                                + ett.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                   }
                   
                }
                // BufferType.SPANNABLE makes the TextView keep the background spans.
                fal_view.setText(WordtoSpan, TextView.BufferType.SPANNABLE);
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
        
  
	    
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// Saves the current piece so that onCreate can restore both statics after recreation.
		outState.putInt("piece", qete_list.piece);
	}
	
	
}
