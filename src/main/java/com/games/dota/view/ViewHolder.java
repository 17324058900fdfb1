/*
 * Holds the views of one offline download row and the Runnable that ProgressUpdater reposts to
 * keep that row's progress current.
 */
package com.games.dota.view;

import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

class ViewHolder {
	final OfflineVideoAdapter adapter;
	TextView titleView;
	ProgressBar progressBar; // 下载进度条
	TextView percentView; // 下载百分比
	TextView statusView; // 下载状态
	Button actionButton; // 控制下载动作的按钮
	Button deleteButton;
	/**
	 * ProgressUpdater reposts whatever runnable is stored here every three seconds.
	 */
	Runnable updater;

	ViewHolder(OfflineVideoAdapter adapter) {
		this.adapter = adapter;
	}
}
