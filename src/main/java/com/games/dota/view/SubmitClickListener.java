/*
 * Opens the submission screen for the view's hero when a user is stored, and otherwise shows a
 * toast. Unlike LoginSubmitClickListener, it does no network check.
 */
package com.games.dota.view;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.games.dota.activity.SubmitIntroductionActivity;

class SubmitClickListener implements View.OnClickListener {

	final HeroIntroductionView introductionView;
	
	SubmitClickListener(HeroIntroductionView introductionView){
		this.introductionView = introductionView;
	}
	
	@Override
	public void onClick(View arg0) {
		//检查是否登录
		if(AppDataCache.getInstance().getUser(introductionView.context) == null){
			Toast.makeText(introductionView.context, "\u8bf7\u5148\u767b\u5f55\uff01", Toast.LENGTH_SHORT).show();
		}else{
			Intent intent = new Intent(introductionView.context, SubmitIntroductionActivity.class);
			// Passes the hero id last set by loadIntroductions, which is 0 before any load.
			intent.putExtra("heroId", introductionView.heroId);
			introductionView.context.startActivity(intent);
		}
	}

}
