/*
 * Posted to the UI thread when the download finishes: status 0 reloads all heroes and items from
 * the local database into AppDataCache, and any other status shows a "download failed" toast.
 */
package com.games.dota.view;

import android.widget.Toast;

import com.games.dota.entity.Hero;
import com.games.dota.entity.Item;
import com.games.dota.util.Logger;

import java.sql.SQLException;
import java.util.List;

class DownloadEndRunnable implements Runnable {
	private final SettingView settingView;
	private final int status;

	DownloadEndRunnable(SettingView settingView,int status) {
		this.settingView = settingView;
		this.status = status;
	}

	@Override
	public void run() {
		if (this.status == 0) {
			// Heroes and items are loaded in separate try blocks, so a database error while
			// loading heroes still lets the items reload.
			try {
				List<Hero> list = this.settingView.heroDao
						.findAllHeroData(this.settingView.context);
				AppDataCache.getInstance().setHeroes(list);

			} catch (SQLException e) {
				Logger.logError("SettingView", "SQLException", e);
			}
			// 重新装载物品数据
			try {
				List<Item> list = this.settingView.itemDao
						.findAllItemData(this.settingView.context);
				AppDataCache.getInstance().setItems(list);

			} catch (SQLException e) {
				Logger.logError("SettingView", "SQLException", e);
			}
		} else {
			Toast.makeText(this.settingView.context, "下载失败", Toast.LENGTH_LONG)
					.show();
		}
		// Both branches reach this line, so the progress dialog closes once a result arrives,
		// whether it succeeded or failed.
		this.settingView.progressDialog.dismiss();
	}
}
