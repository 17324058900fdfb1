/*
 * Runnable that finishes the video player activity it holds whenever it is run.
 */
package com.games.dota.activity;

class CloseActivityTask implements Runnable {

	final VideoPlayerActivity activity;

	CloseActivityTask(VideoPlayerActivity activity) {
		this.activity = activity;
	}
	@Override
	public void run() {
		this.activity.finish();
	}
}
