/*
 * Downloads one URL into a file, resuming from a byte offset: start sets timeouts and the retry
 * limit, then runs runDownload on the calling thread until it ends. Each attempt sends a
 * RangeRequest from the current offset, and handleResponse picks the file name, opens the file at
 * that offset, streams the body into it while advancing offset, and reports through the
 * DownloadListener. Redirect replies loop back with the new URL, and exceptions may be retried
 * after a short wait. The paused and cancelled flags are polled between steps and after each
 * chunk.
 */
package com.games.dota.video.offline;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;

import com.games.dota.util.Logger;
import com.games.dota.util.Utils;
import com.games.dota.view.AppDataCache;

public class StreamDownloader extends VideoDownloader {
    private File file;
    private volatile DownloadListener listener = null;
    private int maxRetries = 0;
    /**
     * Next byte to fetch and to write; it is the Range start and the file seek position, and it
     * advances after each written chunk so a later run can resume there.
     */
    private long offset = 0;
    private volatile boolean paused = false;
    private RandomAccessFile output = null;
    private String saveDir;
    private String fileName;
    /**
     * Full file size, or -1 while unknown; passed to every listener callback.
     */
    private long totalLength = -1;

    public StreamDownloader(String _url, long offset) {
        super(_url);
        Logger.logDebug("SmttStreamDownloader", "SmttStreamDownloader for url [" + _url + "], offset=" + offset);
        this.saveDir = null;
        this.fileName = null;
        // A negative offset is clamped to 0, which requests the whole file without a Range header.
        if (offset < 0) {
            this.offset = 0;
        } else {
            this.offset = offset;
        }
    }

    private void notifyStatus(int status, int errorCode, long done, long total) {
        if (this.listener != null) {
            this.listener.onStatusChanged(this, status, errorCode, done, total);
        }
    }

    private void prepareDirectory() {
        // Clears cancelled so an earlier cancel does not end this run at once; a null saveDir
        // falls back to getCacheDir, and mkdirs creates any missing folders.
        this.cancelled = false;
        Thread.currentThread().setPriority(Thread.NORM_PRIORITY);
        if (this.saveDir == null) {
            this.saveDir = getCacheDir();
        }
        new File(this.saveDir).mkdirs();
    }

    private void runDownload() {
        boolean redirected;
        prepareDirectory();
        waitIfPaused();
        int tryTimes = 0;
        while (true) {
            if (this.cancelled) {
                notifyStatus(98, 0, this.offset, this.totalLength);
                return;
            }
            // Each attempt and each redirect gets a fresh HttpClientManager with the configured
            // timeouts.
            this.clientHolder = new HttpClientManager();
            this.clientHolder.setTimeouts(this.connectTimeout, this.readTimeout);
            int netState;
            try {
                this.connection = new RangeRequest(this.url, this.offset, -1);
                Logger.logDebug("SmttStreamDownloader", "http request range, offset=" + this.offset);
                Logger.logDebug("SmttStreamDownloader", "before mSmttHttpClient.execute, connectTimeout=" + this.connectTimeout + ",soTimeout=" + this.readTimeout);
                this.response = this.clientHolder.execute(this.connection);
                Logger.logDebug("SmttStreamDownloader", "after  mSmttHttpClient.execute");
                // handleResponse returns true only for a 3xx redirect, in which case the loop
                // repeats with the new URL; a redirect does not reset the retry count.
                redirected = handleResponse();
                releaseResources();
                if (!redirected) {
                    return;
                }
            } catch (Exception e) {
                Logger.logError("SmttStreamDownloader", e);
                releaseResources();
                if (this.cancelled) {
                    notifyStatus(98, 0, this.offset, this.totalLength);
                    releaseResources();
                    return;
                }
                waitIfPaused();
                netState = Utils.getNetworkType(AppDataCache.getInstance().getContext());
                Logger.logDebug("SmttStreamDownloader", "_tryTimes=" + tryTimes + ",i_maxRetryTimes=" + this.maxRetries + ",netState=" + netState);
                // A retry needs attempts left and a network type of 1; with maxRetries 2 the check
                // passes at tryTimes 0 and 1, so at most three attempts run before status 3 is
                // reported.
                if (tryTimes < this.maxRetries && netState != 0 && netState == 1) {
                    // wait about 1.5 s before the next attempt unless stopped meanwhile
                    for (int i = 0; i < 15; i++) {
                        if (!this.cancelled) {
                            sleepQuietly(100);
                        } else {
                            Logger.logDebug("SmttStreamDownloader", "receive stop when prepare retry, closeAllResource and return");
                            notifyStatus(98, 0, this.offset, this.totalLength);
                            releaseResources();
                            releaseResources();
                            return;
                        }
                    }
                    tryTimes++;
                    Logger.logDebug("SmttStreamDownloader", "will tryTimes=" + tryTimes);
                    releaseResources();
                    continue;
                }
                Logger.logDebug("SmttStreamDownloader", "after retry " + tryTimes + " times, change status to NETWORK_ERROR");
                notifyStatus(3, 0, this.offset, this.totalLength);
                releaseResources();
                return;
            } catch (Throwable th) {
                releaseResources();
                throw th;
            }
        }
    }

    // Returns true when the request has to be repeated at the redirect location.
    private boolean handleResponse() throws IOException {
        boolean need_redirect = false;
        int statusCode = this.response.getStatusCode();
        // A 200 answers with the whole body, so a resume the server did not honour starts again
        // from 0 and replaces the file.
        if (statusCode == 200) {
            this.offset = 0;
        }
        Logger.logDebug("SmttStreamDownloader", "response ETag =" + this.response.getEtag());
        Logger.logDebug("SmttStreamDownloader", "response AcceptRanges =" + this.response.getAcceptRanges());
        Logger.logDebug("SmttStreamDownloader", "response ContentRange? =" + this.response.hasRange());
        Logger.logDebug("SmttStreamDownloader", "response ContentRange= (" + this.response.getRangeStart() + "-" + this.response.getRangeEnd() + "/" + this.response.getRangeTotal() + ")");
        Logger.logDebug("SmttStreamDownloader", "response ContentLength= (" + this.response.getContentLength());
        Logger.logDebug("SmttStreamDownloader", "response server= " + this.response.getServer());
        // Content-Range gives the total directly, e.g. 1000 for "bytes 100-999/1000"; without it,
        // Content-Length is taken as the total only when the body starts at 0, since the length of
        // a partial body is not the file size.
        if (this.response.hasRange()) {
            this.totalLength = this.response.getRangeTotal();
        } else if (this.offset == 0) {
            this.totalLength = this.response.getContentLength();
        }
        waitIfPaused();
        if (this.cancelled) {
            notifyStatus(98, 0, this.offset, this.totalLength);
        } else {
            Logger.logDebug("SmttStreamDownloader", "response status code = " + statusCode);
            if (statusCode == 200 || statusCode == 206) {
                // A name set through setFileName wins; otherwise one is derived from the URL and
                // Content-Disposition and stripped of any directories.
                if (this.fileName == null) {
                    this.fileName = toPlainFileName(generateFileName(this.connection.getUrl(), this.response.getDisposition()));
                }
                try {
                    // After stripping, "." or ".." would name a directory rather than a file in
                    // saveDir, so they are refused and reported as status 5.
                    if (".".equals(this.fileName) || "..".equals(this.fileName)) {
                        throw new IOException("invalid file name: " + this.fileName);
                    }
                    this.file = new File(this.saveDir, this.fileName);
                    // A resume (offset above 0) keeps the existing bytes; from offset 0 an
                    // existing file is deleted and recreated empty, so no stale tail from a longer
                    // earlier file survives past the new data.
                    if (!this.file.exists() || this.offset > 0) {
                        if (!this.file.exists()) {
                            this.file.createNewFile();
                        }
                    } else {
                        this.file.delete();
                        this.file.createNewFile();
                    }
                    this.output = new RandomAccessFile(this.file, "rw");
                    this.output.seek(this.offset);
                    Logger.logDebug("SmttStreamDownloader", "file.length=" + this.file.length() + ", seek to " + this.offset);
                } catch (Exception e) {
                    Logger.logError("SmttStreamDownloader", e);
                    notifyStatus(5, 0, 0, -1);
                    return false;
                }
                // The listener learns the location and expected size before any byte is written.
                if (this.listener != null) {
                    this.listener.onFileReady(this, this.saveDir, this.fileName, this.totalLength);
                }
                this.inputStream = this.response.getContent();
                if (this.inputStream != null) {
                    byte[] buffer = new byte[8192];
                    while (true) {
                        int bytesRead = this.inputStream.read(buffer, 0, buffer.length);
                        if (bytesRead < 0) {
                            Logger.logDebug("SmttStreamDownloader", "http read <0, means EOF!");
                            break;
                        }
                        // Pause and cancel are checked after each read; a chunk read when cancel
                        // is seen is not written, and offset stays at the end of the stored data.
                        waitIfPaused();
                        if (!this.cancelled) {
                            try {
                                this.output.write(buffer, 0, bytesRead);
                            } catch (IOException e) {
                                Logger.logError("SmttStreamDownloader", e);
                                notifyStatus(5, 0, this.offset, this.totalLength);
                                return false;
                            }
                            // Offset moves only after a successful write, so after a write failure
                            // or a cancel it still marks the end of the stored data.
                            this.offset += bytesRead;
                            if (this.listener != null) {
                                this.listener.onProgress(this, this.offset, this.totalLength);
                            }
                        } else {
                            notifyStatus(98, 0, this.offset, this.totalLength);
                            return false;
                        }
                    }
                } else {
                    notifyStatus(8, 0, this.offset, this.totalLength);
                    return false;
                }
                notifyStatus(0, 0, this.offset, this.totalLength);
            } else if (statusCode < 300 || statusCode > 307) {
                notifyStatus(7, statusCode, this.offset, this.totalLength);
            } else {
                need_redirect = true;
                this.url = this.response.getLocation();
                Logger.logDebug("SmttStreamDownloader", "redirect to mUrl=" + this.url);
                releaseResources();
            }
        }
        return need_redirect;
    }

    private static String toPlainFileName(String name) {
        if (name == null) {
            return null;
        }
        // Backslashes become slashes first so both separator styles are stripped: a\b/c.mp4
        // becomes c.mp4.
        return new File(name.replace('\\', '/')).getName();
    }

    /**
     * Polls every 200 ms while paused; cancel clears paused so a waiting download is released.
     */
    private void waitIfPaused() {
        while (this.paused) {
            sleepQuietly(200);
        }
    }

    @Override
    public void releaseResources() {
        super.releaseResources();
        // Closes the output file after the superclass's resources; output is nulled so a repeated
        // call does nothing here.
        if (this.output != null) {
            closeQuietly(this.output);
            this.output = null;
        }
        Logger.logDebug("SmttStreamDownloader", "closedAllResource");
    }

    public void start(int i_connectTimeout, int i_soTimeout, int i_maxRetryTimes) {
        this.maxRetries = i_maxRetryTimes;
        // Non-positive timeouts keep the values already held; the call blocks until the download
        // ends, fails or is cancelled.
        if (i_connectTimeout > 0) {
            this.connectTimeout = i_connectTimeout;
        }
        if (i_soTimeout > 0) {
            this.readTimeout = i_soTimeout;
        }
        runDownload();
    }

    public void setListener(DownloadListener l) {
        this.listener = l;
    }

    @Override
    public void cancel() {
        this.paused = false;
        super.cancel();
    }

    public void setSaveDir(String dir) {
        this.saveDir = dir;
    }

    public void setFileName(String name) {
        this.fileName = name;
    }

    public void deleteFile() {
        // Only the file opened by the latest handleResponse is deleted; before any response there
        // is nothing to delete.
        if (this.file != null && this.file.exists()) {
            this.file.delete();
        }
    }
}
