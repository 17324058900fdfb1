package com.games.dota.view;

/**
 * Highlights the current category row, the first one until a row is tapped.
 */
class SelectFirstItemTask implements Runnable {
	final CategoryListView owner;

	SelectFirstItemTask(CategoryListView owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		owner.adapter.setSelectedPosition(owner.pageIndex);
		owner.adapter.notifyDataSetChanged();
	}
}
