/*
 * On a finger-down, hides the controller if it is showing; returning false lets the touch continue
 * to other handlers.
 */
package com.games.dota.video;

import android.view.MotionEvent;
import android.view.View;

class HideOnTouchListener implements View.OnTouchListener {

	final MediaControllerView controller;

	HideOnTouchListener(MediaControllerView controller) {

		this.controller = controller;
	}

	@Override
	public boolean onTouch(View view, MotionEvent event) {

		if (event.getAction() == MotionEvent.ACTION_DOWN) {

			if (controller.showing) {

				controller.hide();
			}
		}

		return false;
	}
}
