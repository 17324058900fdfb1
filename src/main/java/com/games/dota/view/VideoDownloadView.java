/*
 * Builds the download-management screen. It inflates a layout with a navigation bar and a list,
 * wires the back button to close the hosting activity, and fills an OfflineVideoAdapter with one
 * TaskController per task from VDManager. refresh() only asks the adapter to cancel its progress
 * tasks and does not reload the task list.
 */
package com.games.dota.view;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.games.dota.R;
import com.games.dota.util.Logger;
import com.games.dota.video.offline.TaskController;
import com.games.dota.video.offline.VDManager;
import com.games.dota.video.offline.VDTask;

import java.util.ArrayList;
import java.util.List;

public class VideoDownloadView extends LinearLayout {
	private ListView listView;
	private NavigationBar navigationBar;
	private OfflineVideoAdapter adapter;
	/**
	 * Package-visible because BackClickListener casts it to Activity to finish the screen.
	 */
	Context context;

	public VideoDownloadView(Context context) {
		super(context);
		initView(context);
	}

	private void initView(Context context) {
		this.context = context;
		// Inflating into this view must happen before the findViewById calls below, which look
		// inside the inflated layout.
		View.inflate(context, R.layout.video_download_list_view, this);

		navigationBar = (NavigationBar) findViewById(R.id.navigation_bar);
		navigationBar.setTitle("视频下载");
		navigationBar.setLeftBtnImage(R.drawable.login_back_selector);
		navigationBar.getLeftView().setOnClickListener(new BackClickListener(this));

		listView = (ListView) findViewById(R.id.list_view);
		adapter = new OfflineVideoAdapter(context);
		List<VDTask> tasks = VDManager.getInstance().getTaskList();
		// A null task list is logged as size 0.
		Logger.logDebug("VideoDownloadListView", "task size:"
				+ (tasks == null ? 0 : tasks.size()));
		List<TaskController> videos = new ArrayList<TaskController>();
		// Row order follows the order of VDManager's task list; no list gives no rows.
		for (VDTask t : tasks == null ? new ArrayList<VDTask>() : tasks) {
			videos.add(TaskController.getInstance(t));
		}
		// The adapter receives its rows before it is attached to the list.
		adapter.setVideos(videos);
		listView.setAdapter(adapter);
	}

	public void refresh() {
		if (adapter != null) {
			adapter.cancelProgressTasks();
		}
	}
}
