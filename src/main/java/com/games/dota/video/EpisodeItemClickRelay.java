/*
 * Forwards list item clicks to the listener stored on the dialog, reading the field at click time
 * so a listener set later still gets clicks; clicks are dropped while it is null.
 */
package com.games.dota.video;

import android.view.View;
import android.widget.AdapterView;

class EpisodeItemClickRelay implements AdapterView.OnItemClickListener {

	final EpisodeSelectDialog dialog;

	EpisodeItemClickRelay(EpisodeSelectDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		if (dialog.itemClickListener != null) {
			dialog.itemClickListener.onEpisodeClick(parent, view, position, id);
		}
	}
}
