/*
 * Hands a row's second URL to whatever app handles ACTION_VIEW for video/mp4, bypassing the in-app
 * player.
 */
package com.games.dota.view;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

class ExternalPlayListener implements View.OnClickListener {
	final VideoListAdapter adapter;
	private final int position;

	ExternalPlayListener(VideoListAdapter adapter, int position) {
		this.adapter = adapter;
		// position is fixed when getView binds the row and is used to index shownVideos at click
		// time.
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.setDataAndType(Uri.parse(adapter.shownVideos.get(position)
				.getUrl2()), "video/mp4");
		adapter.context.startActivity(intent);
	}
}
