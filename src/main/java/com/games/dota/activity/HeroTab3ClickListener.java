/*
 * On click, selects round 3 in roundsView and moves the pager to page 3, keeping both in step.
 */
package com.games.dota.activity;

import android.view.View;

// 英雄详细页面Tab3切换监听器
class HeroTab3ClickListener implements View.OnClickListener {

	HeroDetailActivity activity;

	HeroTab3ClickListener(HeroDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		this.activity.roundsView.setSelectedRound(3);
		this.activity.viewPager.setCurrentItem(3);
	}
}
