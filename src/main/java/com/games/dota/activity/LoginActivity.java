/*
 * Login form with user name and password inputs, a close button in the navigation bar and a
 * register button, each wired to its own listener class. login shows the loading dialog and runs
 * LoginTask on a new thread; the package-visible fields let that task and the listeners read the
 * inputs, dismiss the dialog and post back through the handler. onActivityResult closes this
 * screen with result 100 when a screen it started with request code 100 finishes with result 100.
 */
package com.games.dota.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;

import com.games.dota.R;
import com.games.dota.view.LoadingDialog;
import com.games.dota.view.NavigationBar;
import com.umeng.analytics.MobclickAgent;

public class LoginActivity extends Activity {

	private Button loginButton;
	private Button registerButton;
	EditText userNameInput;
	EditText passwordInput;
	private NavigationBar navigationBar;
	LoadingDialog loadingDialog;
	/**
	 * Outcome flag kept on the activity so the helper classes can set and read it.
	 */
	boolean loginSucceeded;
	Handler handler = new Handler();

	final void login() {
		loadingDialog.show();
		new Thread(new LoginTask(this)).start();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Any other request or result code is ignored and the login screen stays open.
		if ((requestCode != 100)
				|| (resultCode != 100)) {
			return;
		}
		// Passing 100 on lets the screen that opened login see the same success code.
		setResult(100, new Intent(this, MainActivity.class));
		finish();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		// requestWindowFeature is called before setContentView, which is required for the no-title
		// flag to apply.
		super.onCreate(savedInstanceState);
		setContentView(R.layout.login);
		navigationBar = (NavigationBar) findViewById(R.id.navigationBar);
		navigationBar.setTitle("账号登陆");
		navigationBar.setLeftBtnImage(R.drawable.icon_close);
		navigationBar.getLeftView().setOnClickListener(new LoginCloseListener(this));
		userNameInput = (EditText) findViewById(R.id.usernameInput);
		passwordInput = (EditText) findViewById(R.id.passwordInput);
		loginButton = (Button) findViewById(R.id.loginButton);
		loginButton.setOnClickListener(new LoginSubmitListener(this));
		registerButton = (Button) findViewById(R.id.registerButton);
		registerButton.setOnClickListener(new LoginRegisterListener(this));
		loadingDialog = new LoadingDialog(this);
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}
	
	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}
}
