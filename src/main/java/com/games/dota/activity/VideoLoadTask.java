/*
 * Background job that fills the player's videoUrls list and then posts VideoLoadDoneTask to the
 * activity handler.
 */
package com.games.dota.activity;

import com.games.dota.video.offline.VDManager;
import com.games.dota.video.offline.VDTaskItem;
import com.games.dota.video.offline.VDTaskStatus;
import com.games.dota.video.parser.YoukuUrlProcessor;

import java.util.ArrayList;

class VideoLoadTask implements Runnable {

	final VideoPlayerActivity activity;
	private final String taskId;

	VideoLoadTask(VideoPlayerActivity activity, String taskId) {
		this.activity = activity;
		this.taskId = taskId;
	}
	
	@Override
	public void run() {
		// Offline mode lists each downloaded part's file path, but only when the offline task is
		// completed; otherwise the list stays empty.
		if (activity.fromCache) {
			// 离线模式获取URL
			activity.videoUrls = new ArrayList<String>();
			activity.offlineTask = VDManager.getInstance().getTask(taskId);
			if (activity.offlineTask.status == VDTaskStatus.completed) {
				for (VDTaskItem item : activity.offlineTask._items) {
					activity.videoUrls.add(item.getFilePath());
				}
			}
		} else {
			// A non-blank url2 is played as the only entry, skipping any parsing.
			if (activity.url2 != null && !activity.url2.trim().equals("")) {
				// 已有直接地址时,将其加入视频列表进行播放
				activity.videoUrls = new ArrayList<String>();
				activity.videoUrls.add(activity.url2);
			} else {
				// 网络在线模式获取URL
				activity.videoUrls = YoukuUrlProcessor.getInstance().getVideoUrls(
						activity.url);
				// When the Youku processor returns null, the activity's own parser gets a second
				// try on the same url.
				if (activity.videoUrls == null) {
					activity.videoUrls = activity.parseVideoUrls(activity.url);
				}
			}
		}
		activity.handler.post(new VideoLoadDoneTask(this));
	}
}
