/*
 * Handles the end of playback: marks the view's current and target state completed (5), hides any
 * attached controller, then hands the view's player to the user's completion listener.
 */
package com.games.dota.video;

import android.media.MediaPlayer;

class CompletionListener implements MediaPlayer.OnCompletionListener {

	final GreatVideoView videoView;

	CompletionListener(GreatVideoView videoView) {
		this.videoView = videoView;
	}

	@Override
	public void onCompletion(MediaPlayer player) {

		videoView.currentState = 5;
		videoView.targetState = 5;

		if (videoView.mediaController != null) {
			videoView.mediaController.hide();
		}

		if (videoView.userCompletionListener != null) {
			videoView.userCompletionListener
					.onCompletion(videoView.mediaPlayer);
		}
	}
}
