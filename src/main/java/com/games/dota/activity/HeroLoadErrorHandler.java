/*
 * Posted by HeroDetailLoader when neither server nor database yields a hero; shows the load error.
 */
package com.games.dota.activity;

// failed to load hero
class HeroLoadErrorHandler implements Runnable {
	HeroDetailLoader loader;

	HeroLoadErrorHandler(HeroDetailLoader loader) {
		this.loader = loader;
	}

	@Override
	public void run() {
		this.loader.activity.showLoadError();
	}
}
