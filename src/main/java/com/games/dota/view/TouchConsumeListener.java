/*
 * Consumes every touch that reaches the options panel itself, so taps in the gaps between its
 * buttons are not passed up to the row, where they would toggle it.
 */
package com.games.dota.view;

import android.view.MotionEvent;
import android.view.View;

class TouchConsumeListener implements View.OnTouchListener {
	final VideoListAdapter adapter;

	TouchConsumeListener(VideoListAdapter adapter) {
		this.adapter = adapter;
	}
	
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		return true;
	}
}
