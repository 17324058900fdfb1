/*
 * Posted by VideoListLoader onto VideoMainView's handler, so the view changes run on that
 * handler's thread. The list it carries may be null; showVideos and showPosts both accept null.
 */
package com.games.dota.view;

import com.games.dota.entity.Video;

import java.util.List;

class VideoListUpdater implements Runnable {
	final VideoMainView owner;
	private final List<Video> videos;
	private final boolean latest;

	VideoListUpdater(VideoMainView owner, List<Video> videos, boolean latest) {
		this.owner = owner;
		this.videos = videos;
		this.latest = latest;
	}

	@Override
	public void run() {
		owner.showVideos(videos);
		// Only the latest videos fill the banner.
		if(latest){
			owner.showPosts(videos);
		}
	}
}
