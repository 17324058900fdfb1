package com.games.dota.video;

import android.app.AlertDialog;
import android.media.MediaPlayer;

import com.games.dota.util.Logger;

/**
 * Default error handling for GreatVideoView. It sets both states to -1 and hides the controller,
 * then either defers to the user listener or shows a dialog.
 */
class VideoErrorListener implements MediaPlayer.OnErrorListener {

	final GreatVideoView videoView;

	VideoErrorListener(GreatVideoView videoView) {
		this.videoView = videoView;
	}

	@Override
	public boolean onError(MediaPlayer mp, int framework_err, int impl_err) {
		Logger.logDebug(videoView.logTag, "Error: " + framework_err + "," + impl_err);
		videoView.currentState = -1;
		videoView.targetState = -1;
		if (videoView.mediaController != null) {
			videoView.mediaController.hide();
		}
		/* If an error handler has been supplied, use it and finish. */
		if (videoView.userErrorListener != null) {
			// A user listener that returns false still falls through to the dialog below.
			if (videoView.userErrorListener.onError(videoView.mediaPlayer, framework_err,
					impl_err)) {
				return true;
			}
		}
		/*
		 * Otherwise, pop up an error dialog so the user knows that something
		 * bad has happened. Only try and pop up the dialog if we're attached to
		 * a window. When we're going away and no longer have a window, don't
		 * bother showing the user an error.
		 */
		if (videoView.getWindowToken() != null) {
			videoView.context.getResources();
			int messageId;
			// Only framework_err picks the message. impl_err never changes the text shown.
			if (framework_err == MediaPlayer.MEDIA_ERROR_NOT_VALID_FOR_PROGRESSIVE_PLAYBACK) {
				messageId = android.R.string.VideoView_error_text_invalid_progressive_playback;
			} else {
				messageId = android.R.string.VideoView_error_text_unknown;
			}
			new AlertDialog.Builder(videoView.context)
					.setTitle(android.R.string.VideoView_error_title)
					.setMessage(messageId)
					.setPositiveButton(android.R.string.VideoView_error_button,
							new ErrorDialogClickListener(this)).setCancelable(false).show();
		}
		// Always reports the error as handled, so MediaPlayer does not go on to call its
		// completion listener.
		return true;
	}
}
