/*
 * Shows a scrollable list whose contents depend on the static folderchange. The value 1 gives 495
 * numbered ghazal labels. The values 4, 5 and 6 give the first-line titles held in item_qete,
 * item_roba and item_qaside. Before building the list, onCreate reads two preference flags that
 * control night brightness and fullscreen, then fills the action bar. Tapping a row writes its
 * 1-based position into static fields here and in show_fal, then starts show_fal. The caller must
 * set folderchange and titr before launching. Both are saved in the instance state so a recreated
 * activity shows the same list.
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

public class qazal_list extends Activity {

	/**
	 * Static fields are shared with other activities. folderchange is read in onCreate to pick the
	 * list, and fromList and database_list are written when a row is tapped.
	 */
	public static int folderchange,fromList,database_list,ico;
	public static String titr;
	public int number;
	/**
	 * These three fields are reused in turn for the "shab" and "full" preferences, so they hold
	 * the last one read.
	 */
	SharedPreferences chack_;
	int select;
	String chack_String;
	
	public String fonts="IranNastaliq.ttf";
	folderViewAdapter adapter;
	private ArrayAdapter<String> listAdapter;
	private ListView mainListView;
	/**
	 * Holds 42 entries, which matches the loop bound 41 used for folderchange 5.
	 */
	String[] item_roba = { 
		"جز نقش تو در نظر نیامد ما را",
		"بر گیر شراب طرب‌انگیز و بیا",
		"گفتم که لبت، گفت لبم آب حیات",
		"ماهی که قدش به سرو می‌ماند راست",
		"من باکمر تو در میان کردم دست",
		"تو بدری و خورشید تو را بنده شده‌ست",
		"هر روز دلم به زیر باری دگر است",
		"ماهم که رخش روشنی خور بگرفت",
		"امشب ز غمت میان خون خواهم خفت",
		"نی قصهٔ آن شمع چگل بتوان گفت",
		"اول به وفا می وصالم درداد",
		"نی دولت دنیا به ستم می‌ارزد",
		"هر دوست که دم زد ز وفا دشمن شد",
		"چون غنچهٔ گل قرابه‌پرداز شود",
		"با می به کنار جوی می‌باید بود",
		"این گل ز بر همنفسی می‌آید",
		"از چرخ به هر گونه همی‌دار امید",
		"ایام شباب است شراب اولیتر",
		"خوبان جهان صید توان کرد به زر",
		"سیلاب گرفت گرد ویرانهٔ عمر",
		"عشق رخ یار بر من زار مگیر",
		"در سنبلش آویختم از روی نیاز",
		"مردی ز کنندهٔ در خیبر پرس",
		"چشم تو که سحر بابل است استادش",
		"ای دوست دل از جفای دشمن درکش",
		"ماهی که نظیر خود ندارد به جمال",
		"در باغ چو شد باد صبا دایهٔ گل",
		"لب باز مگیر یک زمان از لب جام",
		"در آرزوی بوس و کنارت مردم",
		"عمری ز پی مراد ضایع دارم",
		"من حاصل عمر خود ندارم جز غم",
		"چون باده ز غم چه بایدت جوشیدن",
		"ای شرمزده غنچهٔ مستور از تو",
		"چشمت که فسون و رنگ می‌بازد از او",
		"ای باد حدیث من نهانش می‌گو",
		"ای سایهٔ سنبلت سمن پرورده",
		"گفتی که تو را شوم مدار اندیشه",
		"آن جام طرب شکار بر دستم نه",
		"با شاهد شوخ شنگ و با بربط و نی",
		"قسام بهشت و دوزخ آن عقده گشای",
		"ای کاش که بخت سازگاری کردی",
		"گر همچو من افتادهٔ این دام شوی"
			
	};
	/**
	 * Holds 34 entries, which matches the loop bound 33 used for folderchange 4.
	 */
	String[] item_qete = { 
			"چرا بایدت دیگری محتسب",  
			"چه سود چون دل دانا و چشم بینا نیست",
			"که در این مزرعه جز دانهٔ خیرات نکشت",
			"امام سنت و شیخ جماعت",
			"متنفر شده از بنده گریزان میرفت",
			" دید آن چنان کز او عمل الخیر لایفوت",
			"به پنج شخص عجب ملک فارس بود آباد",
			"ساحت کون ومکان عرصهٔ میدان تو باد",
			"دشمن دل سیاه تو غرقه به خون چو لاله باد",
			"بر قبهٔ طارم زبرجد",
			"به خلوتی که در او اجنبی صبا باشد",
			"این حکایتها که از فرهاد و شیرین کرده‌اند",
			"از بهر خاکبوس نمودی فلک سجود",
			"زانکه از وی کس وفاداری ندید",
			"بشنوید ای ساکنان کوی رندی بشنوید",
			"پس از پنجاه و نه سال از حیاتش",
			"آیتی در وفا و در بخشش",
			"هر کاو بخورد یک جو بر سیخ زند سی مرغ",
			"که زدی کلک زبان آورش از شرع نطق",
			"هست تاریخ وفات شه مشکین کاکل",
			"بادت اندر شهریاری برقرار و بر دوام",
			"صاحب صاحبقران خواجه قوام الدین حسن",
			"چه دید اندر خم این طاق رنگین",
			"گهی انگشت بر دندان گهی سر بر سر زانو",
			"وی مبرا ذات میمون اخترت از زرق و ریو",
			"آرزو می‌بخشد و اسرار می‌دارد نگاه",
			" حضرت احدی لا اله الا الله",
			"به سال هفتصد و شصت از جهان بشد ناگاه",
			"که ای نتیجهٔ کلکت سواد بینایی",
			"بر آب نقطهٔ شرمش مدار بایستی",
			"در دل چرا نکشتی از دست چون بهشتی",
			"ای جلال تو به انواع هنر ارزانی",
			"تا تن خاکی من عین بقا گردانی",
			"خیز اگر بر عزم تسخیر جهان ره می‌کنی"
	} ;
	String[] item_qaside = { 
			"شد عرصه زمین چو بساط ارم جوان",
			"ز دلبری نتوان لاف زد به آسانی",
			"سپیده دم که صبا بوی لطف جان گیرد"
	} ;
	/**
	 * Filled once in onCreate from whichever source folderchange selects, then passed to
	 * folderViewAdapter.
	 */
	ArrayList<WorldPopulation> arraylist =new ArrayList<WorldPopulation>(); 
	
	protected void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);
		// The static fields may have been cleared if the process was recreated, so the saved
		// copies take priority when a bundle exists.
		if (savedInstanceState != null) {
			folderchange = savedInstanceState.getInt("folderchange");
			titr = savedInstanceState.getString("titr");
		}
    	setContentView(R.layout.fa_list);
    	
    	chack_=getSharedPreferences("shab", MODE_PRIVATE);
		chack_String=chack_.getString("shab", "0");
		// The stored value defaults to "0". Integer.valueOf throws NumberFormatException if a
		// non-numeric string was ever saved under this key.
		select= Integer.valueOf(chack_String);
		
		// Night mode: keep the screen on at minimum brightness
		if(select==1){
			WindowManager.LayoutParams layout= getWindow().getAttributes();
			layout.flags= WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON;
			// Window brightness runs from 0 to 1, so 0.01F is close to the minimum.
			layout.screenBrightness=0.01F;
			getWindow().setAttributes(layout);
		}
		
		
		chack_=getSharedPreferences("full", MODE_PRIVATE);
		chack_String=chack_.getString("full", "0");
		select= Integer.valueOf(chack_String);
		// Only the value 1 requests fullscreen. Every other value, including the default 0, forces
		// the status bar to stay visible.
		if(select==1){
			getWindow().setFlags(
					WindowManager.LayoutParams.FLAG_FULLSCREEN,
					WindowManager.LayoutParams.FLAG_FULLSCREEN);
		}else{
			getWindow().setFlags(
	                WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN,
	                WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
		}

		
		ActionBar actionBar = (ActionBar) findViewById(R.id.actionbar);
        // titr may be null if the caller never set it and there is no saved state.
        actionBar.setTitle(titr);
        
        final ActionBar.Action mailAction = new ActionBar.IntentAction(this, new Intent(this, contactUs.class), R.drawable.mail);
        actionBar.addAction(mailAction);
        final ActionBar.Action otherAction = new ActionBar.IntentAction(this, new Intent(this, setting.class), R.drawable.settings);
        actionBar.addAction(otherAction);

        // The home button's intent comes from home_icon.home(this), and the action bar's up
        // indicator is enabled to match.
        actionBar.setHomeAction(new ActionBar.IntentAction(this, home_icon.home(this), R.drawable.home));
		actionBar.setDisplayHomeAsUpEnabled(true);
        
        
    	mainListView = (ListView) findViewById( R.id.listq );
    	// The four checks are independent. A folderchange outside 1, 4, 5 and 6 leaves the list
    	// with no adapter, so it stays empty, though the click listener is still attached.
    	if (folderchange==1){
    	
        // Labels run from 1 to 495 inclusive. For example, i = 3 gives "غزل شماره (3) " with a
        // trailing space.
        for (int i=1;i<=495;i++){
        	WorldPopulation worldpopulation = new WorldPopulation("غزل شماره ("+i+") ");
        	arraylist.add(worldpopulation);
        }  
             adapter = new folderViewAdapter(this,arraylist);
      mainListView.setAdapter(adapter);
	}
	
	if (folderchange==4){
		
	        for (int i=0;i<=33;i++){
	        	WorldPopulation worldpopulation = new WorldPopulation(item_qete[i]);
	        	arraylist.add(worldpopulation);
	        }  
	             adapter = new folderViewAdapter(this,arraylist);
	      mainListView.setAdapter(adapter);
		}
	
	if (folderchange==5){
		
	        for (int i=0;i<=41;i++){
	        	WorldPopulation worldpopulation = new WorldPopulation(item_roba[i]);
	        	arraylist.add(worldpopulation);
	        }  
	             adapter = new folderViewAdapter(this,arraylist);
	      mainListView.setAdapter(adapter);
		}
		
	if (folderchange==6){
		
	        // The bound 2 must track the 3 entries of item_qaside.
	        for (int i=0;i<=2;i++){
	        	WorldPopulation worldpopulation = new WorldPopulation(item_qaside[i]);
	        	arraylist.add(worldpopulation);
	        }  
	             adapter = new folderViewAdapter(this,arraylist);
	      mainListView.setAdapter(adapter);
		}
    	
		mainListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				
	    		// ListView positions start at 0, so the third row (position 2) becomes entry
	    		// number 3.
	    		database_list=position+1;
	    		// This marks that show_fal was opened from this list rather than from another
	    		// path.
	    		fromList=1;
	    		show_fal.number=position+1;
	            	Intent i = new Intent(getApplicationContext(),show_fal.class);
	    			
	    			// The static fields are all written before startActivity, so they are already
	    			// in place when show_fal is created.
	    			startActivity(i);
				
							
				
		}
				
		});
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		// Copies the static selection into the bundle so that onCreate can restore it after the
		// activity is recreated.
		super.onSaveInstanceState(outState);
		outState.putInt("folderchange", folderchange);
		outState.putString("titr", titr);
	}
}
