/*
 * Keeps the round indicator in step with the hero pager by passing each newly selected page's
 * position to roundsView.
 */
package com.games.dota.activity;

import android.support.v4.view.ViewPager;

// 英雄详细页面滑动监听器
class HeroPageChangeListener implements ViewPager.OnPageChangeListener {

	HeroDetailActivity activity;

	HeroPageChangeListener(HeroDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPageSelected(int position) {
		// Page positions and round indexes match one to one, so the position passes through
		// unchanged.
		this.activity.roundsView.setSelectedRound(position);
	}

	@Override
	public void onPageScrolled(int position, float offset, int offsetPixels) {
	}

	@Override
	public void onPageScrollStateChanged(int state) {
	}
}
