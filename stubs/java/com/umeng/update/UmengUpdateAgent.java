// Stand-in for umeng's update service (not served by any registry, and not rebuilt here). It
// knows of no newer version unless a test's own call to setNewestVersion gives one; it answers
// its listener a second later on the main thread, as the service does after its request, and
// downloads nothing.
package com.umeng.update;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class UmengUpdateAgent {
	private static UmengUpdateListener updateListener;
	private static boolean autoPopup = true;
	private static String newestVersion;

	public static void setNewestVersion(String version) {
		newestVersion = version;
	}

	public static void setUpdateOnlyWifi(boolean onlyWifi) {
	}

	public static void setUpdateAutoPopup(boolean popup) {
		autoPopup = popup;
	}

	public static void setUpdateListener(UmengUpdateListener listener) {
		updateListener = listener;
	}

	public static void setOnDownloadListener(UmengDownloadListener listener) {
	}

	public static void update(final Context context) {
		final UpdateResponse response = isNewer(context) ? new UpdateResponse(newestVersion) : null;
		new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
			@Override
			public void run() {
				if (updateListener != null) {
					updateListener.onUpdateReturned(response != null ? 0 : 1, response);
				} else if (response != null && autoPopup) {
					showUpdateDialog(context, response);
				}
			}
		}, 1000);
	}

	public static void showUpdateDialog(Context context, UpdateResponse response) {
		new AlertDialog.Builder(context).setTitle("发现新版本")
				.setMessage("最新版本：" + response.version)
				.setPositiveButton("确定", null).show();
	}

	private static boolean isNewer(Context context) {
		try {
			String current = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
			return newestVersion != null && Double.parseDouble(newestVersion) > Double.parseDouble(current);
		} catch (Exception e) {
			return false;
		}
	}
}
