package com.games.dota.activity;

class VideoPageLoadTask implements Runnable {

	final MainActivity activity;

	VideoPageLoadTask(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		// The videoViewLoaded flag makes videoView load and initialise only once.
		if (!this.activity.videoViewLoaded) {
			this.activity.videoView.loadData();
			this.activity.videoView.initialize();
			this.activity.videoViewLoaded = true;
		}
	}
}
