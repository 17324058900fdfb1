/*
 * Checks the activity's skill image loaders. While any is unfinished, it calls postPagerUpdate and
 * stops; when all are loaded, it shows the pager.
 */
package com.games.dota.activity;

import com.games.dota.view.ImageLoader;

// 技能图片全部加载完成后显示页面，否则继续等待
class HeroSkillImagesChecker implements Runnable {
	HeroDetailActivity activity;

	HeroSkillImagesChecker(HeroDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		for (ImageLoader item : this.activity.skillImageLoaders) {
			// Stops at the first unfinished loader; an empty list counts as all loaded and shows
			// the pager at once.
			if (!item.isLoaded()) {
				this.activity.postPagerUpdate();
				return;
			}
		}
		this.activity.showPager();
	}
}
