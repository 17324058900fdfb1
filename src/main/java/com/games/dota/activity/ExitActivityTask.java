/*
 * Runnable that finishes the video player activity it holds each time it runs.
 */
package com.games.dota.activity;

class ExitActivityTask implements Runnable {

	final VideoPlayerActivity activity;

	ExitActivityTask(VideoPlayerActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		this.activity.finish();
	}
}
