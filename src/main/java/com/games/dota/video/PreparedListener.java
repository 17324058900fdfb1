/*
 * Finishes the preparation begun by openVideo. It marks the view prepared, enables every
 * capability and the controller, stores the video size and applies any pending seek. It then
 * starts playback when targetState asks for it.
 */
package com.games.dota.video;

import android.media.MediaPlayer;

class PreparedListener implements MediaPlayer.OnPreparedListener {

	final GreatVideoView videoView;

	PreparedListener(GreatVideoView videoView) {
		this.videoView = videoView;
	}

	@Override
	public void onPrepared(MediaPlayer player) {

		videoView.currentState = 2;

		videoView.canSeekForward = videoView.canSeekBackward = videoView.canPause = true;

		if (videoView.userPreparedListener != null) {
			videoView.userPreparedListener.onPrepared(videoView.mediaPlayer);
		}

		if (videoView.mediaController != null) {
			videoView.mediaController.setEnabled(true);
		}

		videoView.videoWidth = player.getVideoWidth();
		videoView.videoHeight = player.getVideoHeight();

		// Read before seekTo, which clears it.
		int seekToPosition = videoView.seekWhenPrepared;

		if (seekToPosition != 0) {
			videoView.seekTo(seekToPosition);
		}

		if (videoView.videoWidth != 0 && videoView.videoHeight != 0) {
			videoView.getHolder().setFixedSize(videoView.videoWidth,
					videoView.videoHeight);
			// When the new size differs from the saved size, this returns without starting or
			// showing controls.
			if (videoView.savedWidth != videoView.videoWidth
					|| videoView.savedHeight != videoView.videoHeight) {
				return;
			}

			if (videoView.targetState == 3) {

				videoView.start();
				if (videoView.mediaController != null) {
					videoView.mediaController.showDefault();
				}
			} else if (!videoView.isPlaying()
					&& (seekToPosition != 0 || videoView.getCurrentPosition() > 0)
					&& videoView.mediaController != null) {
				// Paused after a seek or with progress: show(0) shows the controls without queuing
				// an auto-hide.
				videoView.mediaController.show(0);
			}
		} else if (videoView.targetState == 3) {
			// With no video size reported, playback starts directly.
			videoView.start();
		}
	}
}
