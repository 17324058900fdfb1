/*
 * Finishes LoginActivity when the attached view is clicked, closing the login screen.
 */
package com.games.dota.activity;

import android.view.View;

class LoginCloseListener implements View.OnClickListener {
	LoginActivity activity;

	LoginCloseListener(LoginActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		this.activity.finish();
	}
}
