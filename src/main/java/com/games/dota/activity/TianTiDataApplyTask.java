/*
 * UI-thread step after the TianTi fetch: non-null data is stored in the shared cache, and the main
 * activity starts in either case.
 */
package com.games.dota.activity;

import com.games.dota.entity.TianTiUserData;
import com.games.dota.view.AppDataCache;

class TianTiDataApplyTask implements Runnable {

	final TianTiDataLoadTask loadTask;
	private final TianTiUserData data;

	TianTiDataApplyTask(TianTiDataLoadTask loadTask, TianTiUserData data) {
		this.loadTask = loadTask;
		this.data = data;
	}

	@Override
	public void run() {
		if (data != null) {
			AppDataCache.getInstance().setTianTiData(data);
			loadTask.activity.startMainActivity();
		} else {
			loadTask.activity.startMainActivity();
		}
	}
}
