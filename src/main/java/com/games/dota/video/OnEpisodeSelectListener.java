/*
 * Callback receiving a view and the index of the chosen episode.
 */
package com.games.dota.video;

import android.view.View;

public interface OnEpisodeSelectListener {

	public void onEpisodeSelected(View view, int episodeIndex);
}
