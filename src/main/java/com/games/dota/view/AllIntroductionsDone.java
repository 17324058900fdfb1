/*
 * Runs on the UI thread after AllIntroductionsLoader, hiding the loading layout and handing the
 * sorted guides to IntroductionListView.
 */
package com.games.dota.view;

import android.view.View;

import com.games.dota.entity.HeroIntroduction;

import java.util.List;

class AllIntroductionsDone implements Runnable {
	final IntroductionListView owner;
	private final List<HeroIntroduction> introductions;

	AllIntroductionsDone(IntroductionListView owner, List<HeroIntroduction> introductions) {
		this.owner = owner;
		this.introductions = introductions;
	}

	@Override
	public void run() {
		owner.loadingLayout.setVisibility(View.GONE);
		// Never null here, because the loader replaces a failed result with an empty list.
		owner.introductions = introductions;
		owner.updateAdapter();
	}
}
