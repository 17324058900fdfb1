package com.games.dota;

import android.app.Application;

import com.games.dota.api.TastyPieApi;
import com.games.dota.util.FileUtils;
import com.games.dota.video.offline.VDManager;
import com.games.dota.video.offline.VDScheduler;
import com.games.dota.view.AppDataCache;

/**
 * The app's start: the set-up that every screen relies on, done once before any activity runs.
 */
public class DotaApplication extends Application {

	@Override
	public void onCreate() {
		super.onCreate();
		TastyPieApi.init(this);
		AppDataCache.getInstance().setContext(this);
		VDManager.getInstance().setContext(this);
		FileUtils.initPaths(this);
		VDScheduler.getInstance().startTimer();
	}
}
