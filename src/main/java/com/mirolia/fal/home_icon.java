package com.mirolia.fal;

import android.content.Context;
import android.content.Intent;

/**
 * Builds intents that return to an existing screen instead of stacking a new copy.
 */
public class home_icon {

    /** Create an intent to launch the favorites screen. */
    public static Intent createIntent(Context context) {
        // With CLEAR_TOP, if favorite_activity is already in the task, the activities above it are
        // finished.
        Intent i = new Intent(context, favorite_activity.class);
        
        // Clear activities above the target
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

        return i;
    } 
    
     public static Intent home(Context context) {
        Intent i = new Intent(context, MainActivity.class);

        // Clear activities above the target
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

        return i;
    }
}
