/*
 * Starts one image load for each of the hero's four skills, keeping every loader in the activity's
 * shared skillImageLoaders list. It then calls postPagerUpdate, leaving HeroSkillImagesChecker to
 * decide when the pager is shown.
 */
package com.games.dota.activity;

import com.games.dota.view.ImageLoader;

/**
 * One ImageLoader per skill, registered in activity.skillImageLoaders so HeroSkillImagesChecker
 * can poll them.
 */
class HeroSkillImagesLoader implements Runnable {
	HeroDetailActivity activity;

	HeroSkillImagesLoader(HeroDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		final ImageLoader imageLoader1 = new ImageLoader();
		final ImageLoader imageLoader2 = new ImageLoader();
		final ImageLoader imageLoader3 = new ImageLoader();
		final ImageLoader imageLoader4 = new ImageLoader();
		this.activity.skillImageLoaders.add(imageLoader1);
		this.activity.skillImageLoaders.add(imageLoader2);
		this.activity.skillImageLoaders.add(imageLoader3);
		this.activity.skillImageLoaders.add(imageLoader4);
		// Each URL is the fixed server prefix followed by the skill's picture path. All four
		// skills must be set on activity.hero, since a null skill throws here before any later
		// image starts.
		imageLoader1.displayImage(this.activity, "http://203.0.113.10:8000/" + this.activity.hero.getSkill1().getPicture(), null, -1, -1);
		imageLoader2.displayImage(this.activity, "http://203.0.113.10:8000/" + this.activity.hero.getSkill2().getPicture(), null, -1, -1);
		imageLoader3.displayImage(this.activity, "http://203.0.113.10:8000/" + this.activity.hero.getSkill3().getPicture(), null, -1, -1);
		imageLoader4.displayImage(this.activity, "http://203.0.113.10:8000/" + this.activity.hero.getSkill4().getPicture(), null, -1, -1);
		// All four loaders are already in skillImageLoaders before the check loop starts.
		this.activity.postPagerUpdate();
	}
}
