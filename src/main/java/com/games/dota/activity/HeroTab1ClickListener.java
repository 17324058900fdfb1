/*
 * On click, selects round 1 in roundsView and moves the pager to page 1, keeping both in step.
 */
package com.games.dota.activity;

import android.view.View;

// 英雄详细页面Tab1切换监听器
class HeroTab1ClickListener implements View.OnClickListener {

	HeroDetailActivity activity;

	HeroTab1ClickListener(HeroDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		this.activity.roundsView.setSelectedRound(1);
		this.activity.viewPager.setCurrentItem(1);
	}
}
