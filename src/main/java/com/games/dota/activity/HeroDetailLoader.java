/*
 * Fills the activity's shared hero field, trying the server first and then the local database when
 * no hero with background text is held. It posts HeroLoadErrorHandler or HeroSkillErrorHandler to
 * the activity's handler on failure. Otherwise it writes the four skills and the hero to the
 * database, updates AppDataCache, and calls prepareHero.
 */
package com.games.dota.activity;

import com.games.dota.api.TastyPieApi;
import com.games.dota.entity.Hero;
import com.games.dota.entity.SkillDaoOp;
import com.games.dota.util.Logger;
import com.games.dota.view.AppDataCache;

import java.sql.SQLException;
import java.util.List;

// 英雄详情加载器
class HeroDetailLoader implements Runnable {

	/**
	 * Package-private so the error handlers can reach the activity through their loader field.
	 */
	HeroDetailActivity activity;
	private final int heroId;

	HeroDetailLoader(HeroDetailActivity activity, int heroId) {
		this.activity = activity;
		this.heroId = heroId;
	}

	@Override
	public void run() {
		// 没有 hero 或者 hero 没有背景信息，说明需要从服务器获取
		if (this.activity.hero == null || this.activity.hero.getBackground() == null) {
			// 访问服务器
			this.activity.hero = TastyPieApi.getInstance().getHero(this.heroId);
			// 从服务器未获取到，从 database 获取
			if (this.activity.hero == null || this.activity.hero.getBackground() == null) {
				// Stays null if the query throws, so a database error takes the same error path as
				// an empty result.
				List<Hero> heroes = null;
				try {
					heroes = this.activity.heroDao.findHeroData(activity, this.heroId);
				} catch (SQLException e) {
					Logger.logError("HeroDetailActivity", "SQLException", e);
				}
				// 从 database 未获取到
				if (heroes == null || heroes.size() == 0) {
					// The return keeps the code below from dereferencing a null hero.
					this.activity.handler.post(new HeroLoadErrorHandler(this));
					return;
				}
				// 成功从 database 获取
				this.activity.hero = heroes.get(0);
			}
		}

		SkillDaoOp dao = new SkillDaoOp();
		// A hero without a first skill gets the error view and skips the database, cache and view
		// updates.
		if (this.activity.hero.getSkill1() == null) {
			// 显示错误，如果没有 skill，就不显示了
			this.activity.handler.post(new HeroSkillErrorHandler(this));
		} else {
			// 更新数据库
			try {
				dao.updateSkillData(activity, this.activity.hero.getSkill1());
				dao.updateSkillData(activity, this.activity.hero.getSkill2());
				dao.updateSkillData(activity, this.activity.hero.getSkill3());
				dao.updateSkillData(activity, this.activity.hero.getSkill4());
				this.activity.heroDao.updateHeroData(activity, this.activity.hero);
				//测试数据正确性
				List<Hero> temp = this.activity.heroDao.findHeroData(activity, this.activity.hero.getId());
				// Reads the saved row back only for the debug log; an empty result makes get(0)
				// throw, which the catch below logs.
				Logger.logDebug("HeroDetailActivity", "hero:" + temp.get(0).getChinese_name() + ",skill1:" + temp.get(0).getSkill1().getChinese_name() + ",skill2:" + temp.get(0).getSkill2().getChinese_name());
			} catch (Exception e) {
				// A failed write or check is only logged; the cache and view are still updated
				// from the in-memory hero.
				Logger.logError("HeroDetailActivity", "Exception", e);
			}
			// 更新缓存
			AppDataCache.getInstance().updateHero(this.activity.hero);
			// 更新 view
			this.activity.prepareHero(this.heroId);
		}
	}
}
