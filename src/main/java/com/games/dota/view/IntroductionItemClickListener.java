/*
 * Opens the article screen for the tapped introduction. The tapped position indexes the view's
 * introductions list directly, so that list must be the one the adapter is showing.
 */
package com.games.dota.view;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.games.dota.activity.IntroductionArticalActivity;

class IntroductionItemClickListener implements AdapterView.OnItemClickListener {

	final HeroIntroductionView introductionView;
	
	IntroductionItemClickListener(HeroIntroductionView heroIntroductionView){
		this.introductionView = heroIntroductionView;
	}
	
	@Override
	public void onItemClick(AdapterView<?> arg0, View arg1, int position,
			long arg3) {
		Intent intent = new Intent(introductionView.context, IntroductionArticalActivity.class);
		// putExtra with an object requires HeroIntroduction to be Serializable or Parcelable.
		intent.putExtra("introduction", introductionView.introductions.get(position));
		introductionView.context.startActivity(intent);
	}

}
