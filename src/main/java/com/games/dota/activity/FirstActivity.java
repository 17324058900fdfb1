/*
 * Splash screen that loads saved preferences and, after a two-second delay on the shared handler,
 * hands off to FirstActivityTask. loadData decides whether ladder data must be fetched on a worker
 * thread first or whether startMainActivity can run at once. startMainActivity opens MainActivity
 * only when external storage is mounted; otherwise it shows a toast and schedules
 * FirstActivityCloseTask. All delayed work goes through one Handler, so clearing it in onDestroy
 * cancels whatever is still pending.
 */
package com.games.dota.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.view.Window;
import android.widget.Toast;

import com.games.dota.R;
import com.games.dota.api.TastyPieApi;
import com.games.dota.util.Logger;
import com.games.dota.view.AppDataCache;
import com.umeng.analytics.MobclickAgent;

public class FirstActivity extends Activity {
	/**
	 * Created on the UI thread with the activity, so tasks posted here run on the main looper.
	 */
	Handler handler = new Handler();

	final void loadData() {
		// A missing ladder login name triggers an account load whether or not a name is selected.
		if (AppDataCache.getInstance().getTianTiLoginName() == null) {
			TastyPieApi.getInstance().loadTianTiAccount();
		}
		if (AppDataCache.getInstance().getSelectedName(this) != null) {
			// With a selected name but no cached ladder data, the data is fetched before the main
			// screen opens; in every other case the main screen opens at once.
			if (AppDataCache.getInstance().getTianTiData() == null) {
				loadTiantiData(AppDataCache.getInstance().getSelectedName(this));
			} else {
				startMainActivity();
			}
		} else {
			startMainActivity();
		}
	}

	private void loadTiantiData(String name) {
		Logger.logDebug("FirstActivity", "loadTiantiData");
		// The network fetch runs off the UI thread; TianTiDataLoadTask receives this activity and
		// the name.
		new Thread(new TianTiDataLoadTask(this, name)).start();
	}

	final void startMainActivity() {
		String sState = Environment.getExternalStorageState();
		if (sState.equals(Environment.MEDIA_MOUNTED)) {
			Intent mainIntent = new Intent(this, MainActivity.class);
			startActivity(mainIntent);
			finish();
		} else {
			Toast.makeText(this, "请先安装sdcard!", Toast.LENGTH_LONG).show();
			// The toast is long, and the 2000 ms delay gives it time to be seen before the close
			// task runs.
			handler.postDelayed(new FirstActivityCloseTask(this), 2000);
		}
	};

	@Override
	protected void onCreate(Bundle bundle) {
		// requestWindowFeature has to run before setContentView installs the layout.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.first);
		super.onCreate(bundle);

		AppDataCache.getInstance().loadPreferences(this);
		handler.postDelayed(new FirstActivityTask(this), 2000);
	}

	@Override
	protected void onDestroy() {
		// A splash left with back before its 2 s are up starts nothing.
		handler.removeCallbacksAndMessages(null);
		super.onDestroy();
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
