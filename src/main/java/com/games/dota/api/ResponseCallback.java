/*
 * Contract for HTTP response handlers: the request code passes the status and body, then reads
 * getResult.
 */
package com.games.dota.api;

import java.io.IOException;

interface ResponseCallback {
	public void onResponse(String htmlString) throws IOException;

	public void onStatus(int httpStatus);

	public Object getResult();
}
