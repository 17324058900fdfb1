/*
 * Lets the user write a guide for one hero, whose id arrives as the heroId intent extra. onCreate
 * titles the bar with the hero's name, wires the title and content inputs to the submit and save
 * listeners, and posts RestoreIntroductionTask to run 200 ms later. onSubmitResult reports the
 * outcome and, on success, closes the screen and blanks the stored draft.
 */
package com.games.dota.activity;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.games.dota.R;
import com.games.dota.view.AppDataCache;
import com.games.dota.view.LoadingDialog;
import com.games.dota.view.NavigationBar;
import com.umeng.analytics.MobclickAgent;

public class SubmitIntroductionActivity extends Activity {
	EditText titleInput;
	EditText contentInput;
	private Button submitButton;
	private Button cancelButton;
	private NavigationBar navigationBar;
	LoadingDialog loadingDialog;
	/**
	 * -1 when the extra is absent. In that case onCreate only shows an error toast and leaves the
	 * views, listeners and loadingDialog unset.
	 */
	int heroId;
	Handler handler = new Handler();

	/**
	 * A result of 0 means success: the draft title and content in the preferences file are
	 * overwritten with empty strings, and commit writes them synchronously. finish only schedules
	 * the close, so the draft is still cleared after it. Any other value shows a failure toast and
	 * keeps the draft.
	 */
	void onSubmitResult(int result) {
		loadingDialog.dismiss();
		if (result == 0) {
			Toast.makeText(SubmitIntroductionActivity.this, "提交成功，请耐心等待审核",
					Toast.LENGTH_LONG).show();
			finish();
			SharedPreferences sp = getSharedPreferences(
					"saved_original_introduciton", Context.MODE_PRIVATE);
			SharedPreferences.Editor editor = sp.edit();
			editor.putString("title", "");
			editor.putString("content", "");
			editor.commit();
		} else {
			Toast.makeText(SubmitIntroductionActivity.this, "提交失败",
					Toast.LENGTH_LONG).show();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_submition);
		super.onCreate(savedInstanceState);
		heroId = getIntent().getIntExtra("heroId", -1);
		if (heroId == -1) {
			Toast.makeText(SubmitIntroductionActivity.this, "英雄输入错误！",
					Toast.LENGTH_LONG).show();
		} else {
			loadingDialog = new LoadingDialog(this);
			navigationBar = (NavigationBar) findViewById(R.id.navigation_bar);
			String titleFormat = "提交攻略(%s)";
			String title = String.format(titleFormat, AppDataCache.getInstance()
					.getHeroById(heroId).getChinese_name());
			navigationBar.setTitle(title);
			titleInput = (EditText) findViewById(R.id.title_input);
			contentInput = (EditText) findViewById(R.id.content_input);
			submitButton = (Button) findViewById(R.id.submit_btn);
			submitButton.setOnClickListener(new SubmitClickListener(this));
			cancelButton = (Button) findViewById(R.id.cancel_btn);
			cancelButton.setOnClickListener(new SaveIntroductionClickListener(this));
			handler.postDelayed(new RestoreIntroductionTask(this), 200);
		}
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
