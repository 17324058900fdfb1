package com.games.dota.view;

import com.games.dota.api.TastyPieApi;
import com.games.dota.entity.Video;

import java.util.List;

/**
 * Loads a hero's videos on a worker thread and caches them, a null or empty result too, so the
 * next loadVideos for this hero shows them at once.
 */
class DataLoadTask implements Runnable {
	final VideoListView owner;
	private final int heroId;

	DataLoadTask(VideoListView owner, int heroId) {
		this.owner = owner;
		this.heroId = heroId;
	}

	@Override
	public void run() {
		List<Video> videos = TastyPieApi.getInstance().getHeroVideos(heroId);
		AppDataCache.getInstance().putVideoList(heroId, videos);
		owner.handler.post(new HeroVideosUpdater(owner, videos));
	}
}
