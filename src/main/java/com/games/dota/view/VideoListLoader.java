package com.games.dota.view;

import com.games.dota.api.TastyPieApi;
import com.games.dota.entity.Video;
import com.games.dota.entity.VideoComparator;

import java.util.Collections;
import java.util.List;

/**
 * Loads the latest videos (authorId 0), which are also cached, or one author's videos, newest
 * first, and hands them to the owner's handler.
 */
class VideoListLoader implements Runnable {
	final VideoMainView owner;
	private final int authorId;

	VideoListLoader(VideoMainView owner, int authorId) {
		this.owner = owner;
		this.authorId = authorId;
	}

	@Override
	public void run() {
		List<Video> videos;
		if(authorId == 0){
			videos = TastyPieApi.getInstance().getVideos(VideoMainView.LIMIT);
		}else{
			videos = TastyPieApi.getInstance().getAuthorVideos(authorId);
		}
		if(videos != null){
			Collections.sort(videos, new VideoComparator());
		}
		if(authorId == 0){
			AppDataCache.getInstance().setVideos(videos);
		}
		owner.handler.post(new VideoListUpdater(owner, videos, authorId == 0));
	}
}
