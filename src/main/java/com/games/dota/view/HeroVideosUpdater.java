/*
 * Runs on the UI thread after DataLoadTask, storing the hero's videos in VideoListView, hiding the
 * loading view and refreshing the list.
 */
package com.games.dota.view;

import android.view.View;

import com.games.dota.entity.Video;

import java.util.List;

class HeroVideosUpdater implements Runnable {
	final VideoListView owner;
	private final List<Video> videos;

	HeroVideosUpdater(VideoListView owner, List<Video> videos) {
		this.owner = owner;
		this.videos = videos;
	}

	@Override
	public void run() {
		owner.videos = videos;
		owner.loadingView.setVisibility(View.GONE);
		// A null list and an empty one both show the empty view.
		if(videos == null || videos.size() == 0){
			owner.emptyView.setVisibility(View.VISIBLE);
		}
		owner.refreshList();
	}
}
