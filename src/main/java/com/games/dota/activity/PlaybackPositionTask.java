/*
 * Records the player's current position in playPosition and schedules the activity's
 * progressRunnable after 5000 ms; a position of 0 or less stores nothing and schedules nothing.
 */
package com.games.dota.activity;

class PlaybackPositionTask implements Runnable {

	final VideoPlayerActivity activity;
	PlaybackPositionTask(VideoPlayerActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void run() {
		long currentPosition = this.activity.videoView.getCurrentPosition();
		if (currentPosition > 0) {
			this.activity.playPosition = currentPosition;
			this.activity.handler.postDelayed(this.activity.progressRunnable, 5000);
		}
	}
}
