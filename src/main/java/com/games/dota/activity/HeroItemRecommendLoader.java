/*
 * Fetches a hero's item recommendations from the server and saves each one with its type to the
 * database. If the server returns null, it reads the stored list instead. Either result is cached
 * in AppDataCache by hero id, and refreshView is called directly. HeroItemRecommendErrorHandler is
 * posted only when both sources give null.
 */
package com.games.dota.activity;

import com.games.dota.api.TastyPieApi;
import com.games.dota.entity.HeroItemRecommend;
import com.games.dota.entity.HeroItemRecommendDaoOp;
import com.games.dota.entity.ItemRecommendTypeDaoOp;
import com.games.dota.util.Logger;
import com.games.dota.view.AppDataCache;

import java.sql.SQLException;
import java.util.List;

// 英雄出装加载器
class HeroItemRecommendLoader implements Runnable {

	HeroDetailActivity activity;
	private final int heroId;

	HeroItemRecommendLoader(HeroDetailActivity activity, int heroId) {
		this.activity = activity;
		this.heroId = heroId;
	}

	@Override
	public void run() {
		List<HeroItemRecommend> heroItemRecommends = TastyPieApi.getInstance().getHeroItemRecommends(this.heroId);
		HeroItemRecommendDaoOp dao = new HeroItemRecommendDaoOp();
		ItemRecommendTypeDaoOp typeDao = new ItemRecommendTypeDaoOp();

		// An empty server list still counts as a result, so it is cached and shown without asking
		// the database.
		if (heroItemRecommends != null) {
			for (HeroItemRecommend h : heroItemRecommends) {
				// The try sits inside the loop so one failed row doesn't stop the rest. The type
				// row is written before the recommendation that refers to it.
				try {
					//类别表
					typeDao.updateItemRecommendTypeData(activity, h.getType());
					//更新出装
					dao.updateHeroItemRecommendData(activity, h);
				} catch (SQLException e) {
					Logger.logError("HeroDetailActivity", "SQLException", e);
				}
			}
			AppDataCache.getInstance().putHeroItemRecommends(this.heroId, heroItemRecommends);
			this.activity.refreshView();
		} else {
			try {
				// A thrown query leaves the list null, which leads to the error handler below.
				heroItemRecommends = dao.findHeroItemRecommendDataByHeroID(activity, this.heroId);
			} catch (SQLException e) {
				Logger.logError("HeroDetailActivity", "SQLException", e);
			}
			if (heroItemRecommends == null) {
				this.activity.handler.post(new HeroItemRecommendErrorHandler(this));
			} else {
				AppDataCache.getInstance().putHeroItemRecommends(this.heroId, heroItemRecommends);
				this.activity.refreshView();
			}
		}
	}
}
