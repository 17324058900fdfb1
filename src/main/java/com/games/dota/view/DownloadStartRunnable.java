/*
 * Applied on the UI thread once the download reports its total, it sets the progress bar's maximum
 * to the truncated total and resets the progress to zero.
 */
package com.games.dota.view;

import com.games.dota.util.Logger;

class DownloadStartRunnable implements Runnable {
	private final SettingView     settingView;
	private final float total;

	DownloadStartRunnable(SettingView settingView,float total) {
		this.settingView = settingView;
		this.total = total;
	}

	@Override
	public void run() {
		this.settingView.progressDialog.setMax((int) this.total);
		this.settingView.progressDialog.setProgress(0);
		Logger.logDebug("SettingView", "downloadStart total=" + this.total);
	}
}
