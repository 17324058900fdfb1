package com.games.dota.view;

import android.view.View;

/**
 * Receives the tapped category row's view and its position.
 */
public interface BottomItemClickCallback {

	public void onItemClick(View view, int index);

}
