/*
 * Registration screen. onCreate compiles the username pattern and wires a navigation bar with a
 * close button, four input fields, and submit and cancel buttons to listener classes in this
 * package. startLogin shows the loading dialog and runs LoginRequestTask on a new thread, so the
 * network work stays off the main thread that handler is bound to.
 */
package com.games.dota.activity;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;

import com.games.dota.R;
import com.games.dota.view.LoadingDialog;
import com.games.dota.view.NavigationBar;
import com.umeng.analytics.MobclickAgent;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class RegisterActivity extends Activity {
	EditText accountInput;
	EditText passwordInput;
	EditText confirmInput;
	EditText emailInput;
	private Button submitButton;
	private Button cancelButton;
	private NavigationBar navigationBar;
	LoadingDialog loadingDialog;
	boolean loginSucceeded;
	private Pattern usernamePattern;
	private Matcher matcher;
	Handler handler = new Handler();

	final void startLogin() {
		loadingDialog.show();
		Thread thread = new Thread(new LoginRequestTask(this));
		thread.start();
	}

	/**
	 * Requires onCreate to have run, since the pattern is compiled there. It accepts 5 to 15
	 * letters, digits, underscores or hyphens and nothing else: "user_1" passes, "abcd" is too
	 * short and "a b c d e" fails on its spaces. The matcher field is replaced on each call.
	 */
	public boolean isValidUsername(String username) {

		matcher = usernamePattern.matcher(username);
		return matcher.matches();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		usernamePattern = Pattern.compile("^[a-zA-Z0-9_-]{5,15}$");
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_register);
		navigationBar = (NavigationBar) findViewById(R.id.navigation_bar);
		navigationBar.setTitle("账号注册");
		navigationBar.setLeftBtnImage(R.drawable.button_close);
		navigationBar.getLeftView().setOnClickListener(
				new CloseRegisterClickListener(this));
		accountInput = (EditText) findViewById(R.id.item_short_name);
		passwordInput = (EditText) findViewById(R.id.reg_pwd_txt);
		confirmInput = (EditText) findViewById(R.id.reg_pwd_again_txt);
		emailInput = (EditText) findViewById(R.id.reg_email_txt);
		submitButton = (Button) findViewById(R.id.reg_submit_btn);
		submitButton.setOnClickListener(new RegisterClickListener(this));
		cancelButton = (Button) findViewById(R.id.reg_cancel_btn);
		cancelButton.setOnClickListener(new CancelRegisterClickListener(this));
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
