package com.games.dota.api;

import com.games.dota.entity.TianTiData11;

class TianTiInfoCallback implements ResponseCallback {
	private final TianTiData11 data;

	TianTiInfoCallback(TianTiData11 data) {
		this.data = data;
	}

	@Override
	public Object getResult() {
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
