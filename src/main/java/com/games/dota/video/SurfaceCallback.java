/*
 * Keeps GreatVideoView's surface holder and player in step with the surface lifecycle. Creation
 * stores the holder and either reattaches the existing player or calls openVideo. A size change
 * may seek and start playback, and destruction saves the position and hides the controller. The
 * numbers compared are GreatVideoView's currentState and targetState values.
 */
package com.games.dota.video;

import android.view.SurfaceHolder;

import com.games.dota.util.Logger;

class SurfaceCallback implements SurfaceHolder.Callback {

	final GreatVideoView videoView;

	SurfaceCallback(GreatVideoView videoView) {
		this.videoView = videoView;
	}

	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int w,
			int h) {
		Logger.logDebug(videoView.logTag, "surfaceChanged");
		videoView.savedWidth = w;
		videoView.savedHeight = h;
		// Playback starts here only when targetState is 3 and the surface size equals the video
		// size exactly: a 640x360 video on a 640x480 surface does not start.
		boolean isValidState = (videoView.targetState == 3);
		boolean hasValidSize = !(videoView.videoWidth != w || videoView.videoHeight != h);
		if (videoView.mediaPlayer != null && isValidState && hasValidSize) {
			// A seekWhenPrepared of 0 skips the seek.
			if (videoView.seekWhenPrepared != 0) {
				videoView.seekTo(videoView.seekWhenPrepared);
			}
			videoView.start();
			if (videoView.mediaController != null) {
				videoView.mediaController.showDefault();
			}
		}
	}

	@Override
	public void surfaceCreated(SurfaceHolder holder) {
		Logger.logDebug(videoView.logTag, "surfaceCreated");
		videoView.surfaceHolder = holder;
		// Only an existing player with currentState 6 and targetState 7 is reattached to the new
		// holder and resumed; every other case goes through openVideo.
		if (videoView.mediaPlayer != null
				&& videoView.currentState == 6
				&& videoView.targetState == 7) {
			videoView.mediaPlayer.setDisplay(videoView.surfaceHolder);
			videoView.resume();
		} else {
			videoView.openVideo();
		}
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
		Logger.logDebug(videoView.logTag, "surfaceDestroyed");
		// after we return from this we can't use the surface any more
		videoView.seekWhenPrepared = videoView.getCurrentPosition();
		// The position is saved before the holder is cleared, so a later surfaceChanged can seek
		// back to it.
		videoView.surfaceHolder = null;
		if (videoView.mediaController != null) {
			videoView.mediaController.hide();
		}
		// With currentState 6 the player is kept for surfaceCreated to reattach; any other state
		// releases it.
		if (videoView.currentState != 6) {
			videoView.release(true);
		}
	}
}
