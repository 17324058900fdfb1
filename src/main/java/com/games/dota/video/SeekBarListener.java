/*
 * Turns seek bar drags into seeks. Starting a drag keeps the controller up for an hour and stops
 * the refresh, and each user move seeks at once. Release brings back the default timeout and the
 * refresh.
 */
package com.games.dota.video;

import android.widget.SeekBar;

class SeekBarListener implements SeekBar.OnSeekBarChangeListener {

	final MediaControllerView controller;

	SeekBarListener(MediaControllerView controller) {

		this.controller = controller;
	}

	@Override
	public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

		if (!fromUser) {

			return;
		}

		long duration = controller.player.getDuration();
		// Maps thousandths back to milliseconds: progress 250 of a 200 000 ms video gives 50 000.
		long newPosition = duration * progress / 1000L;
		controller.player.seekTo((int) newPosition);
		if (controller.currentTimeLabel != null) {

			controller.currentTimeLabel.setText(controller.formatTime((int) newPosition));
		}
	}

	@Override
	public void onStartTrackingTouch(SeekBar bar) {

		controller.show(3600000);
		controller.dragging = true;
		// Removes the refresh that show just queued, so this must follow it.
		controller.handler.removeMessages(2);
	}

	@Override
	public void onStopTrackingTouch(SeekBar bar) {

		controller.dragging = false;
		controller.updateProgress();
		controller.updatePlayPauseIcon();
		controller.show(MediaControllerView.DEFAULT_TIMEOUT);
		controller.handler.sendEmptyMessage(2);
	}
}
