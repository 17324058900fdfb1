/*
 * Handles the high-definition button of the download dialog. It dismisses the dialog, queues the
 * selected video by its primary URL and title, then shows a toast that warns about mobile data
 * when not on wifi.
 */
package com.games.dota.view;

import android.content.DialogInterface;
import android.widget.Toast;

import com.games.dota.util.Utils;
import com.games.dota.video.offline.VDScheduler;

class DownloadHighListener implements DialogInterface.OnClickListener {
	final VideoListAdapter adapter;

	DownloadHighListener(VideoListAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		// selectedIndex was set by ShowDownloadDialogListener just before the dialog opened;
		// unlike the standard choice, this URL is queued without a blank check.
		VDScheduler.getInstance().addToQueue(
				adapter.shownVideos.get(adapter.selectedIndex)
						.getUrl(),
				adapter.shownVideos.get(adapter.selectedIndex)
						.getTitle());

		// 2: non-wifi connection
		if (Utils.getNetworkType(adapter.context) == 2) {
			Toast.makeText(adapter.context, "已加入下载队列,非wifi下载将消耗较多流量",
					Toast.LENGTH_SHORT).show();
		} else {
			Toast.makeText(adapter.context, "已加入下载队列", Toast.LENGTH_SHORT)
					.show();
		}
	}
}
