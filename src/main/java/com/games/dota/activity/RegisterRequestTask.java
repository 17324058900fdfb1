/*
 * Background step of registration: sends account, password and email to the API, stores the
 * returned code on the click listener and posts RegisterResultTask to the activity handler.
 */
package com.games.dota.activity;

import com.games.dota.api.TastyPieApi;

class RegisterRequestTask implements Runnable {

	final RegisterClickListener listener;
	RegisterRequestTask(RegisterClickListener listener) {
		this.listener = listener;
	}
	
	@Override
	public void run() {
		listener.result = TastyPieApi.getInstance().registerUser(listener.activity.accountInput.getText().toString(), 
				listener.activity.passwordInput.getText().toString(),
				listener.activity.emailInput.getText().toString());

		listener.activity.handler.post(new RegisterResultTask(this));
	}
}
