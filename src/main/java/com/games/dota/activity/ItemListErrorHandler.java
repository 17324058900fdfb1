/*
 * Posted by ItemListLoader when the database gives no list or fails; shows the load error.
 */
package com.games.dota.activity;

// failed to load item list
class ItemListErrorHandler implements Runnable {
	ItemListLoader loader;

	ItemListErrorHandler(ItemListLoader loader) {
		this.loader = loader;
	}

	@Override
	public void run() {
		this.loader.activity.showLoadError();
	}
}
