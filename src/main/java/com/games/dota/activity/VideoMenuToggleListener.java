package com.games.dota.activity;

import android.view.View;

class VideoMenuToggleListener  implements View.OnClickListener{
	final MainActivity activity;
	VideoMenuToggleListener(MainActivity activity)
	{
		this.activity = activity;
	}
  
     public void onClick(View view)
     {
       // Flips moveLayout: when leftButtonActive is true it covers the menu and clears the flag,
       // otherwise it uncovers the menu and sets it.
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
