/*
 * Receives the update agent's answer to a manual check: it closes the wait dialog if still
 * showing, then either discards the answer once when ignoreUpdateResult is set, or shows the
 * update dialog or a toast for the no-update, no-wifi and timeout statuses.
 */
package com.games.dota.view;

import android.app.ProgressDialog;
import android.widget.Toast;

import com.umeng.update.UmengUpdateAgent;
import com.umeng.update.UmengUpdateListener;
import com.umeng.update.UpdateResponse;

class UpdateResponseListener implements UmengUpdateListener {
	private final SettingView   settingView;
	private final ProgressDialog progressDialog;

	UpdateResponseListener(SettingView settingView,ProgressDialog progressDialog) {
		this.settingView = settingView;
		this.progressDialog = progressDialog;
	}

	@Override
	public void onUpdateReturned(int updateStatus,
			UpdateResponse updateInfo) {
		if (this.progressDialog.isShowing()) {
			this.progressDialog.dismiss();
		}
		// The flag is cleared here, so only one result is skipped.
		if (this.settingView.ignoreUpdateResult) {
			this.settingView.ignoreUpdateResult = false;
		} else {
			// Status values outside 0 to 3 show nothing.
			switch (updateStatus) {
			case 0: // has update
				UmengUpdateAgent.showUpdateDialog(
						this.settingView.getContext(), updateInfo);
				break;
			case 1: // has no update
				Toast.makeText(this.settingView.getContext(), "没有更新",
						Toast.LENGTH_SHORT).show();
				break;
			case 2: // none wifi
				Toast.makeText(this.settingView.getContext(),
						"没有wifi连接， 只在wifi下更新", Toast.LENGTH_SHORT)
						.show();
				break;
			case 3: // time out
				Toast.makeText(this.settingView.getContext(), "超时",
						Toast.LENGTH_SHORT).show();
				break;
			}
		}
	}
}
