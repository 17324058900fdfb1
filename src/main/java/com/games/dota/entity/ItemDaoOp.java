/*
 * Wraps ORMLite calls on the item table. Each method fetches the Item DAO from the AppDataCache
 * singleton's database helper for the given Context and lets SQLException propagate.
 */
package com.games.dota.entity;

import android.content.Context;

import com.games.dota.view.AppDataCache;
import com.j256.ormlite.dao.Dao;

import java.sql.SQLException;
import java.util.HashMap;
import java.util.List;

public class ItemDaoOp {
	public List<Item> findAllItemData(Context context) throws SQLException {
		List<Item> result = null;
		Dao<Item, Integer> itemDao = AppDataCache.getInstance()
				.getDbHelper(context).getItemDao();
		result = itemDao.queryForAll();
		return result;
	}
	
	
	/**
	 * id is Item's primary key, so the list holds at most one Item and is empty when none matches.
	 */
	public List<Item> findItemData(Context context, int itemId)
			throws SQLException {
		List<Item> result = null;
		Dao<Item, Integer> itemDao = AppDataCache.getInstance()
				.getDbHelper(context).getItemDao();
		HashMap<String, Object> params = new HashMap<String, Object>();
		params.put("id", itemId);
		result = itemDao.queryForFieldValues(params);
		return result;
	}
	
	public void updateItemData(Context context, final Item item)
			throws SQLException {
		Dao<Item, Integer> itemDao = AppDataCache.getInstance()
				.getDbHelper(context).getItemDao();
		itemDao.createOrUpdate(item);
	}
	
	
}
