/*
 * Displays the poem text loaded from a raw resource whose number comes from the static
 * qaside_list.piece, which the list screen sets before starting this activity and which
 * onSaveInstanceState stores so a recreated activity reloads the same poem. Before loading,
 * onCreate applies stored preferences: a "shab" value of 1 dims the window and keeps it on, "full"
 * picks fullscreen or not, and "size" sets the text size. A quick-action popup shares the poem,
 * records it through DatabaseHelper, or opens the favourites and settings screens. A search field,
 * toggled from the action bar, highlights each match of its text on every keystroke.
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
 * Shows one poem, chosen by the static qaside_list.piece, from raw resource "qaside" + piece. The poem
 * text is searchable and highlighted in place.
 */
public class qaside extends Activity {
    public String font1 = "IranNastaliq.ttf";
    public String font2 = "font2.ttf";
    TextView fal_view;
    SharedPreferences chack_;
    String chack_String;
    int select;
    public static int number;
    Typeface face;
    EditText find;
    private static final int share = 1;
    private static final int setting = 2;
    private static final int far = 3;
    private static final int far_show = 4;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Static fields do not survive a process restart, so both statics are restored from the
        // bundle; getInt returns 0 when the key is absent.
        if (savedInstanceState != null)
            qaside_list.piece = qaside_list.database_list = savedInstanceState.getInt("piece");
        setContentView(R.layout.show_fal);
        Button btn1 = (Button) findViewById(R.id.button);
        btn1.setVisibility(View.INVISIBLE);
        // Making the button invisible still reserves its space in the layout; a height of 1
        // shrinks that reserved space to a single pixel.
        btn1.getLayoutParams().height = 1;

        fal_view = (TextView) findViewById(R.id.fal_txt);
        // This size is later replaced by the stored "size" preference.
        fal_view.setTextSize(20);

        chack_ = getSharedPreferences("shab", MODE_PRIVATE);
        // Preferences hold these numbers as strings; Integer.valueOf throws NumberFormatException
        // if a stored value is not an integer.
        chack_String = chack_.getString("shab", "0");
        select = Integer.valueOf(chack_String);
        // With "shab" equal to 1 the window stays on and its brightness drops to 0.01 of full.
        if (select == 1) {
            WindowManager.LayoutParams params2 = getWindow().getAttributes();
            params2.flags = WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON;
            params2.screenBrightness = 0.01F;
            getWindow().setAttributes(params2);
        }
        chack_ = getSharedPreferences("full", MODE_PRIVATE);
        chack_String = chack_.getString("full", "0");
        select = Integer.valueOf(chack_String);
        // With no stored value this first read defaults to "0", which selects the not-fullscreen
        // branch.
        if (select == 1)
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
        else
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
        chack_ = getSharedPreferences("shab", MODE_PRIVATE);
        chack_String = chack_.getString("shab", "0");
        select = Integer.valueOf(chack_String);
        if (select == 1) {
            WindowManager.LayoutParams params2 = getWindow().getAttributes();
            params2.flags = WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON;
            params2.screenBrightness = 0.01F;
            getWindow().setAttributes(params2);
        }
        chack_ = getSharedPreferences("full", MODE_PRIVATE);
        // This second read defaults to "1", so when no "full" value was ever stored the window
        // ends up fullscreen; being later, these setFlags calls decide the final state.
        chack_String = chack_.getString("full", "1");
        select = Integer.valueOf(chack_String);
        if (select == 1)
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
        else
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);

        find = (EditText) findViewById(R.id.find);

        // Each item carries one of the private ids share, far, far_show or setting, and
        // onItemClick compares actionId against those same constants, so the ids must stay
        // distinct.
        ActionItem shareItem = new ActionItem(share, "اشتراک گزاری", getResources().getDrawable(R.drawable.ic_share));
        ActionItem farItem = new ActionItem(far, "افزودن در لیست علاقه مندی ها", getResources().getDrawable(R.drawable.ic_star_on));
        ActionItem far_showItem = new ActionItem(far_show, "نمایش لیست علاقه مندی ها", getResources().getDrawable(R.drawable.ic_eye_on));
        ActionItem settingItem = new ActionItem(setting, "تنضیمات", getResources().getDrawable(R.drawable.ic_settings));

        final QuickAction quickAction = new QuickAction(this, LinearLayout.VERTICAL);

        quickAction.addActionItem(shareItem);
        quickAction.addActionItem(farItem);
        quickAction.addActionItem(far_showItem);
        quickAction.addActionItem(settingItem);


        quickAction.setOnActionItemClickListener(new QuickAction.OnActionItemClickListener() {
            @Override
            public void onItemClick(QuickAction source, int pos, int actionId) {

                if (actionId == share) {
                    // getIdentifier builds the resource name from piece. For example, piece = 2 looks up
                    // "raw/qaside2". It returns 0 when no such resource exists.
                    int resId = getResources().getIdentifier("raw/qaside" + qaside_list.piece, null, "com.mirolia.fal");
                    // Re-reads the same raw file as the displayed text, so the shared body is
                    // plain text with no search highlights.
                    final String data = input_text.readTextFile(qaside.this, resId);

                    // The body is a fixed header followed by the full poem text.
                    String shareBody = "\u0641\u0627\u0644 \u062d\u0640\u0640\u0640\u0640\u0640\u0640\u0627\u0641\u0638 :\n" + "قصاید  :\n\n" + data;
                    Intent sharingIntent = new Intent(android.content.Intent.ACTION_SEND);
                    sharingIntent.setType("text/plain");
                    sharingIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, "Subject Here");
                    sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT, shareBody);
                    // createChooser lets the user pick any app that accepts ACTION_SEND with the
                    // text/plain type.
                    startActivity(Intent.createChooser(sharingIntent, ""));
                }
                if (actionId == far) {
                    DatabaseHelper dbh = new DatabaseHelper(getApplicationContext());
                    if (qaside_list.database_list == qaside_list.database_list) {
                        // The first argument is the raw-resource name of the open poem, for
                        // example database_list = 3 gives "qaside3", and the second is a label
                        // holding the same number in brackets.
                        dbh.AddRowtable("qaside" + qaside_list.database_list, "قصیده شماره [" + qaside_list.database_list + "]");
                        Toast.makeText(getApplicationContext(), "قصیده شماره [" + qaside_list.database_list + "]" +  " در لیست علاقه مندی های ذخیره شد ", Toast.LENGTH_LONG).show();
                    }
                }
                if (actionId == far_show) {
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

        // Loads the typeface from the asset path font/IranNastaliq.ttf; createFromAsset throws if
        // that asset cannot be loaded.
        face = Typeface.createFromAsset(getAssets(), "font/" + font1);
        // Same lookup as in the share action; a result of 0 means no raw file exists for this
        // piece.
        int resId = getResources().getIdentifier("raw/qaside" + qaside_list.piece, null, "com.mirolia.fal");
        fal_view = (TextView) findViewById(R.id.fal_txt);
        chack_ = getSharedPreferences("size", 20);
        // The stored size is a string with default "20", parsed to an int and applied in scaled
        // pixels.
        chack_String = chack_.getString("size", "20");
        select = Integer.valueOf(chack_String);
        fal_view.setTextSize(select);

        fal_view.setTypeface(face);
        // Declared final so the share and search listeners can capture it; it stays the
        // unhighlighted text that each search rebuilds from.
        final String data = input_text.readTextFile(this, resId);
        fal_view.setText(data);
        // ScrollingMovementMethod lets the TextView scroll its own content without a surrounding
        // ScrollView.
        fal_view.setMovementMethod(new ScrollingMovementMethod());

        ActionBar actionBar = (ActionBar) findViewById(R.id.actionbar);
        actionBar.setTitle("\u0642\u0635\u0627\u06cc\u0640\u0640\u0640\u062f");

        ActionBar.Action serchaction = new ActionBar.Action() {

            @Override
            public void performAction(View view) {

                // THIS WILL HANDLE THE ACTION :)
                if (find.getVisibility() == View.INVISIBLE) {
                    find.setVisibility(View.VISIBLE);
                }else{
                    find.setVisibility(View.INVISIBLE);
                    find.setText(null);
                }
            }

            @Override
            public int getDrawable() {

                // THIS IS THE ACTION ICON
                return R.drawable.search;
            }
        };
        actionBar.addAction(serchaction);

        // FOR QUICK ACTION
        ActionBar.Action fa = new ActionBar.Action() {

            @Override
            public void performAction(View view) {

                // THIS WILL HANDLE THE ACTION :)
                quickAction.show(view);
            }

            @Override
            public int getDrawable() {

                // THIS IS THE ACTION ICON
                return R.drawable.fa;
            }
        };
        actionBar.addAction(fa);
        // home_icon.home supplies the intent that the home icon starts.
        actionBar.setHomeAction(new ActionBar.IntentAction(this, home_icon.home(this), R.drawable.home));
        actionBar.setDisplayHomeAsUpEnabled(true);
        find.addTextChangedListener(new TextWatcher() {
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
                // An empty query shows the plain text with no spans.
                if (find.getText().length() > 0) {
                    String ett = find.getText().toString();
                    String tvt = data.toString();
                    // Seeds ofe so the loop condition passes on the first test; it is recomputed
                    // at the top of each pass.
                    int ofe = tvt.indexOf(ett, 0);

                    // Each keystroke starts from a fresh copy of the plain text, so highlights
                    // from the previous query are dropped.
                    Spannable WordtoSpan = new SpannableString(data.toString());
                    // Each pass searches from ofs and resumes one past the last match start, so
                    // overlapping matches are all found: text "aaa" with query "aa" marks 0 to 2,
                    // then from 1 finds 1 to 3, then from 2 finds nothing and stops. For "abcab"
                    // with "ab" the spans are 0 to 2 and 3 to 5.
                    for (int ofs = 0; ofs < tvt.length() && ofe != -1; ofs = ofe + 1) {
                        ofe = tvt.indexOf(ett, ofs);
                        if (ofe == -1)
                            break;
                        else {
                            // set color here
                            WordtoSpan.setSpan(new BackgroundColorSpan(0x4B65EC00), ofe, ofe + ett.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        }
                    }
                    // BufferType.SPANNABLE keeps the spans when the TextView stores the text.
                    fal_view.setText(WordtoSpan, TextView.BufferType.SPANNABLE);
                } else fal_view.setText(data);
            }
        });


    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saving piece here is what lets onCreate restore it when the activity is recreated.
        outState.putInt("piece", qaside_list.piece);
    }
}
