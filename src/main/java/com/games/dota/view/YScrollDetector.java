/*
 * Judges from scroll events whether a gesture counts as horizontal, using the down Y position
 * stored on MoveLayoutView; onDown returns false.
 */
package com.games.dota.view;

import android.view.GestureDetector;
import android.view.MotionEvent;

import com.games.dota.util.Logger;

class YScrollDetector extends GestureDetector.SimpleOnGestureListener {
	private final MoveLayoutView moveLayoutView;

	YScrollDetector(MoveLayoutView moveLayoutView) {
		this.moveLayoutView = moveLayoutView;
	}

	@Override
	public boolean onDown(MotionEvent e) {
		Logger.logDebug("MoveLayoutView", "YScrollDetector onDown");
		return false;
	}

	@Override
	public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX,
			float distanceY) {
		Logger.logDebug("MoveLayoutView", "distanceX=" + distanceX
				+ ",distanceY=" + distanceY + ",downY="
				+ this.moveLayoutView.downY + ", e2.getY()=" + e2.getY());
		// True only when horizontal movement dominates and the finger stays within 150 of downY
		// vertically; e.g. distanceX -20, distanceY 5, downY 400 and current Y 450 give a drift of
		// 50, so true.
		if (Math.abs(distanceX) > Math.abs(distanceY)&&Math.abs(this.moveLayoutView.downY-e2.getY())<150) {
			Logger.logDebug("MoveLayoutView", "YScrollDetector onScroll return true");
			return true;
		} else {
			Logger.logDebug("MoveLayoutView", "YScrollDetector onScroll return false,passTouchEvent = true");
			return false;
		}
	}
}
