/*
 * Callback contract for move gestures: release, expand, collapse, and position changes with old
 * and new coordinates.
 */
package com.games.dota.view;

public interface MoveGestureCallback {
	void onRelease();

	void onExpand();

	void onCollapse();

	void onMove(int left, int top, int oldLeft, int oldTop);

}
