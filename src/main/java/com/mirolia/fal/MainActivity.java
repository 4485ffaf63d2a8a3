/*
 * Builds the app's home screen: an action bar, a two-column section menu, a right-hand sliding
 * menu holding a one-column list of other store apps, and text buttons for exit and rating.
 * onCreate wires everything in order. It draws four distinct random indices into appAdapter's
 * static fields, reads two preference files for dimming and full screen, and sets click handlers.
 * Section taps start other activities and hand them the tapped position through static fields on
 * qazal_list and fal. Every section tap also posts a store notification through nazarNotification.
 * The flag menuShownNext is shared by the back key and menu position 7 to decide between opening
 * and toggling the sliding menu.
 */
package com.mirolia.fal;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.TextView;

import com.actionbarsherlock.view.MenuItem;
import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu;
import com.markupartist.android.widget.ActionBar;

import java.util.Random;

/**
 * Activity with no layout state of its own beyond the fields below; everything is rebuilt in
 * onCreate.
 */
public class MainActivity extends Activity {

	private MenuItem setting;

	private static final int settingID = 1;

	private MenuItem about;

	private static final int aboutID = 2;

	/**
	 * Static flag set to 1 when the user confirms the fortune dialog, visible to any class that
	 * reads MainActivity.fal.
	 */
	public static int fal;

	SlidingMenu menu;

	public String fonts = "IranNastaliq.ttf";

	public int number;

	SharedPreferences chack_;

	String[] items = { "\u0641\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0627\u0644", "غزلیات (همراه با معانی) ",
			"مثنوی (الا ای آهوی وحشی …)", "ساقی نامه (مثنوی)", "قطعات",
			"رباعیات", "قصاید", "برنامه های دیگر :" };

	String chack_String;

	String url;

	ArrayAdapter<String> dataAdapter = null;

	/**
	 * True means the next back press or menu tap calls showMenu; false means it calls toggle,
	 * after which the flag flips back.
	 */
	Boolean menuShownNext = true;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.home);

		ActionBar actionBar = (ActionBar) findViewById(R.id.actionbar);
		actionBar.setTitle("\u062f\u06cc\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0648\u0627\u0646 \u062d\u0627\u0641\u0638");

		// Info icon in the action bar; its tap shows the about text through messageAlert with the
		// rate button.
		ActionBar.Action aboutAction = new ActionBar.Action() {
			@Override
			public void performAction(View view) {
				messageAlert("دیوان حافظ \n\nبرنامه نویس : علی رضایی" +
					   "\n نسخه ی 3.6.0",
						true);

			}
			@Override
			public int getDrawable() {
				return android.R.drawable.ic_dialog_info;
			}
		};

		actionBar.addAction(aboutAction);

		// Settings and home actions are IntentActions, so the action bar starts those screens
		// itself without code here.
		ActionBar.Action otherAction = new ActionBar.IntentAction(this,
				new Intent(this, setting.class), R.drawable.settings);
		actionBar.addAction(otherAction);
		actionBar.setHomeAction(new ActionBar.IntentAction(this, home_icon
				.createIntent(this), R.drawable.favorite));
		actionBar.setDisplayHomeAsUpEnabled(true);

		// Keeps the display awake for the whole life of this window.
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

		// Draws four indices in 0..12 for the four rows of the apps list; each loop re-rolls until
		// the new value differs from every earlier pick, so the rows never repeat an app.
		int a = randInt(0, 12);
		int b = randInt(0, 12);
		if (a == b) {
			for (; b == a; b = randInt(0, 12)) {
			}
		}
		int c = randInt(0, 12);
		if (c == b || c == a) {
			for (; c == b || c == a; c = randInt(0, 9)) {
			}
		}
		int d = randInt(0, 12);
		if (d == b || d == a || d == c) {
			for (; d == b || d == a || d == c; d = randInt(0, 9)) {
			}
		}

		// Published as statics before the adapter is built, so appAdapter can read them when it
		// creates its rows.
		appAdapter.one = a;
		appAdapter.two = b;
		appAdapter.three = c;
		appAdapter.four = d;

		// Right-side sliding menu that can be dragged from anywhere on screen; it wraps the
		// content view, so it must be attached after setContentView.
		menu = new SlidingMenu(this);

		menu.setMode(SlidingMenu.RIGHT);

		menu.setTouchModeAbove(SlidingMenu.TOUCHMODE_FULLSCREEN);
		menu.setShadowWidthRes(R.dimen.shadow_width);
		menu.setShadowDrawable(R.drawable.shadow);
		menu.setBehindOffsetRes(R.dimen.slidingmenu_offset);
		menu.setFadeDegree(0.5f);

		menu.attachToActivity(this, SlidingMenu.SLIDING_CONTENT);

		menu.setMenu(R.layout.mee);

		TextView textView = (TextView) findViewById(R.id.textView1);
		textView.setText("رازهای مخفی !");
		// Press feedback: grey while the finger is down, black on release.
		textView.setOnTouchListener(new View.OnTouchListener() {

			public boolean onTouch(View v, MotionEvent event) {
				if (event.getAction() == MotionEvent.ACTION_DOWN) {

					textView.setTextColor(Color.parseColor("#B0B0B0"));

				} else if (event.getAction() == MotionEvent.ACTION_UP) {
					textView.setTextColor(Color.parseColor("#000000"));
				}
				// Returning false leaves the event unconsumed, so the click listener below still
				// fires.
				return false;
			}
		});

		textView.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {

				String url = "bazaar://details?id=" + "com.hid.raz";
				Intent i = new Intent(Intent.ACTION_VIEW);
				i.setData(Uri.parse(url));
				startActivity(i);
				// Closes the sliding menu after handing off to the store page.
				menu.toggle();
			}
		});

		// Copied into locals so the list click handler uses the picks made at this point in
		// onCreate.
		int one = appAdapter.one;
		int two = appAdapter.two;
		int three = appAdapter.three;
		int four = appAdapter.four;

		GridView appsGrid = (GridView) findViewById(R.id.listView1);

		appsGrid.setNumColumns(1);
		appsGrid.setAdapter(new appAdapter(getApplicationContext()));
		appsGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			public void onItemClick(AdapterView<?> arg0, View arg1, int arg2,
					long arg3) {

				// Maps a tapped row to its random index and that index to a fixed store details
				// URI; for example, if a was 3, tapping row 0 takes the case 3 branch and opens
				// that package's page.
				if (arg2 == 0) {

					switch (one) {

					case 0:
						url = "bazaar://details?id=" + "com.persian.fontsara";
						break;

					case 1:
						url = "bazaar://details?id=" + "com.iran.TV";
						break;

					case 2:
						url = "bazaar://details?id=" + "com.Default.Wallpapers";
						break;

					case 3:
						url = "bazaar://details?id=" + "com.devstudio.chaqi";
						break;

					case 4:
						url = "bazaar://details?id=" + "com.parsi.note";
						break;

					case 5:
						url = "bazaar://details?id=" + "com.mirolia.fal";
						break;

					case 6:
						url = "bazaar://details?id=" + "com.android.developer";
						break;

					case 7:
						url = "bazaar://details?id=" + "com.charbi.soz_pey";
						break;

					case 8:
						url = "bazaar://details?id="
								+ "com.game.haqiqat_shojaat";
						break;

					case 9:
						url = "bazaar://details?id=" + "com.persi.santoor";
						break;
					case 10:
						url = "bazaar://details?id="
								+ "com.motarjem.hoshmand";
						break;

					case 11:
						url = "bazaar://details?id=" + "com.devstudio.DOA";
						break;

					case 12:
						url = "bazaar://details?id=" + "com.devstudio.tarinha";
						break;

					}
				}
				if (arg2 == 1) {
					switch (two) {

					case 0:
						url = "bazaar://details?id=" + "com.persian.fontsara";
						break;

					case 1:
						url = "bazaar://details?id=" + "com.iran.TV";
						break;

					case 2:
						url = "bazaar://details?id=" + "com.Default.Wallpapers";
						break;

					case 3:
						url = "bazaar://details?id=" + "com.devstudio.chaqi";
						break;

					case 4:
						url = "bazaar://details?id=" + "com.parsi.note";
						break;

					case 5:
						url = "bazaar://details?id=" + "com.mirolia.fal";
						break;

					case 6:
						url = "bazaar://details?id=" + "com.android.developer";
						break;

					case 7:
						url = "bazaar://details?id=" + "com.charbi.soz_pey";
						break;

					case 8:
						url = "bazaar://details?id=" + "com.game.haqiqat_shojaat";
						break;

					case 9:
						url = "bazaar://details?id=" + "com.persi.santoor";
						break;
					case 10:
						url = "bazaar://details?id="
								+ "com.motarjem.hoshmand";
						break;

					case 11:
						url = "bazaar://details?id=" + "com.devstudio.DOA";
						break;

					case 12:
						url = "bazaar://details?id=" + "com.devstudio.tarinha";
						break;
					}
				}
				if (arg2 == 2) {

					switch (three) {

					case 0:
						url = "bazaar://details?id=" + "com.persian.fontsara";
						break;

					case 1:
						url = "bazaar://details?id=" + "com.iran.TV";
						break;

					case 2:
						url = "bazaar://details?id=" + "com.Default.Wallpapers";
						break;

					case 3:
						url = "bazaar://details?id=" + "com.devstudio.chaqi";
						break;

					case 4:
						url = "bazaar://details?id=" + "com.parsi.note";
						break;

					case 5:
						url = "bazaar://details?id=" + "com.mirolia.fal";
						break;

					case 6:
						url = "bazaar://details?id=" + "com.android.developer";
						break;

					case 7:
						url = "bazaar://details?id=" + "com.charbi.soz_pey";
						break;

					case 8:
						url = "bazaar://details?id="
								+ "com.game.haqiqat_shojaat";
						break;

					case 9:
						url = "bazaar://details?id=" + "com.persi.santoor";
						break;
					case 10:
						url = "bazaar://details?id="
								+ "com.motarjem.hoshmand";
						break;

					case 11:
						url = "bazaar://details?id=" + "com.devstudio.DOA";
						break;

					case 12:
						url = "bazaar://details?id=" + "com.devstudio.tarinha";
						break;
					}

				}
				if (arg2 == 3) {

					switch (four) {

					case 0:
						url = "bazaar://details?id=" + "com.persian.fontsara";
						break;

					case 1:
						url = "bazaar://details?id=" + "com.iran.TV";
						break;

					case 2:
						url = "bazaar://details?id=" + "com.Default.Wallpapers";
						break;

					case 3:
						url = "bazaar://details?id=" + "com.devstudio.chaqi";
						break;

					case 4:
						url = "bazaar://details?id=" + "com.parsi.note";
						break;

					case 5:
						url = "bazaar://details?id=" + "com.mirolia.fal";
						break;

					case 6:
						url = "bazaar://details?id=" + "com.android.developer";
						break;

					case 7:
						url = "bazaar://details?id=" + "com.charbi.soz_pey";
						break;

					case 8:
						url = "bazaar://details?id="
								+ "com.game.haqiqat_shojaat";
						break;

					case 9:
						url = "bazaar://details?id=" + "com.persi.santoor";
						break;
					case 10:
						url = "bazaar://details?id="
								+ "com.motarjem.hoshmand";
						break;

					case 11:
						url = "bazaar://details?id=" + "com.devstudio.DOA";
						break;

					case 12:
						url = "bazaar://details?id=" + "com.devstudio.tarinha";
						break;
					}

				}
				// One viewer intent serves all four rows; url is a field holding whatever the last
				// matching branch assigned.
				Intent i = new Intent(Intent.ACTION_VIEW);
				i.setData(Uri.parse(url));
				startActivity(i);

			}
		});

		// ----dokme kharej ---------

		final TextView texEXIT = (TextView) findViewById(R.id.TextView01);
		texEXIT.setOnTouchListener(new View.OnTouchListener() {

			public boolean onTouch(View v, MotionEvent event) {

				if (event.getAction() == MotionEvent.ACTION_DOWN) {
					texEXIT.setTextColor(Color.parseColor("#B0B0B0"));
				} else if (event.getAction() == MotionEvent.ACTION_UP) {
					texEXIT.setTextColor(Color.parseColor("#000000"));
				}
				return false;
			}
		});

		texEXIT.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				// Shows the exit and rating dialog, then closes the sliding menu behind it.
				Alert();
				menu.toggle();
			}
		});

		// ----dokme appCOMENT ---------

		final TextView texCOMMENT = (TextView) findViewById(R.id.textView4);
		texCOMMENT.setOnTouchListener(new View.OnTouchListener() {

			public boolean onTouch(View v, MotionEvent event) {

				if (event.getAction() == MotionEvent.ACTION_DOWN) {
					texCOMMENT.setTextColor(Color.parseColor("#B0B0B0"));
				} else if (event.getAction() == MotionEvent.ACTION_UP) {
					texCOMMENT.setTextColor(Color.parseColor("#000000"));
				}
				return false;
			}
		});

		texCOMMENT.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				// Opens the store page of this app's own package with the edit action, used here
				// for rating.
				Intent i = new Intent(Intent.ACTION_EDIT);
				i.setData(Uri.parse("bazaar://details?id="
						+ getApplicationContext().getPackageName()));
				startActivity(i);
			}
		});

		// A stored value of "1" in the shab preference turns on dimming; the default "0" leaves
		// brightness alone, and a non-numeric value would make Integer.valueOf throw.
		chack_ = MainActivity.this.getSharedPreferences("shab",
				Context.MODE_PRIVATE);
		chack_String = chack_.getString("shab", "0");
		select = Integer.valueOf(chack_String);

		if (select == 1) {
			WindowManager.LayoutParams params = getWindow().getAttributes();
			// This assignment replaces all window flags with keep-screen-on alone before
			// brightness is forced to 1% of maximum.
			params.flags = WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON;
			params.screenBrightness = 0.01f;
			getWindow().setAttributes(params);
		}

		// --------full_screen----------------------------------------------------------------

		chack_ = MainActivity.this.getSharedPreferences("full",
				Context.MODE_PRIVATE);
		// Full screen defaults to on, because a missing key reads as "1"; any other number forces
		// the status bar to show.
		chack_String = chack_.getString("full", "1");
		select = Integer.valueOf(chack_String);
		// These flags are set after the dimming attributes, so they are added on top of them and
		// not lost.
		if (select == 1) {
			getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
					WindowManager.LayoutParams.FLAG_FULLSCREEN);

		} else {
			{

				getWindow().setFlags(
						WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN,
						WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
			}

		}

		// Main section menu; each position in the switch below matches one label in MenuAdapter.
		GridView gridView = (GridView) findViewById(R.id.list_mirolia);
		gridView.setNumColumns(2);
		gridView.setAdapter(new MenuAdapter(getApplicationContext()));
		gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView arg0, View arg1, int arg2,
					long arg3) {

				switch (arg2) {

				// Fortune entry: asks for confirmation first and only starts the fortune screen
				// from the second button.
				case 0:

					AlertDialog ad = new AlertDialog.Builder(MainActivity.this)
							.create();
					ad.setTitle("\u0641\u0640\u0640\u0640\u0640\u0640\u0640\u0627\u0644 !");
					ad.setMessage("\u0628\u0631\u0627\u06cc \u06af\u0631\u0641\u062a\u0646 \u0641\u0627\u0644 \u0627\u0628\u062a\u062f\u0627 \u0646\u06cc\u062a \u06a9\u0631\u062f\u0647 \u0648 \u0633\u067e\u0633 \u0627\u0642\u062f\u0627\u0645 \u0628\u0647 \u06af\u0631\u0641\u062a\u0646 \u0641\u0640\u0640\u0640\u0627\u0644 \u06a9\u0646\u06cc\u062f !");
					ad.setButton("\u0641\u0639\u0644\u0627 \u0646\u0640\u0640\u0647 !",
							new DialogInterface.OnClickListener() {

								// An empty listener is enough, because AlertDialog closes itself
								// when any of its buttons is pressed.
								@Override
								public void onClick(DialogInterface arg0,
										int arg1) {

								}
							});

					ad.setButton2("آره.نیت کردم ! ! !",
							new DialogInterface.OnClickListener() {

								@Override
								public void onClick(DialogInterface arg0,
										int arg1) {

									// These statics are set before the delay, so show_fal sees
									// fromList 0 and fal 1 when it starts.
									qazal_list.fromList = 0;
									fal = 1; // true
									final ProgressDialog pdialog = new ProgressDialog(
											MainActivity.this);
									pdialog.setMessage("\u062f\u0631 \u062d\u0627\u0644 \u0641\u0640\u0640\u0640\u0627\u0644 \u06af\u06cc\u0631\u06cc\n \u0644\u0637\u0641\u0627 \u0635\u0628\u0631 \u06a9\u0646\u06cc\u062f ...");
									pdialog.setIndeterminate(false);
									// A non-cancelable dialog stops back presses and outside taps
									// while the delay runs.
									pdialog.setCancelable(false);
									pdialog.show();

									final Handler mHandler = new Handler();
									// Handler only calls run() on the main thread after 5000 ms;
									// the Thread object is never started, so starting the activity
									// and dismissing the dialog are safe there.
									mHandler.postDelayed(new Thread() {
										public void run() {

											pdialog.dismiss();
											Intent intent = new Intent(
													getApplicationContext(),
													show_fal.class);
											startActivity(intent);

											pdialog.dismiss();
										}
									}, 5 * 1000);

								}
							});

					ad.show();

					break;

				// Positions 1, 4, 5 and 6 all open qazal_list; it tells them apart through
				// folderchange, which is set after the switch.
				case 1:

					Intent intent = new Intent(getApplicationContext(),
							qazal_list.class);
					startActivity(intent);

					break;

				case 2:

					Intent masnaviIntent = new Intent(getApplicationContext(),
							masnavi.class);
					startActivity(masnaviIntent);

					break;

				case 3:

					Intent saqiIntent = new Intent(getApplicationContext(),
							saqi.class);
					startActivity(saqiIntent);

					break;

				case 4:

					Intent qeteListIntent = new Intent(getApplicationContext(),
							qazal_list.class);
					startActivity(qeteListIntent);

					break;

				case 5:

					Intent robaListIntent = new Intent(getApplicationContext(),
							qazal_list.class);
					startActivity(robaListIntent);

					break;

				case 6:

					Intent qasideListIntent = new Intent(getApplicationContext(),
							qazal_list.class);
					startActivity(qasideListIntent);

					break;

				case 7:
					// Shares the open-or-toggle logic and the menuShownNext flag with the back
					// key.
					if (menuShownNext) {
						menu.showMenu();

						menuShownNext = false;
					} else {

						menu.toggle();

						menuShownNext = true;
					}
					break;
				}

				// This runs for every position, including the fortune dialog and the menu toggle,
				// so MenuAdapter.labels must have an entry for each of positions 0 to 7.
				// startActivity only queues the launch, so these static fields are already set
				// when the started screen is created, even though they are assigned after the
				// call.
				qazal_list.titr = MenuAdapter.labels[arg2];
				qazal_list.folderchange = arg2;

				// notification-------
				nazarNotification();

			}
		});

	}

	/**
	 * Returns a value from min to max inclusive; for randInt(0, 12), nextInt(13) yields 0..12 and
	 * adding 0 leaves it there. It needs max >= min, or nextInt gets a bound of zero or less and
	 * throws.
	 */
	public static int randInt(int min, int max) {

		Random rand = new Random();

		int randomNum = rand.nextInt((max - min) + 1) + min;

		return randomNum;
	}

	/**
	 * Holds the last preference value parsed in onCreate; it is reused for both the dimming and
	 * the full screen checks.
	 */
	int select;

	/**
	 * Exit dialog: the first button finishes this activity, and the second opens this app's store
	 * page for rating without closing.
	 */
	protected void Alert() {

		AlertDialog ad = new AlertDialog.Builder(MainActivity.this).create();
		ad.setTitle(" توجه !");
		ad.setMessage("با عرض سلام و خسته نباشید!\n"
				+ "دوستان برای ساخت این نرم افزار ماه ها زحمت کشیده ایم!\n"
				+ "لطفا برای حمایت از ما به برنامه 5 ستاره دهید!!!");

		ad.setButton("خارج میشم !", new DialogInterface.OnClickListener() {

			public void onClick(DialogInterface dialog, int which) {

				MainActivity.this.finish();
			}
		});

		ad.setButton2("امتیاز میدم !", new DialogInterface.OnClickListener() {

			public void onClick(DialogInterface dialog, int which) {

				// getApplication().getPackageName() gives the same package as the comment button
				// uses, so both lead to one store page.
				String url = "bazaar://details?id="
						+ MainActivity.this.getApplication().getPackageName();
				Intent i = new Intent(Intent.ACTION_EDIT);
				i.setData(Uri.parse(url));
				startActivity(i);
			}
		});

		ad.show();

	}

	/**
	 * Generic notice dialog with a close button and the same rating button as Alert; only string
	 * changes its content.
	 */
	protected void messageAlert(String string, Boolean simple) {

		AlertDialog ad = new AlertDialog.Builder(MainActivity.this).create();
		ad.setTitle(" توجه !");
		ad.setMessage(string);

		ad.setButton("ببند !", new DialogInterface.OnClickListener() {

			public void onClick(DialogInterface dialog, int which) {

				// Closes the dialog through the captured AlertDialog instead of the callback's own
				// argument; both refer to the same window.
				ad.dismiss();
			}
		});

		ad.setButton2("امتیاز میدم !", new DialogInterface.OnClickListener() {

			public void onClick(DialogInterface dialog, int which) {

				String url = "bazaar://details?id="
						+ MainActivity.this.getApplication().getPackageName();
				Intent i = new Intent(Intent.ACTION_EDIT);
				i.setData(Uri.parse(url));
				startActivity(i);
			}
		});

		ad.show();

	}

	// Back key toggles the sliding menu instead of leaving the activity
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		// Stays true for the back key, so the key is consumed and the activity is not finished by
		// it.
		boolean handled = true;

		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if (menuShownNext) {
				menu.showMenu();

				menuShownNext = false;
			} else {

				menu.toggle();

				menuShownNext = true;
			}

		} else {

			// Any other key keeps the platform's default handling and result.
			handled = super.onKeyDown(keyCode, event);
		}

		return handled;
	}

	// ------------notification----------------

	private void nazarNotification() {

		String ns = Context.NOTIFICATION_SERVICE;
		// Builds and posts a store notification; it is called after every section tap, including
		// position 0 and the menu toggle.
		NotificationManager notificationManager = (NotificationManager) getSystemService(ns);

		int icon = R.drawable.tv_ico;
		CharSequence text = "رادیو و تلویزیون زنده";
		CharSequence contentText = "✔برترین برنامه تلویزیونی کافه بازار با سرورهای پرقدرت";
		long when = System.currentTimeMillis();

		String url = "bazaar://details?id=" + "com.iran.TV";
		Intent i = new Intent(Intent.ACTION_VIEW);
		i.setData(Uri.parse(url));

		// Tapping the notification opens the store page through this PendingIntent; request code 0
		// and no flags mean one shared intent slot.
		PendingIntent contentIntent = PendingIntent
				.getActivity(this, 0, i, 0);

		// Uses the icon, ticker text and current time; the LED blinks red, 300 ms on and 300 ms
		// off.
		Notification notification = new Notification(icon, text, when);
		notification.ledARGB = Color.RED;
		notification.ledOffMS = 300;
		notification.ledOnMS = 300;
		// Default lights are added to any defaults already set, and FLAG_SHOW_LIGHTS is needed so
		// the LED fields above take effect.
		notification.defaults = notification.defaults | Notification.DEFAULT_LIGHTS;
		notification.flags = notification.flags | Notification.FLAG_SHOW_LIGHTS;

		notification.setLatestEventInfo(this, text, contentText, contentIntent);

		// A fixed id of 1 makes each new post replace the earlier notification, so taps never
		// stack more than one.
		final int SIMPLE_NOTFICATION_ID = 1;
		notificationManager.notify(SIMPLE_NOTFICATION_ID, notification);
	}
}
