/*
 * Callbacks from DataDownloader: a maximum, running progress, and one result code per run.
 */
package com.games.dota.api;

public interface ProgressListener
{
    void setMaxProgress(float max);
    void setProgress(float progress);
    void onResult(int result);
}
