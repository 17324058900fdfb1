/*
 * Posted by HeroItemRecommendLoader when no recommendations are found; shows the activity's load
 * error.
 */
package com.games.dota.activity;

class HeroItemRecommendErrorHandler implements Runnable {
	HeroItemRecommendLoader loader;

	HeroItemRecommendErrorHandler(HeroItemRecommendLoader loader) {
		this.loader = loader;
	}

	@Override
	public void run() {
		this.loader.activity.showLoadError();
	}
}
