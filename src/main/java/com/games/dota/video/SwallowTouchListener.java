/*
 * Consumes every touch on the controller's top bar, so taps there never reach the controller's own
 * tap-to-toggle handling.
 */
package com.games.dota.video;

import android.view.MotionEvent;
import android.view.View;

class SwallowTouchListener implements View.OnTouchListener {

	final MediaControllerView controller;

	SwallowTouchListener(MediaControllerView controller) {

		this.controller = controller;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {

		return true;
	}
}
