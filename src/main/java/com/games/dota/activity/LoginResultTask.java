package com.games.dota.activity;

import android.content.Intent;
import android.widget.Toast;

class LoginResultTask implements Runnable {

	final LoginRequestTask task;
	LoginResultTask(LoginRequestTask task) {
		this.task = task;
	}
	
	@Override
	public void run() {
		// Here loginSucceeded holds the login result; true returns code 100 to the caller and
		// closes the screen. The dialog is dismissed in either case.
		if (task.activity.loginSucceeded) {
			Toast.makeText(task.activity, "登录成功！",
					Toast.LENGTH_LONG).show();
			Intent intent = new Intent(task.activity, MainActivity.class);
			task.activity.setResult(100, intent);
			task.activity.finish();
		} else {
			Toast.makeText(task.activity, "登录失败！", Toast.LENGTH_LONG)
					.show();
		}
		if (task.activity != null && task.activity.loadingDialog.isShowing()) {
			task.activity.loadingDialog.dismiss();
		}
	}
}
