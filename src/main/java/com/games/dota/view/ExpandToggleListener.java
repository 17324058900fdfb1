/*
 * Shows or hides one row's options panel, flipping it on each click of the row.
 */
package com.games.dota.view;

import android.view.View;
import android.widget.LinearLayout;

class ExpandToggleListener implements View.OnClickListener {
	final VideoListAdapter adapter;
	/**
	 * Starts false, which matches getView hiding the panel before it attaches a fresh listener on
	 * every bind.
	 */
	private boolean expanded;
	private final LinearLayout layout;

	ExpandToggleListener(VideoListAdapter adapter, LinearLayout layout) {
		this.adapter = adapter;
		this.layout = layout;
	}

	@Override
	public void onClick(View v) {
		if (expanded) {
			layout.setVisibility(View.GONE);
		} else {
			layout.setVisibility(View.VISIBLE);
		}
		expanded = !expanded;
	}
}
