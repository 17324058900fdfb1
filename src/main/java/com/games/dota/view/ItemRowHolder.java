/*
 * Holds the cell views of one grid row, in the order they were added to the row.
 */
package com.games.dota.view;

import java.util.ArrayList;
import java.util.List;

class ItemRowHolder {
	List<ItemImageView>   cells = new ArrayList<ItemImageView>();
}
