/*
 * Caches a row's episode number view so a recycled row skips findViewById.
 */
package com.games.dota.video;

import android.widget.TextView;

class EpisodeViewHolder {
	/** 集数 */
	TextView numberText;
}
