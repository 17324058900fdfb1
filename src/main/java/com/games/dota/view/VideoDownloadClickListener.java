/*
 * Starts VideoDownloadActivity from the owning VideoListView's context. The owner is kept only to
 * reach that package-visible field.
 */
package com.games.dota.view;

import android.content.Intent;
import android.view.View;

import com.games.dota.activity.VideoDownloadActivity;

/**
 * Opens the offline video list.
 */
class VideoDownloadClickListener implements View.OnClickListener {
	final VideoListView owner;

	VideoDownloadClickListener(VideoListView owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		owner.context.startActivity(new Intent(owner.context, VideoDownloadActivity.class));
	}
}
