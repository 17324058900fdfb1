/*
 * Sorts heroes by TianTi score, highest first; heroes with no TianTi entry go last.
 */
package com.games.dota.entity;

import com.games.dota.view.AppDataCache;

import java.util.Comparator;

public class HeroScoreComparator implements Comparator<Hero> {
	@Override
	public int compare(Hero lh, Hero rh) {
		// Without TianTi data, or when neither hero has an entry, every pair compares equal.
		if(AppDataCache.getInstance().getTianTiData() != null){
			TianTiHeroData lhead = AppDataCache.getInstance().getTianTiHeroData(lh);
			TianTiHeroData rhead = AppDataCache.getInstance().getTianTiHeroData(rh);
			if (lhead != null || rhead != null) {
				if(lhead == null){
					return 1;
				}else if(rhead == null){
					return -1;
				}
				return Integer.valueOf(rhead.getScore()) - Integer.valueOf(lhead.getScore());
			}
		}
		
		return 0;
	}

}
