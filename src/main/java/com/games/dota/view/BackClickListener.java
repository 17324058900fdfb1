/*
 * Closes the hosting Activity when a VideoDownloadView's back button is clicked, so the view's
 * context must be an Activity for the cast to succeed.
 */
package com.games.dota.view;

import android.app.Activity;
import android.view.View;

class BackClickListener implements android.view.View.OnClickListener {
	final VideoDownloadView view;

	BackClickListener(VideoDownloadView view) {
		this.view = view;
	}

	@Override
	public void onClick(View v) {
		((Activity) view.context).finish();
	}
}
