/*
 * Set on the controller's bottom bar, where returning true keeps taps on the bar from reaching the
 * controller's own tap-to-toggle handling.
 */
package com.games.dota.video;

import android.view.MotionEvent;
import android.view.View;

/**
 * 消耗所有 ontouch事件，防止继续处理
 */
class ConsumeTouchListener implements View.OnTouchListener {

	final MediaControllerView controller;

	ConsumeTouchListener(MediaControllerView controller) {

		this.controller = controller;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {

		return true;
	}
}
