/*
 * Response handler that parses the ladder hero list from a page into the TianTiUserData it was
 * given.
 */
package com.games.dota.api;

import com.games.dota.entity.TianTiUserData;

class TianTiPageCallback implements ResponseCallback {
	private final TianTiUserData data;

	TianTiPageCallback(TianTiUserData data) {
		this.data = data;
	}

	@Override
	public Object getResult() {
		// Parsed heroes go into the shared data object, so nothing is returned.
		return null;
	}

	@Override
	public void onStatus(int httpStatus) {
	}

	@Override
	public void onResponse(String response) {
		TianTiWebClient.parseLadderHeroes(response, this.data);
	}
}
