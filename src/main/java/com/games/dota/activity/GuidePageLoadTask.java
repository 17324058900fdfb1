package com.games.dota.activity;

class GuidePageLoadTask implements Runnable {

	final MainActivity activity;

	GuidePageLoadTask(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		// The guideViewLoaded flag makes guideView load its data only once.
		if (!this.activity.guideViewLoaded) {
			this.activity.guideView.loadData();
			this.activity.guideViewLoaded = true;
		}
	}
}
