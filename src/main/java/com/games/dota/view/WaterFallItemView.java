/*
 * A LinearLayout cell for WaterFallView that carries four ints set by package-visible setters:
 * position, column index, and content height and width. Each stays 0 until its setter runs.
 */
package com.games.dota.view;

import android.content.Context;
import android.widget.LinearLayout;

/**
 * A cell of WaterFallView that knows its position, column and content size.
 */
class WaterFallItemView extends LinearLayout {
	private int position;
	private int columnIndex;
	private int contentHeight;
	private int contentWidth;

	WaterFallItemView(Context context) {
		super(context);
	}

	void setPosition(int position) {
		this.position = position;
	}

	void setColumnIndex(int columnIndex) {
		this.columnIndex = columnIndex;
	}

	void setContentHeight(int contentHeight) {
		this.contentHeight = contentHeight;
	}

	void setContentWidth(int contentWidth) {
		this.contentWidth = contentWidth;
	}
}
