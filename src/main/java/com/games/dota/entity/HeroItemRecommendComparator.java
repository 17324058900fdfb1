/*
 * Sorts HeroItemRecommend entries by their type's id, ascending, by subtracting the two ids.
 */
package com.games.dota.entity;

import java.util.Comparator;

public class HeroItemRecommendComparator implements Comparator<HeroItemRecommend> {
	@Override
	public int compare(HeroItemRecommend lh, HeroItemRecommend rh) {
		return lh.getType().getId() - rh.getType().getId();
	}

}
