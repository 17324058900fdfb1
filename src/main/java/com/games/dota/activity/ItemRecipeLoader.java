/*
 * For one item, fetches from the server its recipe component ids and the ids of items built from
 * it. Each list is stored on the item held in AppDataCache and written to the database. A null
 * list skips its part. ItemRecipeUpdater is posted in every case, so the item must already be in
 * the cache.
 */
package com.games.dota.activity;

import com.games.dota.api.TastyPieApi;
import com.games.dota.entity.Item;
import com.games.dota.entity.ItemDaoOp;
import com.games.dota.util.Logger;
import com.games.dota.view.AppDataCache;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

// 获取装备的配方
class ItemRecipeLoader implements Runnable {

	private final int itemId;
	ItemDetailActivity activity;

	ItemRecipeLoader(ItemDetailActivity activity, int id) {
		this.activity = activity;
		this.itemId = id;
	}

	@Override
	public void run() {
		//所有在这个配方中的装备列表，即构成这个装备需要的条件
		List<Integer> recipeList = TastyPieApi.getInstance().getRecipeItemIds(this.itemId);
		ItemDaoOp dao = new ItemDaoOp();
		//保存
		if (recipeList != null) {
			// getItemById is dereferenced directly, so the item list has to be cached before this
			// runs.
			AppDataCache.getInstance().getItemById(this.itemId).setRecipeList(recipeList);
			//存data库
			try {
				dao.updateItemData(activity, AppDataCache.getInstance().getItemById(this.itemId));
				// Reads the row back only for the debug log.
				List<Item> temp = dao.findItemData(activity, this.itemId);
				if (temp != null) {
					for (Item t : temp) {
						Logger.logDebug("ItemDetailActivity", "item:" + t.getChinese_name() + ",recipe str=" + t.getRecipeStr());
					}
				}

			} catch (SQLException e) {
				Logger.logError("ItemDetailActivity", "SQLException", e);
			}
		}

		//所有用到该装备的装备列表
		List<Integer> usedInList = TastyPieApi.getInstance().getItemUsedInIds(this.itemId);

		if (usedInList != null) {
			// Keeps first occurrences in server order, e.g. [3, 7, 3, 9] becomes [3, 7, 9].
			List<Integer> newUseInList = new ArrayList<>();
			//移除id列表中重复的数据
			Set<Integer> set = new HashSet<>();
			for (int j = 0; usedInList != null && j < usedInList.size(); j++) {
				boolean flag = set.add(usedInList.get(j));
				if (flag) {
					newUseInList.add(usedInList.get(j));
				}
			}
			AppDataCache.getInstance().getItemById(this.itemId).setUsedInList(newUseInList);
			//存data库
			try {
				// The same row is written again, now carrying the used-in list alongside any
				// recipe list set above.
				dao.updateItemData(activity, AppDataCache.getInstance().getItemById(this.itemId));
				List<Item> temp = dao.findItemData(activity, this.itemId);
				if (temp != null) {
					for (Item t : temp) {
						Logger.logDebug("ItemDetailActivity", "item:" + t.getChinese_name() + ",usedin str=" + t.getUsedInStr());
					}
				}
			} catch (SQLException e) {
				Logger.logError("ItemDetailActivity", "SQLException", e);
			}
		}
		// Posted even when both lists are null, so the view redraws from whatever the cached item
		// holds.
		this.activity.handler.post(new ItemRecipeUpdater(this, this.itemId));
	}
}
