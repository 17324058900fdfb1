/*
 * Click listener that flips the main screen's bottom layout open or closed, keeping the activity's
 * shared leftButtonActive flag in step with it.
 */
package com.games.dota.activity;

import android.view.View;

class GuideMenuToggleListener  implements View.OnClickListener{
	final MainActivity activity;
	GuideMenuToggleListener(MainActivity activity)
	{
		this.activity = activity;
	}
	     public void onClick(View view)
	     {
	       // The flag is true after an open, so this click closes.
	       if (this.activity.leftButtonActive)
	       {
	    	   this.activity.moveLayout.closeBottomLayout();
	    	   this.activity.leftButtonActive = false;
	       }
	       else
	       {
	    	   this.activity.moveLayout.openBottomLayout();
	    	   this.activity.leftButtonActive = true;
	       }
	     }
}
