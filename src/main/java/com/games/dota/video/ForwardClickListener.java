/*
 * Jumps playback 15 seconds past the current position, refreshes the progress display at once and
 * re-shows the controller with the default timeout.
 */
package com.games.dota.video;

import android.view.View;

class ForwardClickListener implements View.OnClickListener {

	final MediaControllerView controller;

	ForwardClickListener(MediaControllerView controller) {

		this.controller = controller;
	}

	@Override
	public void onClick(View view) {

		int position = controller.player.getCurrentPosition() + 15000;

		controller.player.seekTo(position);
		controller.updateProgress();
		controller.show(MediaControllerView.DEFAULT_TIMEOUT);
	}
}
