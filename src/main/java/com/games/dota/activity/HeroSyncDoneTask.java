/*
 * UI-thread step after the hero sync: it closes the loading dialog and shows either the cached
 * hero list or a load error.
 */
package com.games.dota.activity;

import com.games.dota.view.AppDataCache;

class HeroSyncDoneTask implements Runnable {

	final HeroSyncTask syncTask;

	HeroSyncDoneTask(HeroSyncTask syncTask) {
		this.syncTask = syncTask;
	}

	@Override
	public void run() {
		if (this.syncTask.activity != null
				&& !this.syncTask.activity.isFinishing()) {
			// 关闭进度条
			this.syncTask.activity.loadingDialog.dismiss();
		}

		// A null or empty cache counts as a failed load.
		if (AppDataCache.getInstance().getHeroes() == null
				|| AppDataCache.getInstance().getHeroes().size() <= 0) {
			syncTask.activity.showLoadError();
		} else {
			syncTask.activity.showHeroes(AppDataCache.getInstance()
					.getHeroes());
		}
	}

}
