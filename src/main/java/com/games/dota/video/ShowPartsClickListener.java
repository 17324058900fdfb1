/*
 * Opens the controller's episode dialog, which exists only after setTotalPart has run.
 */
package com.games.dota.video;

import android.view.View;

class ShowPartsClickListener implements View.OnClickListener {

	final MediaControllerView controller;

	ShowPartsClickListener(MediaControllerView controller) {

		this.controller = controller;
	}

	@Override
	public void onClick(View view) {

		controller.partsPopup.show();
	}
}
