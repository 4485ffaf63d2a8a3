/*
 * Stand-in for the action bar widget of com.markupartist.android.widget, which no package registry
 * reached here serves. It holds only the members this app calls: a title, an optional home button,
 * the "up" mark and a row of action buttons, each showing its action's drawable and running the
 * action when tapped.
 */
package com.markupartist.android.widget;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

public class ActionBar extends LinearLayout {

    private final TextView up;
    private final ImageButton home;
    private final TextView title;
    private final LinearLayout actions;

    public ActionBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER_VERTICAL);
        up = new TextView(context);
        up.setText("<");
        up.setVisibility(GONE);
        home = new ImageButton(context);
        home.setVisibility(GONE);
        title = new TextView(context);
        title.setTextSize(20);
        actions = new LinearLayout(context);
        addView(up);
        addView(home);
        addView(title, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        addView(actions);
    }

    public void setTitle(CharSequence text) {
        title.setText(text);
    }

    public void setHomeAction(Action action) {
        bind(home, action);
        home.setVisibility(VISIBLE);
    }

    public void setDisplayHomeAsUpEnabled(boolean show) {
        up.setVisibility(show ? VISIBLE : GONE);
    }

    public void addAction(Action action) {
        ImageButton button = new ImageButton(getContext());
        bind(button, action);
        actions.addView(button);
    }

    private void bind(ImageButton button, final Action action) {
        button.setImageResource(action.getDrawable());
        button.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                action.performAction(view);
            }
        });
    }

    public interface Action {
        int getDrawable();

        void performAction(View view);
    }

    /** An action that starts the given intent. */
    public static class IntentAction implements Action {
        private final Context context;
        private final Intent intent;
        private final int drawable;

        public IntentAction(Context context, Intent intent, int drawable) {
            this.context = context;
            this.intent = intent;
            this.drawable = drawable;
        }

        @Override
        public int getDrawable() {
            return drawable;
        }

        @Override
        public void performAction(View view) {
            // An ActivityNotFoundException propagates here; the library's IntentAction catches it
            // and shows a toast instead.
            context.startActivity(intent);
        }
    }
}
