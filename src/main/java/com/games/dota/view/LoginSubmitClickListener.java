/*
 * Opens the submission screen for the view's hero, but only when a user is stored and a network is
 * available; otherwise it shows a short toast. Both checks run on every click.
 */
package com.games.dota.view;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.games.dota.activity.SubmitIntroductionActivity;
import com.games.dota.util.Utils;

class LoginSubmitClickListener implements View.OnClickListener {
	
	final HeroIntroductionView introductionView;

	LoginSubmitClickListener(HeroIntroductionView introductionView){
		this.introductionView = introductionView;
	}
	
	@Override
	public void onClick(View v) {
		// getUser may read SharedPreferences when no user is cached in memory.
		if(AppDataCache.getInstance().getUser(introductionView.context) == null){ //not logged in
			Toast.makeText(introductionView.context, "\u8bf7\u5148\u767b\u5f55\uff01", Toast.LENGTH_SHORT).show();
		}else if(Utils.getNetworkType(introductionView.context) == 0){ //no network
			Toast.makeText(introductionView.context, "\u8be5\u529f\u80fd\u9700\u8981\u8fde\u63a5\u7f51\u7edc\uff01", Toast.LENGTH_SHORT).show();
		}else{ //open the submit page
			Intent intent = new Intent(introductionView.context, SubmitIntroductionActivity.class);
			// heroId is whatever loadIntroductions last set, and stays 0 before the first load.
			intent.putExtra("heroId", introductionView.heroId);
			introductionView.context.startActivity(intent);
		}
	}

}
