/*
 * Operations a controller calls on a player: transport, resize mode, capability flags, and
 * position, duration and buffering, with times in milliseconds.
 */
package com.games.dota.video;

public interface MediaPlayerControl
{
    
    void start();
    
    void seekTo(int msec);
    
    void pause();
    
    void setResizeType(int resizeType);
    
    boolean isPlaying();
    
    boolean canPause();
    
    boolean canSeekBackward();
    
    boolean canSeekForward();
    
    int getBufferPercentage();
    
    int getCurrentPosition();
    
    int getDuration();
    
}
