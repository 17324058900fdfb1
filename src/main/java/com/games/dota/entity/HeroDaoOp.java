/*
 * Wraps ORMLite calls on the hero table. Each method fetches the Hero DAO from the AppDataCache
 * singleton's database helper for the given Context, keeps no state of its own and lets any
 * SQLException reach the caller.
 */
package com.games.dota.entity;

import android.content.Context;

import com.games.dota.view.AppDataCache;
import com.j256.ormlite.dao.Dao;

import java.sql.SQLException;
import java.util.HashMap;
import java.util.List;

public class HeroDaoOp {
	public List<Hero> findAllHeroData(Context context) throws SQLException {
		List<Hero> result = null;
		Dao<Hero, Integer> heroDao = AppDataCache.getInstance()
				.getDbHelper(context).getHeroDao();
		result = heroDao.queryForAll();
		return result;
	}
	
	
	/**
	 * Returns a list holding at most one Hero, since id is the table's primary key; an unknown id
	 * gives an empty list.
	 */
	public List<Hero> findHeroData(Context context, int id)
			throws SQLException {
		List<Hero> result = null;
		Dao<Hero, Integer> heroDao = AppDataCache.getInstance()
				.getDbHelper(context).getHeroDao();
		HashMap<String, Object> params = new HashMap<String, Object>();
		params.put("id", id);
		result = heroDao.queryForFieldValues(params);
		return result;
	}
	
	public void updateHeroData(Context context, final Hero hero)
			throws SQLException {
		Dao<Hero, Integer> heroDao = AppDataCache.getInstance()
				.getDbHelper(context).getHeroDao();
		heroDao.createOrUpdate(hero);
	}
	
	
}
