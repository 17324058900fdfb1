/*
 * Runnable that finishes the FirstActivity it holds when run.
 */
package com.games.dota.activity;

class FirstActivityCloseTask implements Runnable {

	final FirstActivity activity;

	FirstActivityCloseTask(FirstActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		this.activity.finish();
	}
}
