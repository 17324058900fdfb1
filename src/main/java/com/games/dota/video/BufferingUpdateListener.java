/*
 * Receives MediaPlayer buffering progress and stores the latest percent in the GreatVideoView's
 * bufferPercentage field, overwriting each earlier value.
 */
package com.games.dota.video;

import android.media.MediaPlayer;

class BufferingUpdateListener implements MediaPlayer.OnBufferingUpdateListener {

	final GreatVideoView videoView;

	BufferingUpdateListener(GreatVideoView videoView) {
		this.videoView = videoView;
	}

	@Override
	public void onBufferingUpdate(MediaPlayer mp, int percent) {
		videoView.bufferPercentage = percent;
	}
}
