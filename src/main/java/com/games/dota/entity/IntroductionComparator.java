package com.games.dota.entity;

import java.util.Comparator;

public class IntroductionComparator implements Comparator<HeroIntroduction> {
	@Override
	public int compare(HeroIntroduction lh, HeroIntroduction rh) {
		// A null publish_time sorts after a non-null one; two nulls are equal.
		if(lh.getPublish_time() == null && rh.getPublish_time() == null){
			return 0;
		}else if(rh.getPublish_time() == null){
			return -1;
		}else if(lh.getPublish_time() == null){
			return 1;
		}
		// Newest first by plain string comparison. This is chronological only when every time uses
		// the same zero-padded format.
		return rh.getPublish_time().compareTo(lh.getPublish_time());
	}

}
