/*
 * Opens VideoPlayerActivity for the selected video's primary URL, passed under the extra key url,
 * when high definition is picked in the play dialog.
 */
package com.games.dota.view;

import android.content.DialogInterface;
import android.content.Intent;

import com.games.dota.activity.VideoPlayerActivity;

class PlayHighDefListener implements DialogInterface.OnClickListener {
	final VideoListAdapter adapter;
	
	PlayHighDefListener(VideoListAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		Intent intent = new Intent(adapter.context, VideoPlayerActivity.class);
		// Unlike the standard choice, the URL is passed on without a blank check.
		intent.putExtra("url", adapter.shownVideos.get(adapter.selectedIndex).getUrl()); 
		adapter.context.startActivity(intent);
	}
}
