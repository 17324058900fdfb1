/*
 * Runnable that refreshes the ranking view's state on the main activity.
 */
package com.games.dota.activity;

class ViewRefreshTask implements Runnable {

	final MainActivity activity;

	ViewRefreshTask(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		this.activity.rankingView.refreshState();
	}
}
