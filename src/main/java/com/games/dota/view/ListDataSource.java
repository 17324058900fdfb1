/*
 * getItem builds the view for a position, given a width.
 */
package com.games.dota.view;

/**
 * Supplies WaterFallView's items.
 */
public interface ListDataSource {

	public int getCount();

	public LoadMoreLayout getItem(int position, int width);

}
