/*
 * Runs when the user confirms the offline download: with no network it only shows a toast asking
 * to connect, otherwise it starts the download through SettingView, which also shows the progress
 * dialog.
 */
package com.games.dota.view;

import android.content.DialogInterface;
import android.widget.Toast;

import com.games.dota.util.Utils;

class DownloadConfirmListener implements DialogInterface.OnClickListener {
	private final SettingView    settingView;

	DownloadConfirmListener(SettingView settingView) {
		this.settingView = settingView;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// 0表示无网络连接
		if (Utils.getNetworkType(this.settingView.context) == 0) {
			Toast.makeText(this.settingView.context, "请连接网络！", Toast.LENGTH_LONG).show();
		} else {
			this.settingView.startDownload();
		}
	}
}
