/*
 * On click, selects round 4 in roundsView and moves the pager to page 4, keeping both in step.
 */
package com.games.dota.activity;

import android.view.View;

// 英雄详细页面Tab4切换监听器
class HeroTab4ClickListener implements View.OnClickListener {

	HeroDetailActivity activity;

	HeroTab4ClickListener(HeroDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		this.activity.roundsView.setSelectedRound(4);
		this.activity.viewPager.setCurrentItem(4);
	}
}
