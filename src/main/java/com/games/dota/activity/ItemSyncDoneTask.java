/*
 * UI-thread step after the item sync: closes the loading dialog, then shows the cached items, or a
 * load error when there are none.
 */
package com.games.dota.activity;

import com.games.dota.view.AppDataCache;

class ItemSyncDoneTask implements Runnable {

	final ItemSyncTask syncTask;

	ItemSyncDoneTask(ItemSyncTask syncTask) {
		this.syncTask = syncTask;
	}

	@Override
	public void run() {
		syncTask.activity.loadingDialog.dismiss();
		if (AppDataCache.getInstance().getItems() == null
				|| ((AppDataCache.getInstance().getItems().size() == 0))) {
			syncTask.activity.showLoadError();
		} else {
			syncTask.activity.showItems(AppDataCache.getInstance()
					.getItems());
		}
	}
}
