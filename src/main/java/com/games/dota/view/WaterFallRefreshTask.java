package com.games.dota.view;

import android.view.View;

/**
 * Loads WaterFallView's next page and hides the loading text.
 */
class WaterFallRefreshTask implements Runnable {
	private static final int PAGE_SIZE = 20;
	final WaterFallView owner;

	WaterFallRefreshTask(WaterFallView owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		owner.loadPage(owner.columnCursor++, PAGE_SIZE);
		owner.loadingView.setVisibility(View.GONE);
	}
}
