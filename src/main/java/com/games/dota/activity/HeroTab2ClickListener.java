/*
 * On click, selects round 2 in roundsView and moves the pager to page 2, keeping both in step.
 */
package com.games.dota.activity;

import android.view.View;

// 英雄详细页面Tab2切换监听器
class HeroTab2ClickListener implements View.OnClickListener {

	HeroDetailActivity activity;

	HeroTab2ClickListener(HeroDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		this.activity.roundsView.setSelectedRound(2);
		this.activity.viewPager.setCurrentItem(2);
	}
}
