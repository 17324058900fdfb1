/*
 * A background task that fetches a hero's introductions from TastyPieApi and appends the original
 * introductions whose status equals 2. It then posts IntroductionLoadDone to the owner's handler
 * so the view update runs there. owner.introductions is written from this task's thread before the
 * post.
 */
package com.games.dota.view;

import com.games.dota.api.TastyPieApi;
import com.games.dota.entity.HeroIntroduction;

import java.util.ArrayList;
import java.util.List;

class IntroductionLoader implements Runnable {
	private final int heroId;
	final HeroIntroductionView owner;
	IntroductionLoader(HeroIntroductionView owner, int heroId) {
		this.owner = owner;
		this.heroId = heroId;
	}
	@Override
	public void run() {
		owner.introductions = TastyPieApi.getInstance().getHeroIntroductions(
				heroId);
		List<HeroIntroduction> originalIntroductions =TastyPieApi.getInstance().getOriginalIntroductions(heroId); 
		if(originalIntroductions != null){
			// The first result is replaced by an empty list only when original introductions
			// exist, so two null results leave introductions null.
			if(owner.introductions == null){
				owner.introductions  = new ArrayList<HeroIntroduction>();
			}
			for(HeroIntroduction introduction : originalIntroductions){
				if(introduction.getStatus() == 2){
					owner.introductions.add(introduction);
				}
			}
		}
		owner.handler.post(new IntroductionLoadDone(this));
   }
}
