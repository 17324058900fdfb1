/*
 * Handles the response to the login form post: it parses the user id from the returned page and
 * stores it back on the TianTiLoginClient that created it.
 */
package com.games.dota.api;

import com.games.dota.util.Logger;

class LoginUidCallback implements ResponseCallback {
	private String uid;
	final TianTiLoginClient owner;

	LoginUidCallback(TianTiLoginClient client) {
		this.owner = client;
	}

	@Override
	public Object getResult() {
		// Returns the owner's uid, which onResponse has set to the same value.
		return this.owner.uid;
	}

	@Override
	public void onStatus(int httpStatus) {
	}

	@Override
	public void onResponse(String response) {
		this.uid = TianTiWebClient.parseUid(response);
		Logger.logDebug("TianTiWebClient", "Login_UID_2=" + this.uid);
		// Writing into the owner is what makes the login client's getResult report the post-login
		// id.
		this.owner.uid = this.uid;
	}
}
