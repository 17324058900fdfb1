/*
 * Click listener that returns the hero detail screen to page 0, setting the round indicator and
 * view pager together.
 */
package com.games.dota.activity;

import android.view.View;

class HeroDetailTabClickListener  implements View.OnClickListener{
	
	final HeroDetailActivity activity;
	
	HeroDetailTabClickListener(HeroDetailActivity activity)
	{
		this.activity = activity;
	}
       public void onClick(View view)
       {
    	   this.activity.roundsView.setSelectedRound(0);
    	   this.activity.viewPager.setCurrentItem(0);
       }
    }
