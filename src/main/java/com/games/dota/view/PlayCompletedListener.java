/*
 * Plays a finished offline download in an external viewer. It looks up the VDTask for the selected
 * row's page URL, collects its items' file paths only when the task status is completed, and opens
 * the first path as video/mp4.
 */
package com.games.dota.view;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import com.games.dota.video.offline.VDManager;
import com.games.dota.video.offline.VDTask;
import com.games.dota.video.offline.VDTaskItem;
import com.games.dota.video.offline.VDTaskStatus;

import java.util.ArrayList;
import java.util.List;

class PlayCompletedListener implements DialogInterface.OnClickListener {
	final OfflineVideoAdapter adapter;

	PlayCompletedListener(OfflineVideoAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		List<String> playFiles = new ArrayList<String>();
		VDTask task = VDManager
				.getInstance()
				.getTask(
						adapter.videos.get(adapter.selectedIndex).getHtmlUrl());
		if (task.status == VDTaskStatus.completed) {
			for (VDTaskItem item : task._items) {
				playFiles.add(item.getFilePath());
			}
		}

		// A task that is not completed, or one with no items, leaves the list empty, so the
		// failure toast shows instead.
		if (playFiles.size() > 0) {
			Intent intent = new Intent(Intent.ACTION_VIEW);
			intent.setDataAndType(Uri.parse(playFiles.get(0)), "video/mp4");
			adapter.context.startActivity(intent);
		} else {
			Toast.makeText(adapter.context, "无法播放！", Toast.LENGTH_LONG).show();
		}

		// Dismissed on both paths, after the intent or the toast.
		dialog.dismiss();
	}
}
