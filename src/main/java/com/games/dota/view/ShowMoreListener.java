/*
 * Reveals up to 20 more videos each time the footer row is clicked.
 */
package com.games.dota.view;

import android.view.View;
import android.widget.Toast;

class ShowMoreListener implements View.OnClickListener {
	final VideoListAdapter adapter;

	ShowMoreListener(VideoListAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onClick(View v) {
		// Equal sizes mean the slice already covers the whole list.
		if (adapter.videos.size() == adapter.shownVideos.size()) {
			Toast.makeText(adapter.context, "没有更多数据！", Toast.LENGTH_SHORT).show();
		} else {
			// With 45 videos and 20 shown, 25 remain, so 40 are shown; the next click sees 5 left
			// and shows the whole list.
			if (adapter.videos.size() - adapter.shownVideos.size() > 20) {
				adapter.shownVideos = adapter.videos.subList(0, adapter.shownVideos.size() + 20);
			} else {
				adapter.shownVideos = adapter.videos;
			}
			adapter.notifyDataSetChanged();
		}
	}
}
