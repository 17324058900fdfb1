/*
 * Dispatches clicks on the settings list by row position, which must match the order in which
 * SettingView.loadMenuItems adds entries. Rows 0 to 6 open login, check for updates, open
 * feedback, confirm the offline download, open the store page, share, and show the about dialog;
 * row 7, the version line, does nothing.
 */
package com.games.dota.view;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.AdapterView;

import com.games.dota.activity.LoginActivity;
import com.umeng.socialize.controller.UMServiceFactory;

class SettingItemClickListener implements AdapterView.OnItemClickListener {
	private final SettingView    settingView;

	SettingItemClickListener(SettingView settingView) {
		this.settingView = settingView;
	}

	@Override
	public void onItemClick(AdapterView parent, View view, int position,
			long id) {
		if (position == 0) {
			// Login is started for a result with request code 100, so the hosting context must be
			// an Activity.
			Intent intent = new Intent(this.settingView.context, LoginActivity.class);
			((Activity) this.settingView.context).startActivityForResult(intent, 100);
		} else if (position == 1) {
			this.settingView.checkUpdate();
		} else if (position == 2) {
			this.settingView.openFeedback();
		} else if (position == 3) {
			this.settingView.downloadConfirmDialog.show();

		} else if (position == 4) {
			Intent intent = new Intent(Intent.ACTION_VIEW);
			intent.setData(Uri.parse("market://details?id=com.games.dota"));
			this.settingView.context.startActivity(intent);
		} else if (position == 5) {

			UMServiceFactory
					.shareTo(
							(Activity) this.settingView.context,
							"Dota小精灵，集攻略，天梯查分，视频为一体的dota神器，快来试试吧！",
							null);
		} else if (position == 6) {
			this.settingView.infoDialog.show();
		}
	}
}
