package com.games.dota.view;

/**
 * Called when a pull to refresh is released.
 */
public interface ScrollEndListener {

	public void onScrollEnd();

}
