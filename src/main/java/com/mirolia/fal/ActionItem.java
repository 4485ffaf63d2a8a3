/*
 * Carries the id, title and icon that QuickAction.addActionItem turns into one popup row, and
 * hands the id back through the click listener.
 */
package com.mirolia.fal;

import android.graphics.drawable.Drawable;

/**
 * One entry of a QuickAction popup: its id, title and icon. A sticky item leaves the popup open
 * after it is tapped.
 */
public class ActionItem {

	final int actionId;
	final String title;
	final Drawable icon;
	/**
	 * The row's click handler reads this when the row is tapped, not when it is added, so a change
	 * after adding still takes effect.
	 */
	boolean sticky;

	public ActionItem(int actionId, String title, Drawable icon) {
		this.actionId = actionId;
		this.title = title;
		this.icon = icon;
	}

	public void setSticky(boolean sticky) {
		this.sticky = sticky;
	}
}
