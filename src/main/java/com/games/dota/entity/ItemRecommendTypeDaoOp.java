/*
 * Wraps ORMLite calls on the ItemRecommendType table, reading every row or saving one, with the
 * DAO fetched from the AppDataCache singleton's database helper on each call.
 */
package com.games.dota.entity;

import android.content.Context;

import com.games.dota.view.AppDataCache;
import com.j256.ormlite.dao.Dao;

import java.sql.SQLException;
import java.util.List;

public class ItemRecommendTypeDaoOp {
	public List<ItemRecommendType> findAllItemRecommendTypeData(Context context) throws SQLException {
		List<ItemRecommendType> result = null;
		Dao<ItemRecommendType, Integer> itemRecommendTypeDao = AppDataCache.getInstance()
				.getDbHelper(context).getItemRecommendTypeDao();
		result = itemRecommendTypeDao.queryForAll();
		return result;
	}
	
	
	
	public void updateItemRecommendTypeData(Context context, final ItemRecommendType itemRecommendType)
			throws SQLException {
		Dao<ItemRecommendType, Integer> itemRecommendTypeDao = AppDataCache.getInstance()
				.getDbHelper(context).getItemRecommendTypeDao();
		// createOrUpdate inserts the record or updates the row sharing its id; any SQLException
		// goes to the caller.
		itemRecommendTypeDao.createOrUpdate(itemRecommendType);
	}
	
	
}
