package com.games.dota.view;

import android.view.View;

class VideoCategoryClickListener implements View.OnClickListener {
	final VideoListView3 owner;

	VideoCategoryClickListener(VideoListView3 owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		owner.showCategoryDialog();
	}
}
