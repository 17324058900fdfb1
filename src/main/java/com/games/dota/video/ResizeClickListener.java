/*
 * Flips the controller's resize mode between 0 and 1, swaps the button icon to match and passes
 * the mode to the player. GreatVideoView stretches the picture for 0 and keeps its aspect ratio
 * otherwise.
 */
package com.games.dota.video;

import android.view.View;

import com.games.dota.R;

class ResizeClickListener implements View.OnClickListener {

	final MediaControllerView controller;

    ResizeClickListener(MediaControllerView controller) {
    	
        this.controller = controller;
    }

    @Override
    public void onClick(View view) {

        if (controller.resizeType == 0) {

            controller.resizeType = 1;
            controller.resizeButton.setImageResource(R.drawable.smartplayer_btn_resize_full);
        } else {
        	
            controller.resizeType = 0;
            controller.resizeButton.setImageResource(R.drawable.smartplayer_btn_resize_original);
        }
        
        controller.player.setResizeType(controller.resizeType);
    }
}
