/*
 * An update download listener that stays silent when the result code is 1 and otherwise shows a
 * short toast with the code.
 */
package com.games.dota.util;

import android.content.Context;
import android.widget.Toast;

import com.umeng.update.UmengDownloadListener;

class ToastDownloadListener implements UmengDownloadListener {
	private final Context context;

	ToastDownloadListener(Context context) {
		this.context = context;
	}
	@Override
	public void OnDownloadEnd(int result) {
		Logger.logDebug("Utils", "result="+result);
		if (result!=1) {
			Toast.makeText(context,"download result : " + result, Toast.LENGTH_SHORT).show();
		}
	}
}
