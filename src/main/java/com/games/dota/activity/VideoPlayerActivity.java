/*
 * Full-screen player for a video that may be split into several parts. onCreate picks the key from
 * the url2 extra if it is non-blank, else from url. It then builds the dialogs and controller,
 * checks the network unless the cache extra is true, and resolves the key into part URLs on a
 * background thread through VideoLoadTask. startPlayback resumes from a saved play record, and
 * onCompletion and onEpisodeSelected move between parts. currentPart, totalParts and playPosition
 * are shared by these callbacks and saved as the play record in onDestroy.
 */
package com.games.dota.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import com.games.dota.R;
import com.games.dota.entity.VideoPlayRecord;
import com.games.dota.util.FlvcdParser;
import com.games.dota.util.Logger;
import com.games.dota.util.Utils;
import com.games.dota.video.GreatVideoView;
import com.games.dota.video.MediaControllerView;
import com.games.dota.video.OnEpisodeSelectListener;
import com.games.dota.video.offline.VDTask;
import com.games.dota.view.AppDataCache;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

public class VideoPlayerActivity extends Activity implements
		MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener,
		MediaPlayer.OnPreparedListener, OnEpisodeSelectListener {
	GreatVideoView videoView;
	private int totalParts;
	/**
	 * 0-based index into videoUrls; the controller and the dialogs show it plus 1.
	 */
	private int currentPart;
	List<String> videoUrls;
	private ProgressDialog partProgressDialog;
	private String loadingPartFormat;
	private MediaControllerView mediaController;
	String url;
	String url2;
	private String videoKey;
	/**
	 * True when the cache extra is set. It skips the network checks in onCreate and the network
	 * toast in onError.
	 */
	boolean fromCache;

	ProgressDialog loadingDialog;
	private AlertDialog errorDialog;

	VDTask offlineTask;

	Handler handler = new Handler();
	/**
	 * Saved with the play record in onDestroy. This class itself only resets it to 0, on error and
	 * after the last part.
	 */
	long playPosition;

	Runnable progressRunnable = new PlaybackPositionTask(this);

	/**
	 * With at least one URL, it resumes the part and position of a saved record for videoKey, or
	 * starts at part 0 without one. It then schedules progressRunnable after 5000 ms and plays. A
	 * null or empty list shows a failure toast and exits 3000 ms later through ExitActivityTask.
	 */
	final void startPlayback() {
		if (videoUrls != null && videoUrls.size() > 0) {
			totalParts = videoUrls.size();
			if (AppDataCache.getInstance().hasPlayRecord(videoKey)) {
				VideoPlayRecord record = AppDataCache.getInstance()
						.getPlayRecord(videoKey);
				currentPart = record.getCurrentPart();
				videoView.setPos((int) record.getPos());
			} else {
				currentPart = 0;
			}
			handler.postDelayed(progressRunnable, 5000);
			playCurrentPart();
		} else {
			Toast.makeText(VideoPlayerActivity.this, "视频地址解析失败！",
					Toast.LENGTH_LONG).show();
			handler.postDelayed(new ExitActivityTask(this), 3000);
		}
	}

	private void resolveVideoUrls(String url) {
		loadingDialog.show();
		Thread thread = new Thread(new VideoLoadTask(this, url));
		thread.start();
	}

	/**
	 * Any exception yields null. This covers the IndexOutOfBoundsException from logging the first
	 * URL of an empty list and the NullPointerException when the parser returns null, so callers
	 * get null rather than an empty list.
	 */
	final List<String> parseVideoUrls(String url) {
		List<String> urls = null;
		try {
			urls = FlvcdParser.parseVideoUrls(url);
			Logger.logDebug("VideoPlayerActivity", "videoUrls =" + urls.get(0));
		} catch (Exception e) {
			Logger.logError("VideoPlayerActivity", "Exception", e);
			urls = null;
		}
		return urls;
	}

	/**
	 * currentPart must be a valid index into videoUrls. The controller is given the part count and
	 * the 1-based current part.
	 */
	final void playCurrentPart() {
		Uri videoUri = Uri.parse(videoUrls.get(currentPart));
		videoView.setVideoURI(videoUri);
		videoView.start();
		mediaController.setTotalPart(totalParts);
		mediaController.setCurrentPart(currentPart + 1);
	}

	/**
	 * position is a 0-based part. A position at or beyond totalParts ends the activity instead of
	 * playing. For position 2 the dialog names part 3.
	 */
	@Override
	public void onEpisodeSelected(View view, int position) {
		this.currentPart = position;
		if (this.currentPart < totalParts) {
			partProgressDialog.setMessage(String.format(loadingPartFormat,
					this.currentPart + 1));
			partProgressDialog.show();
			playCurrentPart();
		} else {
			this.finish();
		}
	}

	/**
	 * With 3 parts, finishing part 0 sets currentPart to 1, shows the part 2 message and starts
	 * that part 1000 ms later through PlayerStartTask. Finishing part 2 makes currentPart 3, which
	 * is not below 3. The position task then stops, both counters are zeroed and the activity
	 * finishes, so onDestroy saves part 0 at position 0.
	 */
	@Override
	public void onCompletion(MediaPlayer mp) {
		Logger.logWarning("VideoPlayerActivity", "onCompletion");
		currentPart++;
		if (currentPart < totalParts) {
			if (this != null && !this.isFinishing()) {
				partProgressDialog.setMessage(String.format(loadingPartFormat,
						currentPart + 1));
				partProgressDialog.show();
				handler.postDelayed(new PlayerStartTask(this), 1000);
			} else {
				this.finish();
			}
		} else {
			// A video watched to its end starts again from its beginning.
			handler.removeCallbacks(progressRunnable);
			currentPart = 0;
			playPosition = 0;
			this.finish();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		Logger.logDebug("VideoPlayerActivity", "onCreate");
		fromCache = getIntent().getBooleanExtra("cache", false);
		url = getIntent().getStringExtra("url");
		url2 = getIntent().getStringExtra("url2");
		Logger.logDebug("VideoPlayerActivity", "url=" + url + ",url2=" + url2);
		// A non-blank url2 takes priority as videoKey. videoKey is both the play record key and
		// the address handed to VideoLoadTask.
		if (url2 != null && !url2.trim().equals("")) {
			videoKey = url2;
		} else {
			videoKey = url;
		}
		// Title removal must be requested before setContentView.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_video_player);
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("提示");
		builder.setMessage("无法播放该视频！");
		builder.setPositiveButton("确定", new ExitDialogClickListener(this));
		errorDialog = builder.create();

		loadingDialog = new ProgressDialog(this);
		loadingDialog.setMessage("正在努力加载视频，请稍候。。。");
		loadingDialog.setOnKeyListener(new BackKeyListener(this));
		loadingPartFormat = "正在加载第%s节视频，如果无法自动播放请点击右下角手动切换。。。";
		partProgressDialog = new ProgressDialog(this);

		videoView = (GreatVideoView) findViewById(R.id.surface_view);
		videoView.setOnCompletionListener(this);
		videoView.setOnPreparedListener(this);
		videoView.setOnErrorListener(this);

		mediaController = new MediaControllerView(this);
		videoView.setMediaController(mediaController);
		mediaController.setOnEpisodeSelectListener(this);

		if (!fromCache) {
			// network type 0: no connection, 2: mobile network
			if (Utils.getNetworkType(this) == Utils.NETWORKTYPE_NONE) {
				Toast.makeText(VideoPlayerActivity.this, "网络连接失败！",
						Toast.LENGTH_LONG).show();
				handler.postDelayed(new CloseActivityTask(this), 3000);
				// Returning here leaves the URLs unresolved; CloseActivityTask runs 3000 ms later.
				return;
			} else if (Utils.getNetworkType(this) == Utils.NETWORKTYPE_G) {
				Toast.makeText(VideoPlayerActivity.this, "当前网络为移动网络，将会消耗较多流量！",
						Toast.LENGTH_LONG).show();
			}
		}
		resolveVideoUrls(videoKey);
	}

	/**
	 * Stores the record under videoKey, then removes any pending progress callback.
	 */
	@Override
	protected void onDestroy() {
		Logger.logDebug("VideoPlayerActivity", "onDestroy");
		AppDataCache.getInstance().savePlayRecord(videoKey, totalParts,
				currentPart, playPosition);
		handler.removeCallbacks(progressRunnable);
		super.onDestroy();
	}

	/**
	 * Returning true tells MediaPlayer the error was handled, so onCompletion is not also called.
	 * The position is zeroed, so the record saved later holds position 0.
	 */
	@Override
	public boolean onError(MediaPlayer mp, int what, int extra) {
		Logger.logWarning("VideoPlayerActivity", "onError");
		if (Utils.getNetworkType(this) == Utils.NETWORKTYPE_NONE && !fromCache) {
			Toast.makeText(VideoPlayerActivity.this, "网络连接失败！",
					Toast.LENGTH_LONG).show();
		}
		errorDialog.show();
		playPosition = 0;
		handler.removeCallbacks(progressRunnable);
		return true;
	}

	@Override
	protected void onPause() {
		Logger.logDebug("VideoPlayerActivity", "onPause");
		MobclickAgent.onPause(this);
		super.onPause();
	}

	/**
	 * Runs when a part is ready: the part-loading dialog closes and the controller's finishLoading
	 * runs.
	 */
	@Override
	public void onPrepared(MediaPlayer mp) {
		Logger.logWarning("VideoPlayerActivity", "onPrepared");
		partProgressDialog.dismiss();
		mediaController.finishLoading();
	}

	@Override
	protected void onResume() {
		Logger.logDebug("VideoPlayerActivity", "onResume");
		MobclickAgent.onResume(this);
		super.onResume();
	}

	/**
	 * Losing focus pauses playback and sets resize type 1. Regaining focus shows a loading toast,
	 * resumes playback and sets resize type 0.
	 */
	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		Logger.logDebug("VideoPlayerActivity", "onWindowFocusChanged hasFocus="
				+ hasFocus);
		if (hasFocus) {
			Toast.makeText(this, "LOADING...", Toast.LENGTH_LONG).show();
			videoView.resume();
			videoView.setResizeType(0);
		} else {
			videoView.pause();
			videoView.getResizeType();
			videoView.setResizeType(1);
		}
		super.onWindowFocusChanged(hasFocus);
	}
}
