package com.games.dota.entity;

/**
 * A video author, filled by Gson from the author object of a video or the videoAuthor list.
 */
public class VideoAuthor {
	private int id;

	private String name;

	public int getId() {
		return id;
	}

	public String getName() {
		return name;
	}
}
