/*
 * Handles the cancel button of the offline-download confirmation dialog by dismissing that dialog
 * through the shared SettingView field, so no download starts.
 */
package com.games.dota.view;

import android.content.DialogInterface;

class CancelDialogListener implements DialogInterface.OnClickListener {
	private final SettingView   settingView;

	CancelDialogListener(SettingView settingView) {
		this.settingView = settingView;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		this.settingView.downloadConfirmDialog.dismiss();
	}
}
