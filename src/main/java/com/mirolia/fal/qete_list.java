/*
 * Lists 34 fixed opening lines and opens the qete activity for the tapped one. The click handler
 * writes the 1-based row position into the static fields piece and database_list, which qete reads
 * instead of an Intent extra, so both must be set before startActivity. onCreate also applies the
 * night and fullscreen preferences from SharedPreferences and adds action-bar entries for contact,
 * settings and home.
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
import java.util.Arrays;

public class qete_list extends Activity {
	
	
	public int number;
	private ArrayAdapter<String> listAdapter;
	private ListView mainListView;
	/**
	 * A 1-based piece number used to build the raw resource name qete<piece>.
	 */
	public static int piece;
	
	public String fonts = "IranNastaliq.ttf";
	
	/**
	 * Holds the same value as piece and is used to name the favorites row.
	 */
	public static int database_list;
	/**
	 * Reused for both preference files, and select is overwritten by each read, so each block acts
	 * on its value before the next.
	 */
	SharedPreferences chack_;
	String chack_String;
	int select;
	

	
	/**
	 * Index i holds the title for piece i+1, which qete loads from raw resource qete<i+1>; for
	 * example, index 0 maps to qete1.
	 */
	String[] item_qete = new String[] { "چرا بایدت دیگری محتسب",
			"چه سود چون دل دانا و چشم بینا نیست",
			"که در این مزرعه جز دانهٔ خیرات نکشت",
			"امام سنت و شیخ جماعت","متنفر شده از بنده گریزان میرفت",
			" دید آن چنان کز او عمل الخیر لایفوت",
			"به پنج شخص عجب ملک فارس بود آباد",
			"ساحت کون ومکان عرصهٔ میدان تو باد",
			"دشمن دل سیاه تو غرقه به خون چو لاله باد","بر قبهٔ طارم زبرجد","به خلوتی که در او اجنبی صبا باشد",
			"این حکایتها که از فرهاد و شیرین کرده‌اند","از بهر خاکبوس نمودی فلک سجود",
			"زانکه از وی کس وفاداری ندید","بشنوید ای ساکنان کوی رندی بشنوید",
			"پس از پنجاه و نه سال از حیاتش","آیتی در وفا و در بخشش","هر کاو بخورد یک جو بر سیخ زند سی مرغ",
			"که زدی کلک زبان آورش از شرع نطق",
			"هست تاریخ وفات شه مشکین کاکل",
			"بادت اندر شهریاری برقرار و بر دوام","صاحب صاحبقران خواجه قوام الدین حسن",
			"چه دید اندر خم این طاق رنگین", "گهی انگشت بر دندان گهی سر بر سر زانو" ,"وی مبرا ذات میمون اخترت از زرق و ریو",
			"آرزو می‌بخشد و اسرار می‌دارد نگاه"," حضرت احدی لا اله الا الله","به سال هفتصد و شصت از جهان بشد ناگاه",
			"که ای نتیجهٔ کلکت سواد بینایی", "بر آب نقطهٔ شرمش مدار بایستی","در دل چرا نکشتی از دست چون بهشتی"
			,"ای جلال تو به انواع هنر ارزانی","تا تن خاکی من عین بقا گردانی","خیز اگر بر عزم تسخیر جهان ره می‌کنی" };

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.fa_list);
		
		// Keep-screen-on is always added; in night mode the assignment below replaces the whole
		// flag set with only this flag.
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);	
		
		//شب روشن
		chack_ = getSharedPreferences("shab", MODE_PRIVATE);

		chack_String = chack_.getString("shab", "0");
		select = Integer.valueOf(chack_String);

		if (select == 1) {
			
			WindowManager.LayoutParams params2 = getWindow().getAttributes();
		    params2.flags = WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON;
		    // screenBrightness runs from 0 to 1, so night mode dims the window nearly to black.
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
		

		 mainListView = (ListView) findViewById( R.id.listq );  

		   // The adapter starts from an empty list, and the titles are appended below.
		   String[] titles = new String[] {};  

		    ArrayList<String> titleList = new ArrayList<String>();  

		   titleList.addAll( Arrays.asList(titles) );

		    listAdapter = new ArrayAdapter<String>(this, R.layout.rrr, titleList);  

		    
		    // The inclusive bound 33 adds all 34 titles; it must match the array length, because a
		    // larger bound throws ArrayIndexOutOfBoundsException and a smaller one drops rows.
		    for (int i = 0; i <= 33; i++) {
		    	listAdapter.add(item_qete[i]);
		    }

		    mainListView.setAdapter( listAdapter );
		    
		    mainListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {  
	              
	            @Override  
	            public void onItemClick(AdapterView<?> arg0, View arg1, int pos, long arg3) {  
	                
	            	 // pos is 0-based, so tapping the first row sets 1 and qete loads raw/qete1.
	            	 database_list = pos+1;
	            	 
	            	 
	            	 piece = pos+1;
	            	 
	            	 // No extras are attached; qete takes the piece from the statics set just
	            	 // above.
	            	 Intent qete = new Intent(getApplicationContext(),qete.class);
	            	 startActivity(qete);
	            	
	            }   

	    });  
		    
	    //java_action_bar
		ActionBar actionBar = (ActionBar) findViewById(R.id.actionbar);
		actionBar.setTitle("قطــ"+"ـعات");

		// Tapping this action starts contactUs; the next one starts setting.
		ActionBar.Action mailAction = new ActionBar.IntentAction(qete_list.this,
				new Intent(qete_list.this,contactUs.class) , R.drawable.mail);
		
	    actionBar.addAction(mailAction);
        
		ActionBar.Action otherAction = new ActionBar.IntentAction(qete_list.this,
				new Intent(qete_list.this,setting.class) , R.drawable.settings);
		
	    actionBar.addAction(otherAction);
        

		actionBar.setHomeAction(new ActionBar.IntentAction(this, home_icon.home(this), R.drawable.home));
		actionBar.setDisplayHomeAsUpEnabled(true);
	 
	

	}
			
	
}
