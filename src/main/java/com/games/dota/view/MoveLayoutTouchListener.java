/*
 * Logs each touch action and returns true, consuming every touch event on the view it is attached
 * to so the event is not handled further.
 */
package com.games.dota.view;

import android.view.MotionEvent;
import android.view.View;

import com.games.dota.util.Logger;

class MoveLayoutTouchListener implements View.OnTouchListener {
	private final MoveLayoutView moveLayoutView;

	MoveLayoutTouchListener(MoveLayoutView moveLayoutView) {
		this.moveLayoutView = moveLayoutView;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		Logger.logDebug("MoveLayoutView", "topLayout onTouch event="
				+ event.getAction());
		return true;
	}
}
