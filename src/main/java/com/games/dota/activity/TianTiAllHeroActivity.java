/*
 * Shows a TianTiView as the whole title-less screen, filled from the intent's ladder data, and
 * reports pause and resume to the Umeng analytics agent.
 */
package com.games.dota.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;

import com.games.dota.entity.TianTiUserData;
import com.games.dota.view.TianTiView;
import com.umeng.analytics.MobclickAgent;

/**
 * Every ladder hero of the account passed as the Parcelable extra "tianti_data".
 */
public class TianTiAllHeroActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Window features must be requested before any content is added, so this precedes
		// setContentView.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		TianTiUserData data = getIntent().getParcelableExtra("tianti_data");
		TianTiView view = new TianTiView(this);
		setContentView(view);
		// The view is attached first and then given its data.
		view.setData(data);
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
