/*
 * Steps playback 5 seconds back, refreshes progress and re-shows the controller with the default
 * timeout.
 */
package com.games.dota.video;

import android.view.View;

class RewindClickListener implements View.OnClickListener {

	final MediaControllerView controller;

	RewindClickListener(MediaControllerView controller) {

		this.controller = controller;
	}

	@Override
	public void onClick(View view) {

		// Near the start this goes negative: 3 000 ms gives -2 000, passed on as is.
		int position = controller.player.getCurrentPosition() - 5000;

		controller.player.seekTo(position);
		controller.updateProgress();
		controller.show(MediaControllerView.DEFAULT_TIMEOUT);
	}
}
