/*
 * Applied on the UI thread, it moves the download progress bar to the reported value; the int cast
 * truncates, so 42.7 shows as 42.
 */
package com.games.dota.view;

import com.games.dota.util.Logger;

class DownloadProgressRunnable implements Runnable {
	private final SettingView    settingView;
	private final float progress;

	DownloadProgressRunnable(SettingView settingView,float progress) {
		this.settingView = settingView;
		this.progress = progress;
	}

	@Override
	public void run() {
		this.settingView.progressDialog.setProgress((int) this.progress);
		Logger.logDebug("SettingView", "downloadProgress progress=" + this.progress);
	}
}
