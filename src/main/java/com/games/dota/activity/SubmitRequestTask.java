/*
 * Background step of an introduction submission: it sends the hero id, title, content and the
 * user's name and API key to the API, then posts the result code back via SubmitResultTask.
 */
package com.games.dota.activity;

import com.games.dota.api.TastyPieApi;
import com.games.dota.entity.User;

class SubmitRequestTask implements Runnable {

	final SubmitClickListener listener;
	private final User user;

	SubmitRequestTask(SubmitClickListener listener, User user) {
		this.listener = listener;
		this.user = user;
	}

	@Override
	public void run() {
		int result = TastyPieApi.getInstance().registerIntroduction(
				listener.activity.heroId,
				listener.activity.titleInput.getText().toString(), "", 3, 1,
				listener.activity.contentInput.getText().toString(),
				user.getUsername(), user.getApikey());
		listener.activity.handler.post(new SubmitResultTask(this, result));
	}

}
