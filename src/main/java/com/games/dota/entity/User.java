package com.games.dota.entity;

/**
 * The logged-in account, filled by Gson from the server's user JSON (keys username, apikey). The
 * password is set by the client.
 */
public class User {
	private String username;

	private String password;

	private String apikey;

	public String getApikey() {
		return apikey;
	}

	public String getPassword() {
		return password;
	}

	public String getUsername() {
		return username;
	}

	public void setApikey(String apikey) {
		this.apikey = apikey;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	public void setUsername(String username) {
		this.username = username;
	}
}
