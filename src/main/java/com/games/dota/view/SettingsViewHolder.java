/*
 * Caches the title and icon views of one settings row, so a recycled row needs no new view
 * lookups.
 */
package com.games.dota.view;

import android.widget.ImageView;
import android.widget.TextView;

class SettingsViewHolder {
	private final SettingsAdapter settingsAdapter;
	TextView                      title;
	ImageView                     icon;

	SettingsViewHolder(SettingsAdapter settingsAdapter) {
		this.settingsAdapter = settingsAdapter;
	}
}
