/*
 * Click handler for the register form: it checks the fields in a fixed order, toasting the first
 * problem and stopping, then shows the loading dialog and starts RegisterRequestTask on a new
 * thread.
 */
package com.games.dota.activity;

import android.view.View;
import android.widget.Toast;

import com.games.dota.util.Utils;

class RegisterClickListener implements View.OnClickListener{

	final RegisterActivity activity;
	RegisterClickListener(RegisterActivity activity) {
		this.activity = activity;
	}
	
	/**
	 * Register outcome code, written by RegisterRequestTask on its thread and read by
	 * RegisterResultTask, where 0 means success and 2 a taken account.
	 */
	int result;
	public void onClick(View view) {
		if ((activity.accountInput.getText().toString() == null) || (activity.accountInput.getText().toString().equals(""))) {
			Toast.makeText(activity, "用户名不能为空！", Toast.LENGTH_SHORT).show();
			return;
		}
		if (!activity.isValidUsername(activity.accountInput.getText().toString())) {
			Toast.makeText(activity, "用户名必须由字母、数字、下划线组成，且长度在5-15之间！", Toast.LENGTH_LONG).show();
			return;
		}
		if (activity.accountInput.getText().toString().length() < 5) {
			Toast.makeText(activity, "用户名必须大于等于5个字符！", Toast.LENGTH_SHORT).show();

			return;
		}
		if ((activity.passwordInput.getText().toString() == null) || (activity.passwordInput.getText().toString().equals(""))) {
			Toast.makeText(activity, "密码不能为空！", Toast.LENGTH_SHORT).show();

			return;
		}
		// For example, a 6-character password stops here; 7 characters pass.
		if (activity.passwordInput.getText().toString().length() < 7) {
			Toast.makeText(activity, "密码必须大于等于7个字符！", Toast.LENGTH_SHORT).show();

			return;
		}
		if ((activity.emailInput.getText().toString() == null) || (activity.emailInput.getText().toString().equals(""))) {
			Toast.makeText(activity, "邮箱不能为空！", Toast.LENGTH_SHORT).show();

			return;
		}
		// The confirm field is compared before the email format is checked.
		if (!activity.passwordInput.getText().toString().equals(activity.confirmInput.getText().toString())) {
			Toast.makeText(activity, "两次密码不一致！", Toast.LENGTH_SHORT).show();

			return;
		}
		if (!Utils.isValidEmail(activity.emailInput.getText().toString())) {
			Toast.makeText(activity, "请输入正确的邮箱地址！", Toast.LENGTH_SHORT).show();

			return;
		}
		// 启动注册请求
	    activity.loadingDialog.show();
	    // The network call runs off the UI thread; the dialog shown above stays up until a later
	    // task closes it.
	    new Thread(new RegisterRequestTask(this)).start(); 
	}
}
