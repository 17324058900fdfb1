/*
 * Sorts heroes by love_sum plus hate_sum, largest first; for sums 5 and 8, the hero with 8 goes
 * first.
 */
package com.games.dota.entity;

import java.util.Comparator;

public class HeroRankingComparator implements Comparator<Hero> {

	@Override
	public int compare(Hero lh, Hero rh) {
		return rh.getLove_sum() + rh.getHate_sum() - (lh.getLove_sum() + lh.getHate_sum());
	}

}
