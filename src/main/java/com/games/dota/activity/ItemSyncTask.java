/*
 * Background job that loads items from the API and the local database, writes the server list to
 * the database when it is longer, caches the server list if there is one (else the stored rows)
 * and posts ItemSyncDoneTask.
 */
package com.games.dota.activity;

import com.games.dota.api.TastyPieApi;
import com.games.dota.entity.Item;
import com.games.dota.entity.ItemDaoOp;
import com.games.dota.util.Logger;
import com.games.dota.view.AppDataCache;

import java.sql.SQLException;
import java.util.Collections;
import java.util.List;

class ItemSyncTask implements Runnable {

	final MainActivity activity;

	ItemSyncTask(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		TastyPieApi tastyPieApi = TastyPieApi.getInstance();
		List<Item> newItems = tastyPieApi.getItems();

		// Empty default keeps the size check working if the database read fails.
		List<Item> existsItems = Collections.emptyList();
		ItemDaoOp itemOp = new ItemDaoOp();
		try {
			existsItems = itemOp.findAllItemData(activity);
		} catch (SQLException e) {
			Logger.logError("MainActivity",
					"SQLException", e);
		}
		// 有新数据填充时
		if (newItems != null
				&& ((newItems.size() > (existsItems.size())))) {
			// One try wraps the whole loop, so the first failed write stops the rest; the server
			// list is cached either way.
			try {
				for (Item item : newItems) {
					itemOp.updateItemData(activity, item);
				}
				existsItems = newItems;
			} catch (SQLException e) {
				Logger.logError("MainActivity",
						"SQLException", e);
				existsItems = newItems;
			}
		} else if (newItems != null) {
			// 将新数据加入存在列表,准备后面的缓存
			existsItems = newItems;
		}
		AppDataCache.getInstance().setItems(existsItems);
		activity.uiHandler.postDelayed(new ItemSyncDoneTask(this), 1000);
	}
}
