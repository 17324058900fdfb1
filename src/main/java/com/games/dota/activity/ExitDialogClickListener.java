/*
 * Dialog button listener that dismisses the dialog, then finishes the video player, whatever
 * button index it is given.
 */
package com.games.dota.activity;

import android.content.DialogInterface;

class ExitDialogClickListener implements DialogInterface.OnClickListener {

	final VideoPlayerActivity activity;

	ExitDialogClickListener(VideoPlayerActivity activity) {
		this.activity = activity;
	}
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		this.activity.finish();
	}
}
