/*
 * Click listener that opens or closes the main screen's bottom layout, flipping the shared
 * leftButtonActive flag so the next click does the opposite.
 */
package com.games.dota.activity;

import android.view.View;

class RankingMenuToggleListener implements View.OnClickListener{

	final MainActivity activity;
	RankingMenuToggleListener(MainActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		if (this.activity.leftButtonActive) {
			this.activity.moveLayout.closeBottomLayout();
			this.activity.leftButtonActive = false;
		} else {
			this.activity.moveLayout.openBottomLayout();
			this.activity.leftButtonActive = true;
		}
	}
}
