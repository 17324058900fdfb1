/*
 * Forwards a click on the attached view to LoginActivity's login method.
 */
package com.games.dota.activity;

import android.view.View;

class LoginSubmitListener implements View.OnClickListener {
	LoginActivity activity;

	LoginSubmitListener(LoginActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		this.activity.login();
	}
}
