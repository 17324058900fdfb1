package com.games.dota.activity;

class VideoLoadDoneTask implements Runnable {

	final VideoLoadTask task;
	
	VideoLoadDoneTask(VideoLoadTask task) {
		this.task = task;
	}
	@Override
	public void run() {
		// Nothing starts once the user has left the player.
		if (task.activity != null && !task.activity.isFinishing()) {
			// 关闭进度条
			task.activity.loadingDialog.dismiss();
			task.activity.startPlayback();
		}
	}
}
