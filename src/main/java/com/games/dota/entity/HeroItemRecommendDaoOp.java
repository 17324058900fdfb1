/*
 * Wraps ORMLite calls on the HeroItemRecommend table. It fetches the DAO from the AppDataCache
 * singleton's database helper on every call and passes any SQLException to the caller.
 */
package com.games.dota.entity;

import android.content.Context;

import com.games.dota.view.AppDataCache;
import com.j256.ormlite.dao.Dao;

import java.sql.SQLException;
import java.util.HashMap;
import java.util.List;

public class HeroItemRecommendDaoOp {
	public List<HeroItemRecommend> findAllHeroItemRecommendData(Context context) throws SQLException {
		List<HeroItemRecommend> result = null;
		Dao<HeroItemRecommend, Integer> heroItemRecommendDao = AppDataCache.getInstance()
				.getDbHelper(context).getHeroItemRecommendDao();
		result = heroItemRecommendDao.queryForAll();
		return result;
	}
	
	
	/**
	 * Matches the column named hero_id, so the key string must equal that column's name. One hero
	 * can have many rows, and no match gives an empty list.
	 */
	public List<HeroItemRecommend> findHeroItemRecommendDataByHeroID(Context context, int hero_id)
			throws SQLException {
		List<HeroItemRecommend> result = null;
		Dao<HeroItemRecommend, Integer> heroItemRecommendDao = AppDataCache.getInstance()
				.getDbHelper(context).getHeroItemRecommendDao();
		HashMap<String, Object> params = new HashMap<String, Object>();
		params.put("hero_id", hero_id);
		result = heroItemRecommendDao.queryForFieldValues(params);
		return result;
	}
	
	public void updateHeroItemRecommendData(Context context, final HeroItemRecommend heroItemRecommend)
			throws SQLException {
		Dao<HeroItemRecommend, Integer> heroItemRecommendDao = AppDataCache.getInstance()
				.getDbHelper(context).getHeroItemRecommendDao();
		heroItemRecommendDao.createOrUpdate(heroItemRecommend);
	}
	
	
}
