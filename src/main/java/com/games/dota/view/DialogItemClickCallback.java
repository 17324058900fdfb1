/*
 * Callback for a tapped row in a list dialog, given the row view and its position.
 */
package com.games.dota.view;

import android.view.View;

public interface DialogItemClickCallback {

	public void onItemClick(View view, int position);
	
}
