/*
 * Runs the controller's timed jobs: message 1 hides it, and message 2 refreshes progress and
 * reschedules itself.
 */
package com.games.dota.video;

import android.os.Handler;
import android.os.Message;

class ControllerHandler extends Handler {

	final MediaControllerView controller;

	ControllerHandler(MediaControllerView controller) {

		this.controller = controller;
	}

	@Override
	public void handleMessage(Message msg) {

		int currentPosition;

		switch (msg.what) {
			// hide the controller
			case 1:
				controller.hide();
				break;
			// refresh the progress, repeated while shown and playing
			case 2:
				currentPosition = controller.updateProgress();
				// Dragging, hiding or pausing ends the refresh chain.
				if (controller.dragging || !controller.showing || !controller.player.isPlaying())
					return;
				Message modeMessage = obtainMessage(2);
				// Aims at the next whole second of playback: at 12 300 ms it waits 700 ms.
				sendMessageDelayed(modeMessage, 1000 - (currentPosition % 1000));
				break;
		}

	}
}
