/*
 * Loads the full item list from the server and saves each item to the database. If the server
 * gives null or an empty list, it reads all items from the database instead. The list then goes
 * into AppDataCache, and ItemListUpdateHandler is posted. A null or failed database read posts
 * ItemListErrorHandler and returns without touching the cache.
 */
package com.games.dota.activity;

import com.games.dota.api.TastyPieApi;
import com.games.dota.entity.Item;
import com.games.dota.entity.ItemDaoOp;
import com.games.dota.util.Logger;
import com.games.dota.view.AppDataCache;

import java.sql.SQLException;
import java.util.List;

// 装备列表加载器
class ItemListLoader implements Runnable {

	ItemDetailActivity activity;

	ItemListLoader(ItemDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		List<Item> list = TastyPieApi.getInstance().getItems();
		ItemDaoOp dao = new ItemDaoOp();
		if (list == null || list.size() <= 0) {
			// 停止加载，改为加载数据库
			try {
				list = dao.findAllItemData(activity);
				if (list == null) {
					this.activity.handler.post(new ItemListErrorHandler(this));
					return;
				}
			} catch (SQLException e) {
				Logger.logError("ItemDetailActivity", "SQLException", e);
				this.activity.handler.post(new ItemListErrorHandler(this));
				return;
			}
		} else {
			// 更新数据库
			try {
				// One try wraps the whole loop, so the first failed write skips the remaining
				// items; the server list is still cached and shown.
				for (Item item : list) {
					dao.updateItemData(activity, item);
				}
			} catch (SQLException e) {
				Logger.logError("ItemDetailActivity", "SQLException", e);
			}
		}

		AppDataCache.getInstance().setItems(list);
		this.activity.handler.post(new ItemListUpdateHandler(this));
	}
}
