/*
 * Drives the single action button of an offline download row, choosing by its current label. The
 * start label dispatches the controller to VDScheduler, the pause label pauses it, and the play
 * label opens VideoPlayerActivity in cache mode for the task's page URL. These labels are the ones
 * ProgressUpdater writes, so the button's action follows the last progress refresh.
 */
package com.games.dota.view;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.games.dota.activity.VideoPlayerActivity;
import com.games.dota.util.Logger;
import com.games.dota.util.Utils;
import com.games.dota.video.offline.VDScheduler;

class ItemActionListener implements android.view.View.OnClickListener {
	final OfflineVideoAdapter adapter;
	private final ViewHolder holder;
	private final int position;

	ItemActionListener(OfflineVideoAdapter adapter, ViewHolder holder, int position) {
		this.adapter = adapter;
		this.holder = holder;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		// Labels are compared exactly; text other than these three makes the click do nothing.
		if (holder.actionButton.getText().equals("开始")) {
			Logger.logDebug("VideoDownloadListAdapter", "click start");
			VDScheduler.getInstance().dispatch(
					adapter.videos.get(position));
			// 2: non-wifi connection
			if (Utils.getNetworkType(adapter.context) == 2) {
				Toast.makeText(adapter.context, "非wifi下载将消耗较多流量",
						Toast.LENGTH_SHORT).show();
			}
		} else if (holder.actionButton.getText().equals("暂停")) {
			Logger.logDebug("VideoDownloadListAdapter", "click pause");
			adapter.videos.get(position).pause();
		} else if (holder.actionButton.getText().equals("播放")) {
			// The index is stored on the adapter first, and the intent below reads it back from
			// there.
			adapter.selectedIndex = position;
			Intent intent = new Intent(adapter.context,
					VideoPlayerActivity.class);
			intent.putExtra("cache", true);
			intent.putExtra("url", adapter.videos.get(
					adapter.selectedIndex).getHtmlUrl());
			adapter.context.startActivity(intent);
			// cancelProgressTasks runs only after the player activity has been started.
			adapter.cancelProgressTasks();
		}
	}
}
