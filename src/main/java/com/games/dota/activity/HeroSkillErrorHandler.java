/*
 * Posted by HeroDetailLoader when the hero has no first skill; shows the activity's load error.
 */
package com.games.dota.activity;

// 英雄没有技能的情况下显示错误
class HeroSkillErrorHandler implements Runnable {
	HeroDetailLoader loader;

	HeroSkillErrorHandler(HeroDetailLoader loader) {
		this.loader = loader;
	}

	@Override
	public void run() {
		this.loader.activity.showLoadError();
	}
}
