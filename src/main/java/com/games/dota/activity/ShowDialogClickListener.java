/*
 * Click listener that shows the main activity's filter dialog.
 */
package com.games.dota.activity;

import android.view.View;

class ShowDialogClickListener implements View.OnClickListener{

	final MainActivity activity;
	ShowDialogClickListener(MainActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		activity.filterDialog.show();
	}
}
