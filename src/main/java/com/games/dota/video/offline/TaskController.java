/*
 * Coordinates the download of one VDTask split into segments, with one controller per task kept in
 * a static map. start fills in segment URLs when the task has none, then startDownload launches
 * the first unfinished segment and returns. onSegmentStart and onSegmentFinish take reports from a
 * segment, and the finish handler folds all item statuses into the task status. pause, resume,
 * markPending and remove change task flags and persist them through VDManager.
 */
package com.games.dota.video.offline;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.games.dota.util.FlvcdParser;
import com.games.dota.util.Logger;
import com.games.dota.video.parser.YoukuUrlProcessor;

public class TaskController {
    /**
     * Keyed by the task object through its equals and hashCode; remove drops the entry.
     */
    private static final Map<VDTask, TaskController> controllers = new HashMap();
    private List<VDSegment> segments = null;
    private VDTask task;
    private VDTaskProgress progress;

    private TaskController(VDTask task) {
        this.task = task;
        this.progress = new VDTaskProgress(task);
        this.segments = new ArrayList();
        if (task._items != null) {
            for (VDTaskItem item : task._items) {
                VDSegment segment = new VDSegment(this, item);
                this.segments.add(segment);
            }
        }
        Logger.logDebug("VDController", "VDController");
    }

    /**
     * Lookup and creation share the class lock with remove, so two callers for the same task get
     * one controller.
     */
    public static synchronized TaskController getInstance(VDTask task) {
        TaskController controller;
        synchronized (TaskController.class) {
            controller = controllers.get(task);
            if (controller == null) {
                controller = new TaskController(task);
                controllers.put(task, controller);
            }
        }
        return controller;
    }

    /**
     * Tries YoukuUrlProcessor first and falls back to FlvcdParser on task.htmlURL; it never
     * returns null and gives an empty list when both fail.
     */
    private List<String> fetchSegmentUrls(String htmlURL) {
        List<String> segmentsURLs = YoukuUrlProcessor.getInstance().getVideoUrls(htmlURL);
        if (segmentsURLs == null) {
            try {
                segmentsURLs = FlvcdParser.parseVideoUrls(this.task.htmlURL);
            } catch (Exception e) {
                Logger.logError("VDController", "Exception", e);
            }
            if (segmentsURLs == null) {
                Logger.logDebug("VDController", "segmentsURLs==null");
                segmentsURLs = Collections.emptyList();
            }
        }
        return segmentsURLs;
    }

    /**
     * Segments run one at a time: if a segment ahead of the first unfinished one is downloading,
     * nothing new starts. A segment whose loaded size equals a positive total is marked completed
     * and skipped; e.g. with 100/100 and 50/200 the first is marked completed and the second is
     * started. If no segment is left unfinished, the task becomes completed.
     */
    private void startDownload() {
        Logger.logDebug("VDController", "_startDownload");
        this.task.paused = false;
        this.task.status = VDTaskStatus.downloading;
        for (VDSegment segment : this.segments) {
            Logger.logDebug("VDController", "segment.item=" + segment.getItem());
            if (segment.getItem().status == VDTaskStatus.downloading) {
                return;
            }
            if (segment.getItem().status != VDTaskStatus.completed) {
                if (segment.getItem().getTotalSize() <= 0 || segment.getItem().getLoadedSize() != segment.getItem().getTotalSize()) {
                    if (segment.getItem().invalidURL || segment.getItem().segmentURL == null || segment.getItem().segmentURL.equals("")) {
                        Logger.logDebug("VDController", "one of segment's URL become invalid, we will reset all URLs in the task with htmlURL:" + this.task.htmlURL);
                        // If the URLs cannot be refreshed, no segment starts and the task keeps
                        // the downloading status set above.
                        if (!resetSegmentUrls()) {
                            return;
                        }
                    }
                    segment.start();
                    return;
                }
                segment.getItem().status = VDTaskStatus.completed;
            }
        }
        this.task.status = VDTaskStatus.completed;
        VDManager.getInstance().updateTask(this.task);
    }

    /**
     * Accepts the new URLs only when their count matches segmentCount; e.g. 4 URLs for a 3-segment
     * task make VDManager clean the task items, and false is returned.
     */
    private boolean resetSegmentUrls() {
        boolean result = false;
        List<String> segmentsURLs = fetchSegmentUrls(this.task.htmlURL);
        if (segmentsURLs == null || segmentsURLs.size() <= 0) {
            Logger.logDebug("VDController", "Does not parse any new segment URL from HTML URL:" + this.task.htmlURL);
        } else if (segmentsURLs.size() == this.task.segmentCount) {
            Logger.logDebug("VDController", "segmentsURLs.size() == task.segmentCount == " + this.task.segmentCount);
            VDManager.getInstance().updateItemUrls(this.task, segmentsURLs);
            result = true;
        } else {
            Logger.logVerbose("VDController", "!!!! task.segmentCount=" + this.task.segmentCount + ",segmentsURLs.size=" + segmentsURLs.size());
            Logger.logVerbose("VDController", "!!!! clean all task items in task with htmlURL:" + this.task.htmlURL);
            VDManager.getInstance().cleanTaskItems(this.task);
        }
        return result;
    }

    public void start() {
        Logger.logDebug("VDController", "start");
        if (this.task.pending) {
            this.task.pending = false;
            VDManager.getInstance().updateTaskRecord(this.task);
        }
        // A task without segments gets its URL list now: a mobile Youku page is used directly as
        // the single segment with "&stat_down_=1" appended, and other pages go through
        // fetchSegmentUrls. An empty result stops the task with lastError 90 and marks the error
        // unrecoverable.
        if (this.task.segmentCount <= 0) {
            List<String> segmentsURLs;
            this.task.status = VDTaskStatus.downloading;
            Logger.logDebug("VDController", "task.segmentCount <= 0, will reset task items URL");
            if (this.task.htmlURL.startsWith("http://m.youku.com")) {
                segmentsURLs = new ArrayList();
                segmentsURLs.add(new StringBuilder(String.valueOf(this.task.htmlURL)).append("&stat_down_=1").toString());
            } else {
                segmentsURLs = fetchSegmentUrls(this.task.htmlURL);
                if (segmentsURLs == null || segmentsURLs.size() <= 0) {
                    Logger.logDebug("VDController", "Does not parse any new segment URL from HTML URL:" + this.task.htmlURL);
                    this.task.status = VDTaskStatus.stopped;
                    this.task.lastError = 90;
                    this.task.unRecoveryError = true;
                    return;
                }
            }
            this.task.unRecoveryError = false;
            VDManager.getInstance().resetTaskSegments(this.task, segmentsURLs);
            // Segments are rebuilt from the items that resetTaskSegments produced, replacing those
            // made in the constructor.
            this.segments = new ArrayList();
            for (VDTaskItem item : this.task._items) {
                VDSegment segment = new VDSegment(this, item);
                this.segments.add(segment);
            }
        }
        startDownload();
    }

    /**
     * Copies the segment's last error and HTTP status to the task. Otherwise the task takes the
     * lowest-ordinal status among all items, starting from completed, so it is completed only when
     * no item ranks below completed.
     */
    public void onSegmentFinish(VDSegment segment) {
        Logger.logDebug("VDController", "onSegmentFinish, segment.item=" + segment.getItem());
        this.task.lastError = segment.getItem().lastError;
        this.task.lastHttpStatus = segment.getItem().lastHttpStatus;
        if (segment.getItem().unRecoveryError) {
            this.task.status = VDTaskStatus.stopped;
            this.task.unRecoveryError = true;
        } else {
            VDTaskStatus newStatus = VDTaskStatus.completed;
            for (VDTaskItem item : this.task._items) {
                if (item.status.ordinal() < newStatus.ordinal()) {
                    newStatus = item.status;
                }
            }
            // A stopped result changes the task only when the task is paused or the segment ended
            // with error 98; otherwise the task keeps its current status.
            if (newStatus == VDTaskStatus.stopped) {
                if (this.task.paused || segment.getItem().lastError == 98) {
                    this.task.status = VDTaskStatus.stopped;
                }
            } else if (newStatus == VDTaskStatus.completed) {
                this.task.status = VDTaskStatus.completed;
                VDManager.getInstance().sortTaskList();
            } else {
                this.task.status = newStatus;
            }
            this.task.unRecoveryError = false;
        }
        VDManager.getInstance().updateTask(this.task);
    }

    /**
     * Only clears flags and saves the record; it does not start any segment.
     */
    public void resume() {
        this.task.pending = false;
        this.task.paused = false;
        this.task.unRecoveryError = false;
        VDManager.getInstance().updateTaskRecord(this.task);
    }

    public void onSegmentStart(VDSegment segment) {
        Logger.logDebug("VDController", "onSegmentStart, segment.item=" + segment.getItem());
        this.task.status = VDTaskStatus.downloading;
        VDManager.getInstance().updateTask(this.task);
    }

    public void markPending() {
        this.task.pending = true;
        this.task.paused = false;
        this.task.unRecoveryError = false;
        VDManager.getInstance().updateTaskRecord(this.task);
    }

    /**
     * The paused flag is saved before each segment is told to pause.
     */
    public void pause() {
        Logger.logDebug("VDController", "pause, _segments.size=" + this.segments.size());
        this.task.paused = true;
        VDManager.getInstance().updateTaskRecord(this.task);
        for (VDSegment segment : this.segments) {
            Logger.logDebug("VDController", "pause, segment.item=" + segment.getItem());
            segment.pause();
        }
    }

    /**
     * Once removed, the map entry is gone, so a later getInstance for the same task builds a fresh
     * controller.
     */
    public synchronized void remove() {
        this.task.removed = true;
        Logger.logDebug("VDController", "remove, _segments.size=" + this.segments.size());
        for (VDSegment segment : this.segments) {
            segment.remove();
        }
        VDManager.getInstance().removeTask(this.task.htmlURL);
        synchronized (TaskController.class) {
            controllers.remove(this.task);
        }
    }

    public VDTaskProgress getProgress() {
        return this.progress;
    }

    public String getTitle() {
        return this.task.title;
    }

    public String getHtmlUrl() {
        return this.task.htmlURL;
    }
}
