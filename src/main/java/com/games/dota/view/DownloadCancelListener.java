/*
 * When the download progress dialog is cancelled, asks the settings view's downloader to stop the
 * transfer; nothing happens if no downloader was created.
 */
package com.games.dota.view;

import android.content.DialogInterface;

import com.games.dota.util.Logger;

class DownloadCancelListener implements DialogInterface.OnCancelListener {
	private final SettingView     settingView;

	DownloadCancelListener(SettingView settingView) {
		this.settingView = settingView;
	}

	@Override
	public void onCancel(DialogInterface dialog) {
		if (this.settingView.downloadManager != null) {
			Logger.logDebug("SettingView", "onCancel");
			this.settingView.downloadManager.cancel();
		}
	}
}
