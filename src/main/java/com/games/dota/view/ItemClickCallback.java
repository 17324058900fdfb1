/*
 * Callback contract for a category click, passing the clicked view and its position.
 */
package com.games.dota.view;

import android.view.View;

public interface ItemClickCallback {
	/**
	 * item点击响应事件
	 */
	 void onCategoryClick(View view, int position);
}
