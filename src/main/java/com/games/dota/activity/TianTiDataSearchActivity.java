/*
 * Shows a TianTiMainView as the whole content; onCreate builds it together with a Handler and a
 * ProgressDialog.
 */
package com.games.dota.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;

import com.games.dota.view.TianTiMainView;

public class TianTiDataSearchActivity extends Activity {
	private TianTiMainView rankingView;
	private ProgressDialog progressDialog;
	private Handler handler;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		handler = new Handler();
		progressDialog = new ProgressDialog(this);
		rankingView = new TianTiMainView(this);
		setContentView(rankingView);
		super.onCreate(savedInstanceState);
	}

}
