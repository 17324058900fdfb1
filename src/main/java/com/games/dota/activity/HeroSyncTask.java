/*
 * Background job that loads heroes from the API and the local database, rewrites the database when
 * the server returns more rows, caches the server list when there is one (else the stored rows)
 * and posts HeroSyncDoneTask to the UI handler.
 */
package com.games.dota.activity;

import com.games.dota.api.TastyPieApi;
import com.games.dota.entity.Hero;
import com.games.dota.entity.HeroDaoOp;
import com.games.dota.util.Logger;
import com.games.dota.view.AppDataCache;

import java.sql.SQLException;
import java.util.Collections;
import java.util.List;

class HeroSyncTask implements Runnable {

	final MainActivity activity;

	HeroSyncTask(MainActivity mainActivity) {
		this.activity = mainActivity;
	}

	@Override
	public void run() {
		TastyPieApi tastyPieApi = TastyPieApi.getInstance();
		List<Hero> newDatas = tastyPieApi.getHeroes();

		// Starts empty so a database read error still leaves a size to compare against.
		List<Hero> existsDatas = Collections.emptyList();

		HeroDaoOp heroOp = new HeroDaoOp();
		try {
			existsDatas = heroOp.findAllHeroData(this.activity);
		} catch (SQLException e) {
			Logger.logError("MainActivity",
					"SQLException", e);
		}
		// 有新数据填充时
		if (newDatas != null
				&& ((newDatas.size() > (existsDatas.size())))) {
			// Each hero is written separately, so one failed write is logged and the rest still go
			// in.
			for (Hero hero : newDatas) {
				try {
					heroOp.updateHeroData(this.activity, hero);
				} catch (SQLException e) {
					Logger.logError("MainActivity",
							"SQLException", e);
				}
			}
			existsDatas = newDatas;
		} else if (newDatas != null) {
			// 将新数据加入存在列表,准备后面的缓存
			existsDatas = newDatas;
		}

		// 修改数据
		AppDataCache.getInstance().setHeroes(existsDatas);

		this.activity.uiHandler.post(new HeroSyncDoneTask(this));
	}
}
