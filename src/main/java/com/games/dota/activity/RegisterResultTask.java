package com.games.dota.activity;

import android.widget.Toast;

/**
 * Shows the register outcome. After a success the dialog stays up while the login runs; otherwise
 * it is dismissed if it is still showing and the activity is not finishing.
 */
class RegisterResultTask implements Runnable {

	final RegisterRequestTask task;
	RegisterResultTask(RegisterRequestTask task) {
		this.task = task;
	}
	
	@Override
	public void run() {
		if (task.listener.result == 0) { // 注册成功
			Toast.makeText(task.listener.activity, "注册成功,正在登录。。。", Toast.LENGTH_SHORT)
					.show();
			task.listener.activity.startLogin();
		} else if (task.listener.result == 2) { // 账号已被注册
			Toast.makeText(task.listener.activity, "账号已被注册！", Toast.LENGTH_LONG)
			.show();
		} else {
			Toast.makeText(task.listener.activity, "注册失败！", Toast.LENGTH_LONG)
					.show();
		}
		if (task.listener.result != 0 && task.listener.activity != null
				&& !task.listener.activity.isFinishing()
				&& task.listener.activity.loadingDialog.isShowing()) {
			task.listener.activity.loadingDialog.dismiss();
		}
	}
}
