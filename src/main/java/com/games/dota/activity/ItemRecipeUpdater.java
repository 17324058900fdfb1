/*
 * Posted by ItemRecipeLoader when its server and database work is done; redraws the view for the
 * stored item id.
 */
package com.games.dota.activity;

// 更新Item显示
class ItemRecipeUpdater implements Runnable {
	ItemRecipeLoader loader;
	private final int itemId;

	ItemRecipeUpdater(ItemRecipeLoader loader, int itemId) {
		this.loader = loader;
		this.itemId = itemId;
	}

	@Override
	public void run() {
		this.loader.activity.showItemView(this.itemId);
	}
}
