/*
 * Receives a clicked account's view and its zero-based position, with the header row excluded.
 */
package com.games.dota.view;

import android.view.View;

public interface FavoriteClickCallback {
	void onItemClick(View view, int position);
}
