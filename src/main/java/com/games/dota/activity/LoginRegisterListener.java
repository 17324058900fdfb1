/*
 * Opens RegisterActivity from the login screen with request code 100, so its result returns to
 * LoginActivity's onActivityResult under that code.
 */
package com.games.dota.activity;

import android.content.Intent;
import android.view.View;

class LoginRegisterListener implements View.OnClickListener {
	LoginActivity activity;

	LoginRegisterListener(LoginActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(this.activity, RegisterActivity.class);
		this.activity.startActivityForResult(intent, 100);
	}
}
