/*
 * Maps list clicks in the account dialog to account positions: the header at position 0 is
 * ignored, and list position 3 is reported as account 2. Clicks are dropped when no callback is
 * set.
 */
package com.games.dota.view;

import android.view.View;
import android.widget.AdapterView;

class FavoriteItemClickListener implements AdapterView.OnItemClickListener {
	private final FavoriteAccountDialog favoriteAccountDialog;

	FavoriteItemClickListener(FavoriteAccountDialog favoriteAccountDialog) {
		this.favoriteAccountDialog = favoriteAccountDialog;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// 跳过header
		if (this.favoriteAccountDialog.listener != null && position > 0) {
			this.favoriteAccountDialog.listener.onItemClick(view, position - 1);
		}
	}
}
