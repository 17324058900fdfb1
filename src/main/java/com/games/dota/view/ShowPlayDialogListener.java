/*
 * Records the clicked row as the adapter's selection, then opens the shared play dialog whose
 * buttons read that index.
 */
package com.games.dota.view;

import android.view.View;

class ShowPlayDialogListener implements View.OnClickListener {
	final VideoListAdapter adapter;
	private final int position;

	ShowPlayDialogListener(VideoListAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		adapter.selectedIndex = position;
		adapter.playDialog.show();
	}
}
