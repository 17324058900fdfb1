/*
 * Callbacks a StreamDownloader makes when its output file is open, after each written chunk, and
 * when its status changes.
 */
package com.games.dota.video.offline;

public interface DownloadListener {
    void onFileReady(StreamDownloader downloader, String dir, String fileName, long totalLength);

    void onProgress(StreamDownloader downloader, long loaded, long total);

    void onStatusChanged(StreamDownloader downloader, int status, int errorCode, long loaded, long total);
}
