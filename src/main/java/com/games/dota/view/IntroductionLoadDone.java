/*
 * Runs on the owner's handler after IntroductionLoader finishes. It hides the loading layout, then
 * shows the submit button when the list is null or empty, or otherwise refreshes the owner's
 * adapter.
 */
package com.games.dota.view;

import android.view.View;

class IntroductionLoadDone implements Runnable {
	final IntroductionLoader loader;
	IntroductionLoadDone(IntroductionLoader loader){
		this.loader = loader;
	}
	@Override
	public void run() {
		loader.owner.loadingLayout.setVisibility(View.GONE);
		if(loader.owner.introductions == null || loader.owner.introductions.size() == 0){
			loader.owner.submitButton.setVisibility(View.VISIBLE);
			return;
		}
		loader.owner.updateAdapter();
			
	}

}
