/*
 * Wraps ORMLite reads and saves of single Skill records, fetching the Skill DAO from the
 * AppDataCache singleton's database helper on each call.
 */
package com.games.dota.entity;

import android.content.Context;

import com.games.dota.view.AppDataCache;
import com.j256.ormlite.dao.Dao;

import java.sql.SQLException;
import java.util.HashMap;
import java.util.List;

public class SkillDaoOp {
	public Skill findSkillData(Context context, int id) throws SQLException {
		Dao<Skill, Integer> skillDao = AppDataCache.getInstance()
				.getDbHelper(context).getSkillDao();
		HashMap<String, Object> params = new HashMap<String, Object>();
		params.put("id", id);
		List<Skill> skills = skillDao.queryForFieldValues(params);
		
		// Returns the first match, or null when no Skill has that id.
		return skills == null || skills.isEmpty() ? null : skills.get(0);
	}
	
	public void updateSkillData(Context context, final Skill skill)
			throws SQLException {
		Dao<Skill, Integer> skillDao = AppDataCache.getInstance()
				.getDbHelper(context).getSkillDao();
		skillDao.createOrUpdate(skill);
	}
	
	
}
