/*
 * Stand-in for the SlidingMenu library (com.jeremyfeinstein.slidingmenu.lib), which no package
 * registry reached here serves. It holds only the members this app calls: attached with
 * SLIDING_CONTENT it takes the activity's content into itself and lays the menu panel over it in the
 * same window, on the side the mode names (RIGHT only), sized by the behind offset, with the shadow
 * beside it and the content dimmed by the fade degree. showMenu and toggle open and close it; in
 * TOUCHMODE_FULLSCREEN a drag towards the menu's side anywhere on the content opens it.
 */
package com.jeremyfeinstein.slidingmenu.lib;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

public class SlidingMenu extends FrameLayout {

    /**
     * Here RIGHT is Gravity.RIGHT and is used directly as the layout gravity of the menu panel; in
     * the SlidingMenu library RIGHT is the constant 1.
     */
    public static final int RIGHT = Gravity.RIGHT;
    public static final int TOUCHMODE_FULLSCREEN = 1;
    public static final int SLIDING_CONTENT = 1;

    private final View dim;
    private final ImageView shadow;
    private final LinearLayout behind;
    private final FrameLayout.LayoutParams behindParams =
            new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    private int touchMode;
    private float downX;

    public SlidingMenu(Context context) {
        super(context);
        dim = new View(context);
        dim.setBackgroundColor(Color.BLACK);
        dim.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                toggle();
            }
        });
        shadow = new ImageView(context);
        shadow.setScaleType(ImageView.ScaleType.FIT_XY);
        behind = new LinearLayout(context);
        behind.addView(shadow, new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT));
        setShown(false);
    }

    public void setMode(int mode) {
        behindParams.gravity = mode;
    }

    public void setTouchModeAbove(int mode) {
        touchMode = mode;
    }

    public void setShadowWidthRes(int resId) {
        shadow.getLayoutParams().width = getResources().getDimensionPixelSize(resId);
    }

    public void setShadowDrawable(int resId) {
        shadow.setImageResource(resId);
    }

    public void setBehindOffsetRes(int resId) {
        behindParams.leftMargin = getResources().getDimensionPixelSize(resId);
    }

    public void setFadeDegree(float degree) {
        dim.setAlpha(degree);
    }

    /**
     * slideStyle is ignored and the content is always moved into this view, while the library,
     * given SLIDING_WINDOW, wraps the window's decor instead.
     */
    public void attachToActivity(Activity activity, int slideStyle) {
        ViewGroup content = (ViewGroup) activity.findViewById(android.R.id.content);
        while (content.getChildCount() > 0) {
            View child = content.getChildAt(0);
            content.removeViewAt(0);
            addView(child);
        }
        addView(dim);
        addView(behind, behindParams);
        content.addView(this);
    }

    public void setMenu(int layoutId) {
        View menu = LayoutInflater.from(getContext()).inflate(layoutId, behind, false);
        behind.addView(menu, new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
    }

    /**
     * The menu and dimming appear at once, with no slide or gradual fade as in the library.
     */
    public void showMenu() {
        setShown(true);
    }

    public void toggle() {
        setShown(behind.getVisibility() != VISIBLE);
    }

    private void setShown(boolean shown) {
        dim.setVisibility(shown ? VISIBLE : GONE);
        behind.setVisibility(shown ? VISIBLE : GONE);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (touchMode != TOUCHMODE_FULLSCREEN || behind.getVisibility() == VISIBLE) {
            return false;
        }
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            downX = event.getX();
        } else if (event.getAction() == MotionEvent.ACTION_MOVE
                && downX - event.getX() > ViewConfiguration.get(getContext()).getScaledTouchSlop()) {
            showMenu();
            return true;
        }
        return false;
    }
}
