package com.games.dota.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;

import com.games.dota.api.FileSaver;
import com.games.dota.api.HttpHelper;
import com.games.dota.util.BitmapUtils;
import com.games.dota.util.FileUtils;
import com.games.dota.util.Logger;

import java.io.ByteArrayInputStream;
import java.io.IOException;

/**
 * Loads one picture at a time into the picture cache (FileUtils.cachePath) on a worker thread and
 * sets it on the UI thread. A later displayImage on the same loader replaces the earlier one. A
 * failed load also ends with isLoaded() true.
 */
public class ImageLoader implements Runnable, Handler.Callback {
	private Handler handler = new Handler(Looper.getMainLooper(), this);
	private FileSaver saver = new FileSaver();
	private volatile String url;
	private ImageView imageView;
	private View waitingView;
	private int width;
	private int height;
	private volatile boolean loaded;

	/**
	 * view may be null to only fill the cache. width and height of -1 mean no size limit.
	 */
	public void displayImage(Context context, String url, ImageView view, int width, int height) {
		this.url = url;
		this.imageView = view;
		this.width = width;
		this.height = height;
		loaded = false;
		if (waitingView != null) {
			waitingView.setVisibility(View.VISIBLE);
		}
		new Thread(this).start();
	}

	/**
	 * Downloads into the cache on the calling thread unless the picture is cached already.
	 */
	public void prefetch(Context context, String url) {
		if (FileUtils.isPicCached(url)) {
			return;
		}
		byte[] data = HttpHelper.getInstance().downloadBytes(url);
		if (data == null) {
			return;
		}
		try {
			saver.saveStream(url, new ByteArrayInputStream(data));
		} catch (IOException e) {
			Logger.logError("ImageLoader", "IOException", e);
		}
	}

	@Override
	public void run() {
		String current = url;
		prefetch(null, current);
		String path = FileUtils.getCachedPicPath(current);
		Bitmap bitmap = BitmapUtils.decodeSampledBitmap(path, width, height, -1);
		if (current.equals(url)) {
			handler.obtainMessage(0, bitmap).sendToTarget();
		}
	}

	@Override
	public boolean handleMessage(Message msg) {
		if (msg.obj != null && imageView != null) {
			imageView.setImageBitmap((Bitmap) msg.obj);
		}
		if (waitingView != null) {
			waitingView.setVisibility(View.GONE);
		}
		loaded = true;
		return true;
	}

	public boolean isLoaded() {
		return loaded;
	}

	public void setLoaded(boolean loaded) {
		this.loaded = loaded;
	}

	public void setDownloadPaused(boolean paused) {
		saver.setCancelled(paused);
	}

	public void setWaitingView(View view) {
		waitingView = view;
	}
}
