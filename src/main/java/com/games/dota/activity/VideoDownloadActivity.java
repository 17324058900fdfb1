/*
 * Shows a VideoDownloadView as the whole title-less screen and reports pause and resume to the
 * Umeng analytics agent.
 */
package com.games.dota.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;

import com.games.dota.view.VideoDownloadView;
import com.umeng.analytics.MobclickAgent;

/**
 * The offline video list; its back button finishes this activity.
 */
public class VideoDownloadActivity extends Activity {
	/**
	 * Kept in a field so that onDestroy reaches the same view that onCreate built.
	 */
	private VideoDownloadView downloadView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Requested before setContentView, because window features can't be added once content is
		// set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		downloadView = new VideoDownloadView(this);
		setContentView(downloadView);
	}

	@Override
	protected void onDestroy() {
		// Stops the rows' progress polling.
		downloadView.refresh();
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
