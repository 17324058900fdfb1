package com.games.dota.view;

import android.content.Context;
import android.widget.LinearLayout;

/**
 * One item view of WaterFallView's columns.
 */
public class LoadMoreLayout extends LinearLayout {

	public LoadMoreLayout(Context context) {
		super(context);
	}
}
