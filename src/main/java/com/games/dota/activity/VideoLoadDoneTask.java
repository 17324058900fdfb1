package com.games.dota.activity;

class VideoLoadDoneTask implements Runnable {

	final VideoLoadTask task;
	
	VideoLoadDoneTask(VideoLoadTask task) {
		this.task = task;
	}
	@Override
	public void run() {
		if (task.activity != null && !task.activity.isFinishing()) {
			// 关闭进度条
			task.activity.loadingDialog.dismiss();
		}
		// The dialog closes only while the activity is active; playback starts in either case.
		task.activity.startPlayback();	
	}
}
