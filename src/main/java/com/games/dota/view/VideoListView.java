/*
 * Shows a hero's videos in a ListView. loadVideos uses AppDataCache when it already holds that
 * hero's list, and otherwise shows the loading layout and starts a DataLoadTask on a new thread.
 * refreshList gives the current videos to VideoListAdapter and sets the adapter on the list. The
 * close button is wired to VideoDownloadClickListener.
 */
package com.games.dota.view;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.games.dota.R;
import com.games.dota.entity.Video;

import java.util.List;

public class VideoListView  extends RelativeLayout{
	private ListView listView;
	private ImageView closeButton;
	RelativeLayout loadingView;
	Context context;
	private VideoListAdapter adapter;
	List<Video> videos;
	/**
	 * Created on the thread that builds this view, so posts to it run on that thread's looper.
	 */
	Handler handler = new Handler();
	ImageView emptyView;
	public VideoListView(Context context){
		super(context);
		initViews(context);
	}
	final void refreshList(){
		adapter.setVideos(videos);
		// The adapter is set again on every refresh, not only updated.
		listView.setAdapter(adapter);
	}
	private void initViews(Context context){
		this.context = context;
		View.inflate(context, R.layout.general_list_layout, this);
		listView = (ListView) findViewById(R.id.item_list);
		emptyView  = (ImageView)findViewById(R.id.empty_result);
		closeButton  = (ImageView)findViewById(R.id.back);
		closeButton.setOnClickListener(new VideoDownloadClickListener(this));
		loadingView = (RelativeLayout) findViewById(R.id.loading_layout);
		// Hidden at start; loadVideos shows it only when it has to load data off the cache.
		loadingView.setVisibility(View.GONE);
		adapter = new VideoListAdapter(context);
	}
	public void loadVideos(int heroId){
		emptyView.setVisibility(View.GONE);
		if(AppDataCache.getInstance().hasVideoList(heroId)){
			videos = AppDataCache.getInstance().getVideoList(heroId);
			// A cached list that is null or empty shows the empty image but still refreshes the
			// list.
			if(videos == null || videos.size() == 0){
				emptyView.setVisibility(View.VISIBLE);
			}
			refreshList();
		}else{
			loadingView.setVisibility(View.VISIBLE);
			new Thread(new DataLoadTask(this, heroId)).start();
		}
	}
}
