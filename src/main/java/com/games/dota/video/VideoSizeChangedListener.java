/*
 * Keeps the view's stored video size in step with the player, reading it from the player rather
 * than the arguments. Once both sides are non-zero, it fixes the surface buffer to that size.
 */
package com.games.dota.video;

import android.media.MediaPlayer;

class VideoSizeChangedListener implements MediaPlayer.OnVideoSizeChangedListener {

	final GreatVideoView videoView;

    VideoSizeChangedListener(GreatVideoView videoView) {
    	
        this.videoView = videoView;
    }
    
    @Override
    public void onVideoSizeChanged(MediaPlayer mp, int width, int height) {

        videoView.videoWidth = mp.getVideoWidth();
        videoView.videoHeight = mp.getVideoHeight();
        if(videoView.videoWidth != 0 && videoView.videoHeight != 0)
        {
        	videoView.getHolder().setFixedSize(videoView.videoWidth, videoView.videoHeight);
        }
    }
}
