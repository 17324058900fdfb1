/*
 * Posted by ItemListLoader after the item list is cached; calls showItem to display it.
 */
package com.games.dota.activity;

// update item list view
class ItemListUpdateHandler implements Runnable {
	ItemListLoader loader;

	ItemListUpdateHandler(ItemListLoader loader) {
		this.loader = loader;
	}

	@Override
	public void run() {
		this.loader.activity.showItem();
	}
}
