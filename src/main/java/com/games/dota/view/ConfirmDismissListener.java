/*
 * Closes the dialog whose button was pressed; SettingView attaches it to the about dialog's
 * confirm button.
 */
package com.games.dota.view;

import android.content.DialogInterface;

class ConfirmDismissListener implements DialogInterface.OnClickListener {
	private final SettingView settingView;

	ConfirmDismissListener(SettingView settingView) {
		this.settingView = settingView;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
