/*
 * Key listener for a video player dialog: Back closes the dialog, the activity's loading dialog
 * and the player.
 */
package com.games.dota.activity;

import android.content.DialogInterface;
import android.view.KeyEvent;

class BackKeyListener implements DialogInterface.OnKeyListener {

	final VideoPlayerActivity activity;
	BackKeyListener(VideoPlayerActivity activity) {
		this.activity = activity;
	}
	public boolean onKey(DialogInterface dialog, int keyCode,
			KeyEvent event) {
		// Acting only on ACTION_DOWN keeps the key-up from repeating this; true consumes the key.
		if ((keyCode == KeyEvent.KEYCODE_BACK)
				&& (event.getAction() == KeyEvent.ACTION_DOWN)) {
			dialog.dismiss();
			this.activity.loadingDialog.dismiss();
			this.activity.finish();
			return true;
		}
		return false;
	}

}
