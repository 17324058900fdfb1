/*
 * Lists offline video download tasks, one row per TaskController, each with a title, progress,
 * status, an action button and a delete button. Binding a row posts a ProgressUpdater to the
 * shared Handler. Those runnables are tracked in progressTasks, so cancelProgressTasks can remove
 * all of them at once. A single chooser dialog is built at construction, and its direct-play
 * listener reads selectedIndex to pick the video.
 */
package com.games.dota.view;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.games.dota.R;
import com.games.dota.video.offline.TaskController;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class OfflineVideoAdapter extends BaseAdapter {

	List<TaskController> videos;
	Context context;
	/**
	 * Runnables currently posted to handler for bound rows; getView removes a row's old updater
	 * before posting a new one.
	 */
	private Set<Runnable> progressTasks = new HashSet<Runnable>();
	Handler handler = new Handler();
	private AlertDialog chooserDialog;
	/**
	 * The chooser dialog's direct-play listener reads this index into videos, so it must point at
	 * the chosen row before the dialog is shown.
	 */
	int selectedIndex;
	
	public OfflineVideoAdapter(Context context){
		this.context = context;
		buildChooserDialog();
	}
	
	private void buildChooserDialog(){
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		builder.setTitle("提示");
		builder.setMessage("请选择播放器!");
		builder.setPositiveButton("直接播放", new PlayCacheClickListener(this));
		builder.setNegativeButton("外部播放器", new PlayCompletedListener(this));
		chooserDialog = builder.create();
	}
	
	public void cancelProgressTasks(){
		for(Runnable runnable : progressTasks){
			handler.removeCallbacks(runnable);
		}
		progressTasks.clear();
	}
	
	public void setVideos(List<TaskController> videos){
		this.videos = videos;
	}
	
	@Override
	public int getCount() {
		return videos == null ? 0 : videos.size();
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if(convertView == null){
			convertView = View.inflate(context, R.layout.offline_video_item, null);
			holder = new ViewHolder(this);
			holder.titleView = (TextView) convertView.findViewById(R.id.title_text);
			holder.percentView = (TextView) convertView.findViewById(R.id.percent);
			holder.statusView = (TextView) convertView.findViewById(R.id.status);
			holder.progressBar = (ProgressBar) convertView.findViewById(R.id.progress_bar);
			holder.actionButton = (Button) convertView.findViewById(R.id.action_button);
			holder.deleteButton = (Button) convertView.findViewById(R.id.delete_button);
			convertView.setTag(holder);
		}else {
			holder = (ViewHolder) convertView.getTag();
		}
		holder.titleView.setText(videos.get(position).getTitle());
		holder.progressBar.setMax(1000);
		// A recycled row still carries the updater for the position it showed before. Removing
		// that updater stops it from writing old progress into the reused views, and also drops it
		// from progressTasks.
		if(holder.updater != null){
			handler.removeCallbacks(holder.updater);
			progressTasks.remove(holder.updater);
		}
		holder.updater = new ProgressUpdater(this, position, holder);
		handler.post(holder.updater);
		progressTasks.add(holder.updater);
		holder.actionButton.setOnClickListener(new ItemActionListener(this, holder, position));
		holder.deleteButton.setOnClickListener(new DeleteItemListener(this, position));
		return convertView;
	}
}
