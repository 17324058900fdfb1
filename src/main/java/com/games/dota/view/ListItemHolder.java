/*
 * Caches one introduction row's three text views for the adapter, with a back reference to it.
 */
package com.games.dota.view;

import android.widget.TextView;

class ListItemHolder {
	
	final HeroIntroAdapter adapter;
	TextView titleText;
	TextView rateText;
	TextView descText;
	
	ListItemHolder(HeroIntroAdapter adapter){
		this.adapter = adapter;
	}
	
}
