/*
 * Runnable that asks the video player activity to play its current part when run.
 */
package com.games.dota.activity;

class PlayerStartTask implements Runnable {

	final VideoPlayerActivity activity;
	PlayerStartTask(VideoPlayerActivity activity) {
		this.activity = activity;
	}
	@Override
	public void run() {
		this.activity.playCurrentPart();
	}
}
