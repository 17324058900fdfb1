/*
 * Parses a JSON reply to a user-id-by-name lookup. An "error" value of 0 yields the "uid" string
 * as the result, and any other value yields null. A JSON parse failure escapes unchecked.
 */
package com.games.dota.api;

import org.json.JSONException;
import org.json.JSONObject;

import com.games.dota.util.Logger;

class UidByNameCallback implements ResponseCallback {
	private String uid;
	private int errorCode;

	@Override
	public Object getResult() {
		return uid;
	}

	@Override
	public void onStatus(int httpStatus) {
	}

	@Override
	public void onResponse(String response) {
		try {
			Logger.logDebug("TianTiWebClient", "_getuidbypname, response="
					+ response);
			JSONObject resultObj = new JSONObject(response);
			// A reply without an "error" key throws JSONException here before uid is touched.
			this.errorCode = resultObj.getInt("error");
			if (this.errorCode == 0) {
				uid = resultObj.getString("uid");
			} else {
				uid = null;
			}

			Logger.logDebug("TianTiWebClient", "other uid=" + uid);
		} catch (JSONException e) {
			// onResponse declares no checked exception, so rethrow lets JSONException pass up
			// unwrapped; the throw keyword tells the compiler control ends here.
			throw rethrow(e);
		}
	}

	// Rethrows a checked exception without declaring it
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		// The unchecked cast only changes the static type, so the original exception object is
		// thrown as is.
		throw (T) thrown;
	}
}
