/*
 * Background job that fetches TianTi user data for the given key and posts the result, unchecked,
 * to TianTiDataApplyTask on the activity handler.
 */
package com.games.dota.activity;

import com.games.dota.api.TastyPieApi;
import com.games.dota.entity.TianTiUserData;

class TianTiDataLoadTask implements Runnable {

	final FirstActivity activity;
	private final String key;

	TianTiDataLoadTask(FirstActivity activity, String key) {
		this.activity = activity;
		this.key = key;
	}

	@Override
	public void run() {
		TianTiUserData currentTianTiData = TastyPieApi.getInstance()
				.getTianTiData(key);
		// 应用天梯数据
		activity.handler.post(new TianTiDataApplyTask(this, currentTianTiData));
	}
}
