package com.games.dota.activity;

import com.games.dota.api.TastyPieApi;

class LoginTask implements Runnable {
	LoginActivity activity;

	LoginTask(LoginActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		// loginSucceeded is set before LoginResultRunnable is posted, so the runnable sees this reply.
		activity.loginSucceeded = TastyPieApi.getInstance().login(activity.userNameInput.getText().toString(), activity.passwordInput.getText().toString());
		activity.handler.post(new LoginResultRunnable(this));
	}
}
