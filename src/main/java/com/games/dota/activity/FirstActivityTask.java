/*
 * Runnable that calls loadData on the given FirstActivity when run.
 */
package com.games.dota.activity;

class FirstActivityTask implements Runnable {
	final FirstActivity activity;

	FirstActivityTask(FirstActivity act) {
		this.activity = act;
	}

	@Override
	public void run() {
		this.activity.loadData();
	}
}
