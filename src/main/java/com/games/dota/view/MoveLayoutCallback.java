/*
 * Callback contract announcing that a movable layout opened or closed.
 */
package com.games.dota.view;

public interface MoveLayoutCallback {
	void onOpen();

	void onClose();

}
