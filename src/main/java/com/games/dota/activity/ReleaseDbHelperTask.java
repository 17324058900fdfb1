/*
 * Runnable that has the shared data cache release its database helper; the stored activity goes
 * unused.
 */
package com.games.dota.activity;

import com.games.dota.view.AppDataCache;

class ReleaseDbHelperTask implements Runnable {

	final MainActivity activity;

	ReleaseDbHelperTask(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		AppDataCache.getInstance().releaseDbHelper();
	}

}
