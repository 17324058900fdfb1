package com.games.dota.view;

import com.games.dota.api.TastyPieApi;
import com.games.dota.entity.HeroIntroduction;
import com.games.dota.entity.IntroductionComparator;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Loads the first guides, newest first. A failed load gives an empty list, so the show-more row
 * can try again from offset 0.
 */
class AllIntroductionsLoader implements Runnable {
	final IntroductionListView owner;

	AllIntroductionsLoader(IntroductionListView owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		List<HeroIntroduction> introductions = TastyPieApi.getInstance().getIntroductionsByOffset(0);
		if(introductions == null){
			introductions = new ArrayList<HeroIntroduction>();
		}
		Collections.sort(introductions, new IntroductionComparator());
		owner.handler.post(new AllIntroductionsDone(owner, introductions));
	}
}
