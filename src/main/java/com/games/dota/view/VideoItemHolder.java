/*
 * Caches the child views and image loader of one video list row so getView can rebind a recycled
 * row without looking the views up again.
 */
package com.games.dota.view;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

class VideoItemHolder {
	final VideoListAdapter adapter;
	ImageView thumbView;
	TextView titleView;
	/**
	 * getView fills this view with the author's name.
	 */
	TextView authorView;
	TextView updateTimeView;
	TextView playCountView;
    LinearLayout optionsLayout;
    ImageView playButton;
    ImageView externalPlayButton;
	/**
	 * getView reuses a recycled row only when this loader reports isLoaded().
	 */
	ImageLoader imageLoader;
    ImageView downloadButton;

    VideoItemHolder(VideoListAdapter adapter) {
		this.adapter = adapter;
	}
}
