/*
 * Adapts a list of WorldPopulation items for a list view, showing each title in one TextView and
 * opening a reading screen on click. The constructor keeps the caller's list as the displayed list
 * and copies it into arraylist. filter rebuilds the displayed list from that copy, so the caller's
 * list object is changed in place. Which screen a click opens, and which static fields receive the
 * 1-based row number, depends on qazal_list.folderchange at click time.
 */
package com.mirolia.fal;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class folderViewAdapter extends BaseAdapter {

	// Declare Variables
    public String font = "f.TTF";   
    Typeface face;

    Context mContext;
    LayoutInflater inflater;
    /**
     * The displayed list is the same object the caller passed, so getCount and getItem follow
     * every filter call.
     */
    private List<WorldPopulation>  worldpopulationlist = null;
    public static int image_addres;
    public static String datatext;
    public static int yyy ;
    
    /**
     * The unfiltered snapshot is taken once in the constructor; items the caller adds to its list
     * later are lost at the next filter call.
     */
    private ArrayList<WorldPopulation> arraylist;

    public folderViewAdapter(Context context, List<WorldPopulation> worldpopulationlist2) {
        mContext = context;
        this.worldpopulationlist = worldpopulationlist2;
        inflater = LayoutInflater.from(mContext);
        this.arraylist = new ArrayList<WorldPopulation>();
        this.arraylist.addAll(worldpopulationlist2);
        
    }

    /**
     * Stored in each row's tag so that a recycled row skips findViewById.
     */
    public class ViewHolder {
        TextView title;
    }

    @Override
    public int getCount() {
        return worldpopulationlist.size();
    }

    @Override
    public WorldPopulation getItem(int position) {
        return worldpopulationlist.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are row positions, so a given id names a different item after filtering.
        return position;
    }
@Override
    public View getView(final int position, View view, ViewGroup parent) {
        final ViewHolder holder;
       // A non-null view is a recycled row whose tag already holds its ViewHolder.
       if (view == null) { 
            holder = new ViewHolder();
            view = inflater.inflate(R.layout.adapter, null);
            // Locate the TextView
            holder.title = (TextView) view.findViewById(R.id.textView1);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();

        }

        // FONT
       	 face = Typeface.createFromAsset(mContext.getAssets(), "f.TTF");
         holder.title.setTypeface(face);

         
         // Truncate long titles to 30 characters
    		try{
    			// substring(0, 30) throws for titles shorter than 30 characters, and the catch
    			// then shows the whole title. A 45-character title shows its first 30 characters
    			// plus "...", a 12-character title shows all 12, and a title of exactly 30
    			// characters also gets "...".
    			String h=worldpopulationlist.get(position).gettitle().substring(0, 30);
    			holder.title.setText(h+"...");
    		}catch(Exception e){
    			holder.title.setText(worldpopulationlist.get(position).gettitle());
    		}

        // Listen for ListView Item Click
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
            	// Values 1, 4, 5 and 6 each choose a target screen, and any other value makes the
            	// click do nothing. Every branch stores position+1, so the first row is 1.
            	if(qazal_list.folderchange==1){
          		// set data to show_fal
          		show_fal.number= qazal_list.database_list= position+1;
          		qazal_list.fromList=1;
          		// start Activity
  				 mContext.startActivity(new Intent(mContext, show_fal.class)); 
            	}
            	if(qazal_list.folderchange==4){
            		// set data to qete
            		qete_list.piece= qete_list.database_list= position+1;
            		// start Activity
            		mContext.startActivity(new Intent(mContext, qete.class)); 
              	}
            	if(qazal_list.folderchange==5){
            		// set data to roba
            		roba_list.piece= position+1;
            		// start Activity
            		mContext.startActivity(new Intent(mContext, roba.class)); 
              	}
            	if(qazal_list.folderchange==6){
            		// set data to qaside
            		qaside_list.piece= qaside_list.database_list= position+1;
            		// start Activity
            		mContext.startActivity(new Intent(mContext, qaside.class)); 
              	}
            	
            }
        });
        return view;
    }
    
    // Filter the list by title
    public void filter(String charText) {
	// Both the query and each title are lowercased with the default locale, so the match is
	// case-insensitive; an empty query restores every item.
	charText = charText.toLowerCase(Locale.getDefault());
	worldpopulationlist.clear();
	if (charText.length() == 0) {
	    worldpopulationlist.addAll(arraylist);
	} 
	else 
	{
  for (WorldPopulation wp : arraylist) 
	    {
		if (wp.gettitle().toLowerCase(Locale.getDefault()).contains(charText)) 
		{
		    worldpopulationlist.add(wp);
		}
	    }
	}
	// Tells the list view to redraw from the rebuilt list.
	notifyDataSetChanged();
     }
}
