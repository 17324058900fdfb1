/*
 * Login step for the ladder site, used as the callback for a first page fetch. When the page
 * already yields a user id, that id is the result. Otherwise it reads the ASP.NET __VIEWSTATE and
 * __EVENTVALIDATION values from the page and posts the login form with the stored name and
 * password, with a LoginUidCallback that writes the resulting id back into uid. getResult
 * therefore reflects the second request once the post completes.
 */
package com.games.dota.api;

import java.io.IOException;

import org.apache.http.client.HttpClient;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;

import com.games.dota.util.Logger;

class TianTiLoginClient implements ResponseCallback {
	private final HttpClient httpClient;
	/**
	 * Package-visible so LoginUidCallback can overwrite it with the id from the post response.
	 */
	String uid;
	String viewStateKey;
	String eventValidationKey;

	TianTiLoginClient(HttpClient client) {
		this.httpClient = client;
		// Element ids of the hidden ASP.NET fields, used both to find them in the page and as form
		// field names in the post.
		this.viewStateKey = "__VIEWSTATE";
		this.eventValidationKey = "__EVENTVALIDATION";
	}

	@Override
	public Object getResult() {
		return uid;
	}

	@Override
	public void onStatus(int httpStatus) {
	}

	@Override
	public void onResponse(String response) throws IOException {
		uid = TianTiWebClient.parseUid(response);
		Logger.logDebug("TianTiWebClient", "Login_UID_1=" + uid);
		// Not logged in yet: post the login form with the page's ASP.NET state fields
		if (uid == null) {
			Document document = Jsoup.parse(response);
			String viewStateValue = document.getElementById(viewStateKey)
					.attr("value");
			Logger.logDebug("TianTiWebClient", "viewstate=" + viewStateValue);
			String eventValidationValue = document
					.getElementById(eventValidationKey).attr("value");
			Logger.logDebug("TianTiWebClient", "event_validation="
					+ eventValidationValue);

			ResponseCallback callback = new LoginUidCallback(this);

			// The %s slot is filled with an already percent-encoded return address.
			String url = "http://passport.5211game.com/t/Login.aspx?"
					+ "ReturnUrl=%s&loginUserName=";
			url = String
					.format(url,
							"http%3a%2f%2fi.5211game.com%2flogin.aspx%3freturnurl%3d%252frating");

			// Form fields laid out as name followed by value: user, password, the login button
			// text, then the two state fields copied from the page.
			String[] args = new String[] { "txtUser",
					TianTiWebClient.loginName, "txtPassWord",
					TianTiWebClient.loginPassword, "butLogin", "登录",
					this.viewStateKey, viewStateValue, this.eventValidationKey,
					eventValidationValue, };

			TianTiWebClient.postRequest(this.httpClient, url, args, callback);
		}
	}
}
