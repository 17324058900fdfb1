package com.games.dota.api;

interface ResponseCallback {
	public void onResponse(String htmlString);

	public void onStatus(int httpStatus);

	public Object getResult();
}
