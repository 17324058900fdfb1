package com.games.dota.view;

/**
 * Highlights the current category row, the first one until a row is tapped.
 */
class SelectFirstItemTask implements Runnable {
	final VideoListView2 owner;

	SelectFirstItemTask(VideoListView2 owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		owner.adapter.setSelectedPosition(owner.pageIndex);
		owner.adapter.notifyDataSetChanged();
	}
}
