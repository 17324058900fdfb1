/*
 * Dialog showing a list of episodes. The constructor inflates the layout and finds the list view.
 * setEpisodeCount then builds an adapter and wires the click relay, and setOnEpisodeClickListener
 * stores the callback that the relay reads.
 */
package com.games.dota.video;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.ListView;

import com.games.dota.R;

public class EpisodeSelectDialog extends Dialog {
	private ListView listView;
	private EpisodeAdapter adapter;
	private Context context;

	/**
	 * Package-private so EpisodeItemClickRelay can read it on every click.
	 */
	OnEpisodeClickListener itemClickListener;

	public EpisodeSelectDialog(Context context) {
		super(context);
		initView(context);
	}

	private void initView(Context context) {
		this.context = context;
		View contentView = View.inflate(context,
				R.layout.dialog_video_episode_select, null);
		listView = (ListView) contentView
				.findViewById(R.id.dialog_episode_listview);
		setContentView(contentView);

		setTitle("剧集选择");
		setCanceledOnTouchOutside(true);
	}

	/**
	 * Relies on listView from construction; each call replaces the adapter, so the list shows only
	 * the latest count.
	 */
	public void setEpisodeCount(int count){
		adapter = new EpisodeAdapter(context, count);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new EpisodeItemClickRelay(this));
	}
	
	public void setOnEpisodeClickListener(OnEpisodeClickListener listener){
		this.itemClickListener = listener;
	}
	
}
