/*
 * Downloads one segment of a task on its own thread with a StreamDownloader, acting as that
 * downloader's listener. Callbacks copy sizes, file location and outcome into the VDTaskItem,
 * persist it through VDManager.saveItem, and report start and finish to the owning TaskController.
 * start spawns a thread whose run builds a new downloader, and pause and remove act on the latest
 * downloader.
 */
package com.games.dota.video.offline;

import com.games.dota.util.Logger;

public class VDSegment implements DownloadListener, Runnable
{
    /**
     * True only while run executes; start checks it before spawning another thread.
     */
    private boolean running;
    private StreamDownloader segmentDownloader;
    private VDTaskItem item;
    private TaskController listener;
    /**
     * Loaded size at the last progress save, used to throttle saves.
     */
    private long lastReportedBytes = 0;

    public VDSegment(TaskController parent, VDTaskItem taskItem)
    {
        super();
        this.running = false;
        this.item = taskItem;
        this.listener = parent;
    }

    private void persistItem()
    {
        VDManager.getInstance().saveItem(item);
    }

    public VDTaskItem getItem()
    {
        return item;
    }

    /**
     * Maps the result code to item state: 0 completes the item; 7 stops it and, with HTTP 404,
     * marks the URL invalid but recoverable, otherwise unrecoverable; 98 stops it as recoverable;
     * any other code stops it as unrecoverable. The item is saved before the controller is
     * notified.
     */
    @Override
    public void onStatusChanged(StreamDownloader source, int astatus, int httpStatus, long loadedBytes, long totalBytes)
    {
        Logger.logDebug("VDSegment", "onFinish, astatus=" + astatus + ", httpStatus=" + httpStatus
                + ", loadedBytes=" + loadedBytes + ",totalBytes=" + totalBytes);
        item.loadedSize = loadedBytes;
        // totalSize is taken from the downloader only while it is still negative, so a known size
        // is not overwritten here.
        if (item.totalSize < 0 && totalBytes >= 0)
        {
            item.totalSize = totalBytes;
        }

        item.lastError = astatus;
        item.lastHttpStatus = httpStatus;
        if (astatus == 0)
        {
            item.unRecoveryError = false;
            item.status = VDTaskStatus.completed;
        } else if (astatus == 7)
        {
            item.status = VDTaskStatus.stopped;
            if (httpStatus == 404)
            {
                item.invalidURL = true;
                item.unRecoveryError = false;
            } else
            {
                item.unRecoveryError = true;
            }
        } else if (astatus == 98)
        {
            item.status = VDTaskStatus.stopped;
            item.unRecoveryError = false;
        } else
        {
            item.status = VDTaskStatus.stopped;
            item.unRecoveryError = true;
        }
        persistItem();

        listener.onSegmentFinish(this);
    }

    @Override
    public void onProgress(StreamDownloader source, long loadedBytes, long totalBytes)
    {
        item.loadedSize = loadedBytes;
        if (item.totalSize < 0 && totalBytes >= 0)
        {
            item.totalSize = totalBytes;
        }
        // Saves at most once per MiB of progress. Example: with the last save at 0, a callback at
        // 1,048,577 bytes saves and moves the mark, and callbacks up to 2,097,153 bytes then only
        // update memory.
        if (item.loadedSize - lastReportedBytes > 1024 * 1024)
        {// 1M
            persistItem();
            lastReportedBytes = item.loadedSize;
        }
    }

    /**
     * Unlike the other callbacks, this one overwrites totalSize unconditionally and records where
     * the file lives, which VDManager.refreshLoadedSize reads when the items are next loaded.
     */
    @Override
    public void onFileReady(StreamDownloader source, String folderPath, String fileName, long totalBytes)
    {
        Logger.logDebug("VDSegment", "onStart, fileName=" + fileName + ",totalBytes=" + totalBytes);
        item.parentFolder = folderPath;
        item.fileName = fileName;
        item.totalSize = totalBytes;
        persistItem();

        listener.onSegmentStart(this);
    }

    /**
     * Returns at once; the download runs in run on a thread named VDSegmentThread.
     */
    public void start()
    {
        Logger.logDebug("VDSegment", "start");
        if (!running)
        {
            Thread workerThread = new Thread(this, "VDSegmentThread");
            workerThread.start();
        }
    }

    /**
     * Marks the item paused and stopped and saves it even when no downloader exists yet.
     */
    public void pause()
    {
        Logger.logDebug("VDSegment", "pause, ssd=" + segmentDownloader);
        item.paused = true;
        item.status = VDTaskStatus.stopped;
        if (segmentDownloader != null)
        {
            segmentDownloader.cancel();
        }
        persistItem();
    }

    /**
     * Returns true only when an earlier run created a downloader; the item itself is neither
     * changed nor saved.
     */
    public boolean remove()
    {
        Logger.logDebug("VDSegment", "remove");
        boolean ret = false;
        if (segmentDownloader != null)
        {
            segmentDownloader.cancel();
            segmentDownloader.deleteFile();
            ret = true;
        }
        return ret;
    }

    @Override
    public void run()
    {
        Logger.logDebug("VDSegment", "run");
        this.running = true;
        try
        {
            // Each run builds a new downloader from the item's URL, current loaded size, file name
            // and folder, so a restart uses the state saved by earlier callbacks.
            segmentDownloader = new StreamDownloader(item.segmentURL, item.getLoadedSize());
            segmentDownloader.setListener(this);
            segmentDownloader.setFileName(item.fileName);
            segmentDownloader.setSaveDir(item.parentFolder);
            item.status = VDTaskStatus.downloading;
            item.paused = false;
            persistItem();
            Logger.logDebug("VDSegment", "before download");
            segmentDownloader.start(120000, 20000, 2);
            Logger.logDebug("VDSegment", "after  download");
        } catch (Exception e)
        {
            // Exceptions are logged and swallowed, and running is cleared in finally either way.
            Logger.logError("VDSegment", e);
        } finally
        {
            this.running = false;
        }
    }

}
