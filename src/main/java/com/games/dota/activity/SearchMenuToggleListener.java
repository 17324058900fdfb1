package com.games.dota.activity;

import android.view.View;

class SearchMenuToggleListener implements View.OnClickListener {

	final MainActivity activity;
	SearchMenuToggleListener(MainActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onClick(View view) {
		// Another toggle on the shared leftButtonActive flag: true opens moveLayout, false closes
		// it.
		if (this.activity.leftButtonActive) {
			this.activity.moveLayout.showBottomLayout();
			this.activity.leftButtonActive = false;
		} else {
			this.activity.moveLayout.hideBottomLayout();
			this.activity.leftButtonActive = true;
		}
	}
}
