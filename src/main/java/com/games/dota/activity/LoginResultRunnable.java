/*
 * UI-thread result of a login task: on success it toasts, returns result code 100 with an Intent
 * for MainActivity and closes the screen; on failure it only toasts.
 */
package com.games.dota.activity;

import android.content.Intent;
import android.widget.Toast;

class LoginResultRunnable implements Runnable {

	final LoginTask task;

	LoginResultRunnable(LoginTask task) {
		this.task = task;
	}

	@Override
	public void run() {
		// Reads the shared loginSucceeded flag on the activity rather than a value passed in.
		if (this.task.activity.loginSucceeded) {
			Toast.makeText(this.task.activity, "登录成功！",
					Toast.LENGTH_LONG).show();
			Intent intent = new Intent(this.task.activity,
					MainActivity.class);
			this.task.activity.setResult(100, intent);
			this.task.activity.finish();
		} else {
			Toast.makeText(this.task.activity, "登录失败！",
					Toast.LENGTH_LONG).show();
		}
		// Dismissed after a successful login too, before the finishing activity's window goes.
		if (this.task.activity != null
				&& this.task.activity.loadingDialog.isShowing()) {
			this.task.activity.loadingDialog.dismiss();
		}
	}
}
