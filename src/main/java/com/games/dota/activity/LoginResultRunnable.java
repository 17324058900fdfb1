package com.games.dota.activity;

import android.content.Intent;
import android.widget.Toast;

/**
 * Reports the login outcome; on success it hands result code 100 and a MainActivity intent back to
 * the caller, then closes.
 */
class LoginResultRunnable implements Runnable {

	final LoginTask activity;

	LoginResultRunnable(LoginTask activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		if (this.activity.activity.loginSucceeded) {
			Toast.makeText(this.activity.activity, "登录成功！",
					Toast.LENGTH_LONG).show();
			Intent intent = new Intent(this.activity.activity,
					MainActivity.class);
			this.activity.activity.setResult(100, intent);
			this.activity.activity.finish();
		} else {
			Toast.makeText(this.activity.activity, "登录失败！",
					Toast.LENGTH_LONG).show();
		}
		// Dismissed after a successful login too, before the finishing activity's window goes.
		if (this.activity.activity != null
				&& this.activity.activity.loadingDialog.isShowing()) {
			this.activity.activity.loadingDialog.dismiss();
		}
	}
}
