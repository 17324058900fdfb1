/*
 * Toggles playback, then re-shows the controller with the default timeout, which restarts its
 * auto-hide timer and progress refresh.
 */
package com.games.dota.video;

import android.view.View;

class PlayPauseClickListener implements View.OnClickListener {

	final MediaControllerView controller;

	PlayPauseClickListener(MediaControllerView controller) {

		this.controller = controller;
	}

	@Override
	public void onClick(View view) {

		controller.togglePlayPause();
		controller.show(MediaControllerView.DEFAULT_TIMEOUT);
	}
}
