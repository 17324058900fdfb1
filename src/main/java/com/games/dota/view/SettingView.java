/*
 * A settings panel that builds a fixed menu list, an about dialog, a download confirmation dialog
 * and a progress dialog, and routes menu clicks through SettingItemClickListener. It is also the
 * progress listener of its DataDownloader: startDownload shows the progress dialog and runs
 * LoadAllDataRunnable on a new thread, and the downloader's max, progress and result callbacks are
 * posted back as small runnables. Its package-private fields are shared with those listener and
 * runnable classes, which read and dismiss the dialogs directly.
 */
package com.games.dota.view;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.games.dota.R;
import com.games.dota.api.DataDownloader;
import com.games.dota.api.ProgressListener;
import com.games.dota.entity.HeroDaoOp;
import com.games.dota.entity.ItemDaoOp;
import com.games.dota.util.Logger;
import com.games.dota.util.Utils;
import com.umeng.fb.UMFeedbackService;
import com.umeng.update.UmengUpdateAgent;

import java.util.ArrayList;
import java.util.List;

public class SettingView extends RelativeLayout implements ProgressListener {
	private ListView               listView;
	private SettingsAdapter        adapter;
	private List<String>           menuItems = new ArrayList<String>();

	/**
	 * Used together with itemDao by DownloadEndRunnable to reload hero and item data after a
	 * successful download.
	 */
	HeroDaoOp                      heroDao   = new HeroDaoOp();

	ItemDaoOp                      itemDao   = new ItemDaoOp();
	AlertDialog                    infoDialog;
	AlertDialog                    downloadConfirmDialog;
	ProgressDialog                 progressDialog;
	DataDownloader                 downloadManager;
	/**
	 * Read and reset by UpdateResponseListener; while true, the next update result is discarded.
	 */
	boolean                        ignoreUpdateResult = false;

	Context                        context;

	public SettingView(Context context) {
		super(context);

		init(context);
	}

	/**
	 * Colors six fixed character ranges with opaque dark red in ARGB, e.g. the first span covers
	 * characters 3 to 9 because the end index is exclusive. The text must be at least 41
	 * characters long or setSpan throws.
	 */
	private SpannableStringBuilder buildHighlightedText(String text) {

		SpannableStringBuilder builder = new SpannableStringBuilder(text);

		builder.setSpan(new ForegroundColorSpan(0xFF800000), 3, 10, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
		builder.setSpan(new ForegroundColorSpan(0xFF800000), 11, 18, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
		builder.setSpan(new ForegroundColorSpan(0xFF800000), 19, 26, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
		builder.setSpan(new ForegroundColorSpan(0xFF800000), 27, 31, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
		builder.setSpan(new ForegroundColorSpan(0xFF800000), 32, 37, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
		builder.setSpan(new ForegroundColorSpan(0xFF800000), 38, 41, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

		return builder;

	}

	private void init(Context context) {
		this.context = context;
		// The downloader reports back through the ProgressListener methods at the end of this
		// class.
		this.downloadManager = new DataDownloader(context);
		this.downloadManager.setListener(this);
		View.inflate(context, R.layout.view_setting, this);
		// 添加信息dialog
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		builder.setTitle(R.string.setting_about);

		builder.setMessage(buildHighlightedText(this.getResources().getString(
				R.string.about_content)));
		builder.setPositiveButton("确定", new ConfirmDismissListener(this));
		this.infoDialog = builder.create();
		// 下载dialog
		AlertDialog.Builder downloadBuilder = new AlertDialog.Builder(context);
		downloadBuilder.setTitle(R.string.download_title);

		downloadBuilder.setMessage(this.getResources().getString(
				R.string.download_content));
		downloadBuilder.setPositiveButton("确定", new DownloadConfirmListener(
				this));
		downloadBuilder.setNegativeButton("取消",
				new CancelDialogListener(this));

		this.downloadConfirmDialog = downloadBuilder.create();

		this.listView = (ListView) this.findViewById(R.id.listview_setting);

		// Menu items are filled before the adapter is built, since the adapter shows that same
		// list object.
		this.loadMenuItems();

		this.adapter = new SettingsAdapter(context, this.menuItems);
		this.listView.setAdapter(this.adapter);
		this.listView.setOnItemClickListener(new SettingItemClickListener(this));
		// 初始化进度框
		this.progressDialog = new ProgressDialog(context);
		this.progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
		this.progressDialog.setTitle("下载资源文件");
		// Touches outside do not close the progress dialog; a cancel, such as the back key, goes
		// to DownloadCancelListener, which stops the download.
		this.progressDialog.setCanceledOnTouchOutside(false);
		this.progressDialog.setOnCancelListener(new DownloadCancelListener(this));

	}

	final void startDownload() {
		// The dialog is shown before the worker thread starts, so the posted start and progress
		// updates have a visible dialog to change.
		this.progressDialog.show();
		new Thread(new LoadAllDataRunnable(this)).start();
	}

	final void openFeedback() {
		UMFeedbackService.openUmengFeedbackSDK(this.getContext());
	}

	final void checkUpdate() {
		// 非wifi环境下也检查更新
		UmengUpdateAgent.setUpdateOnlyWifi(false);
		// 是否弹出更新对话框
		UmengUpdateAgent.setUpdateAutoPopup(false);
		// With auto popup off, UpdateResponseListener chooses between the update dialog and a
		// toast; the wait dialog below stays open until it responds.
		UmengUpdateAgent.update(this.getContext());
		final ProgressDialog progressDialog = new ProgressDialog(
				this.getContext());
		progressDialog.setMessage("正在检查更新，请稍候。。。");
		progressDialog.show();

		progressDialog
				.setOnCancelListener(new CancelFlagListener(this));
		UmengUpdateAgent.setUpdateListener(new UpdateResponseListener(this, progressDialog));
	}

	private void loadMenuItems() {

		// Row 0 shows "我的账号" until a user is cached, then that user's name; refreshUsername can
		// replace it later.
		if (AppDataCache.getInstance().getUser(this.context) == null) {
			this.menuItems.add("我的账号");
		} else {
			this.menuItems.add(AppDataCache.getInstance().getUser(this.context)
					.getUsername());
		}
		this.menuItems.add(this.getResources().getString(
				R.string.setting_check_update));
		this.menuItems.add(this.getResources().getString(
				R.string.setting_feedback));
		this.menuItems.add(this.getResources().getString(
				R.string.setting_download));
		this.menuItems.add(this.getResources().getString(R.string.setting_mark));
		this.menuItems.add(this.getResources().getString(R.string.setting_share));
		this.menuItems.add(this.getResources().getString(
				R.string.setting_about));
		// The version row is last, at position 7, which SettingItemClickListener leaves without an
		// action.
		this.menuItems.add("版本V" + Utils.getAppVersion(this.context));
	}

	/**
	 * Only replaces row 0 when a user is cached; nothing here switches it back to the default
	 * label.
	 */
	public void refreshUsername() {
		if (AppDataCache.getInstance().getUser(this.context) != null) {
			this.menuItems.set(0, AppDataCache.getInstance().getUser(
					this.context).getUsername());
			this.adapter.notifyDataSetChanged();
		}
	}

	@Override
	public void setMaxProgress(float max) {
		// post runs the runnable on the UI thread, which the progress dialog needs since the
		// download is started on a separate thread.
		post(new DownloadStartRunnable(this, max));
	}

	@Override
	public void onResult(int status) {
		Logger.logDebug("SettingView", "downloadEnd status=" + status);
		// DownloadEndRunnable treats status 0 as success and any other value as failure.
		post(new DownloadEndRunnable(this, status));

	}

	@Override
	public void setProgress(float progress) {
		post(new DownloadProgressRunnable(this, progress));
	}
}
