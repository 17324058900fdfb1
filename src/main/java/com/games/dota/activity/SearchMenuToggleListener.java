package com.games.dota.activity;

import android.view.View;

class SearchMenuToggleListener implements View.OnClickListener {

	final MainActivity activity;
	SearchMenuToggleListener(MainActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onClick(View view) {
		// Another toggle on the shared leftButtonActive flag: true closes the bottom layout, false
		// opens it.
		if (this.activity.leftButtonActive) {
			this.activity.moveLayout.closeBottomLayout();
			this.activity.leftButtonActive = false;
		} else {
			this.activity.moveLayout.openBottomLayout();
			this.activity.leftButtonActive = true;
		}
	}
}
