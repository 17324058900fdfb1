package com.games.dota.view;

import com.games.dota.api.TastyPieApi;

/**
 * Caches the video authors; the category dialog reads them when it is shown.
 */
class VideoAuthorLoader implements Runnable {
	@Override
	public void run() {
		AppDataCache.getInstance().setVideoAuthors(TastyPieApi.getInstance().getVideoAuthors());
	}
}
