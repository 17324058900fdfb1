package com.games.dota.activity;

import com.games.dota.api.TastyPieApi;

class LoginRequestTask implements Runnable {
	final RegisterActivity activity;

	LoginRequestTask(RegisterActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		// The login result is stored in loginSucceeded, which LoginResultTask reads after the post.
		activity.loginSucceeded = TastyPieApi.getInstance().login(
				this.activity.accountInput.getText().toString(),
				activity.passwordInput.getText().toString());

		activity.handler.post(new LoginResultTask(this));
	}
}
