/*
 * Deletes one offline download row: the task controller at the row's position is told to remove
 * itself, then it is dropped from the adapter's list and the list is redrawn.
 */
package com.games.dota.view;

import android.view.View;

class DeleteItemListener implements android.view.View.OnClickListener {
	final OfflineVideoAdapter adapter;
	private final int position;

	DeleteItemListener(OfflineVideoAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		if (adapter.videos.size() > 0) {
			// remove() on the controller must run before the list removal, while position still
			// points at that controller.
			adapter.videos.get(position).remove();
			adapter.videos.remove(position);
			adapter.notifyDataSetChanged();
		}
	}
}
