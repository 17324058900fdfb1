/*
 * Response handler that parses rating figures from a ladder page into the TianTiUserData it was
 * given.
 */
package com.games.dota.api;

import com.games.dota.entity.TianTiUserData;

class TianTiInfoCallback implements ResponseCallback {
	private final TianTiUserData data;

	TianTiInfoCallback(TianTiUserData data) {
		this.data = data;
	}

	@Override
	public Object getResult() {
		// Results go into the shared data object, so there is nothing to return.
		return null;
	}

	@Override
	public void onStatus(int httpStatus) {
	}

	@Override
	public void onResponse(String response) {
		TianTiWebClient.parseRating(response, this.data);
	}
}
