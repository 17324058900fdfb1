/*
 * Runnable that shows a long toast on the main activity suggesting a left or right swipe.
 */
package com.games.dota.activity;

import android.widget.Toast;

class SwipeHintTask implements Runnable{

	final MainActivity activity;
	SwipeHintTask(MainActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void run() {
		Toast.makeText(this.activity, "试试左右滑动!", Toast.LENGTH_LONG).show();
	}
}
