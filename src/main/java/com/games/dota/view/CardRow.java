/*
 * Holds the card views of one grid row; HeroGridAdapter keeps it as the row view's tag.
 */
package com.games.dota.view;

import java.util.ArrayList;
import java.util.List;

class CardRow {
	List<HeroCardView> cards;
	public CardRow() {
		cards = new ArrayList<HeroCardView>();
	}
}
