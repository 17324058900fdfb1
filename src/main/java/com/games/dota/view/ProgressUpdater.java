/*
 * Polls one offline download's progress and repaints its row. It refreshes the controller's
 * VDTaskProgress, shows the percent, maps the state to a status text and an action-button label,
 * then reposts three seconds later on the adapter's handler.
 */
package com.games.dota.view;

import com.games.dota.video.offline.VDTaskProgress;
import com.games.dota.video.offline.VDTaskStatus;

// 异步更新进度显示
class ProgressUpdater implements Runnable {
	final OfflineVideoAdapter adapter;
	private final ViewHolder holder;
	private final int position;

	ProgressUpdater(OfflineVideoAdapter adapter, int position, ViewHolder holder) {
		this.adapter = adapter;
		this.position = position;
		this.holder = holder;
	}

	@Override
	public void run() {
		// Once position falls outside videos, for example after a delete shortens the list,
		// nothing is posted and the polling chain stops.
		if (position < adapter.videos.size()) {
			VDTaskProgress store = adapter.videos.get(position).getProgress();
			store.refresh(false);

			int percent = store.getPercent();
			// Negative values are clamped to 0 before the bar and the text use them.
			if (percent < 0) {
				percent = 0;
			}

			holder.progressBar.setProgress(percent);

			// Paused and pending are checked before the status value, so they take precedence; any
			// status other than completed or downloading is shown as stopped along with the error
			// text.
			if (store.isPaused()) {
				holder.statusView.setText("暂停");
				holder.actionButton.setText("开始");
			} else if (store.isPending()) {
				holder.statusView.setText("等待");
				holder.actionButton.setText("暂停");
			} else if (store.getStatus() == VDTaskStatus.completed) {
				holder.statusView.setText("完成");
				holder.actionButton.setText("播放");
			} else if (store.getStatus() == VDTaskStatus.downloading) {
				holder.statusView.setText("下载");
				holder.actionButton.setText("暂停");
			} else {
				holder.statusView.setText("停止: " + store.getErrorText());
				holder.actionButton.setText("开始");
			}

			// The value is divided by ten for display, so 475 reads as 47.5%.
			holder.percentView
					.setText(String.valueOf(percent / 10.0f) + "%");
			// Posts holder.updater rather than this, so the loop continues with whichever runnable
			// the holder currently holds.
			adapter.handler.postDelayed(holder.updater, 3000);
		}
	}
}
