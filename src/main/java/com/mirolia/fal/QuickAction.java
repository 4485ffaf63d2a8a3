/*
 * Builds a focusable popup whose content is a LinearLayout. Each added item becomes a padded black
 * TextView with its icon on the left, and show drops the popup below the anchor. Positions follow
 * the order items are added, so the first item added is position 0. A tap calls the single
 * registered click listener first, then dismisses the popup for non-sticky items, which also fires
 * any dismiss listener set on the window.
 */
package com.mirolia.fal;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * A popup beside an anchor view that lists ActionItems, each with its icon and title, laid out in
 * the LinearLayout orientation given. A tap reports the item's position and id to the listener,
 * then closes the popup unless the item is sticky.
 */
public class QuickAction {

	public interface OnActionItemClickListener {
		void onItemClick(QuickAction source, int pos, int actionId);
	}

	public interface OnDismissListener {
		void onDismiss();
	}

	private final Context context;
	private final LinearLayout track;
	private final PopupWindow window;
	private final List<ActionItem> items = new ArrayList<ActionItem>();
	/**
	 * This must be set before any row is tapped, because the row click handler calls it without a
	 * check.
	 */
	private OnActionItemClickListener itemClickListener;

	public QuickAction(Context context, int orientation) {
		this.context = context;
		track = new LinearLayout(context);
		track.setOrientation(orientation);
		// The last argument makes the popup focusable, so it takes key and touch input while it is
		// shown.
		window = new PopupWindow(track, ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT, true);
		// A background lets a touch outside the popup close it.
		window.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
	}

	public void addActionItem(final ActionItem item) {
		// Read before the add, so it equals the item's index in items and its child index in
		// track.
		final int pos = items.size();
		items.add(item);
		TextView row = new TextView(context);
		row.setText(item.title);
		row.setTextColor(Color.BLACK);
		row.setPadding(16, 16, 16, 16);
		row.setCompoundDrawablesWithIntrinsicBounds(item.icon, null, null, null);
		row.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				itemClickListener.onItemClick(QuickAction.this, pos, item.actionId);
				if (!item.sticky) {
					window.dismiss();
				}
			}
		});
		track.addView(row);
	}

	public void show(View anchor) {
		window.showAsDropDown(anchor);
	}

	public void setOnActionItemClickListener(OnActionItemClickListener listener) {
		itemClickListener = listener;
	}

	public void setOnDismissListener(final OnDismissListener listener) {
		// This wraps the listener in the window's own dismiss callback, and a later call replaces
		// the earlier one.
		window.setOnDismissListener(new PopupWindow.OnDismissListener() {
			@Override
			public void onDismiss() {
				listener.onDismiss();
			}
		});
	}
}
