package com.games.dota.activity;

import com.games.dota.entity.TianTiData11;
import com.games.dota.view.AppDataCache;

class TianTiDataApplyTask implements Runnable {

	final TianTiDataLoadTask loadTask;
	private final TianTiData11 data;

	TianTiDataApplyTask(TianTiDataLoadTask loadTask, TianTiData11 data) {
		this.loadTask = loadTask;
		this.data = data;
	}

	@Override
	public void run() {
		// Only non-null data is cached; the main activity starts either way, so a failed fetch
		// does not block it.
		if (data != null) {
			AppDataCache.getInstance().setTianTiData(data);
			loadTask.activity.startMainActivity();
		} else {
			loadTask.activity.startMainActivity();
		}
	}
}
