package com.games.dota.video;

import android.content.DialogInterface;

/**
 * Button handler for the error dialog. It reports completion itself because onError returned true,
 * so MediaPlayer will not.
 */
class ErrorDialogClickListener implements DialogInterface.OnClickListener {
	final VideoErrorListener parent;

	ErrorDialogClickListener(VideoErrorListener parent) {
		this.parent = parent;
	}

	public void onClick(DialogInterface dialog, int whichButton) {

		/*
		 * If we get here, there is no onError listener, so at least inform them
		 * that the video is over.
		 */
		if (parent.videoView.userCompletionListener != null) {
			parent.videoView.userCompletionListener
					.onCompletion(parent.videoView.mediaPlayer);
		}

	}
}
