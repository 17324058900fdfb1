/*
 * Computes a task's progress for display from its cached segment items: loaded and total bytes and
 * a per-mille percent, plus error text derived from the task's last error code. refresh recomputes
 * at most every 300 ms unless forced. getPercent returns the last computed value, while status,
 * error and flags are read straight from the task.
 */
package com.games.dota.video.offline;

import com.games.dota.util.Utils;
import com.games.dota.view.AppDataCache;

public class VDTaskProgress
{

    private VDTask task;
    private boolean hasUnknownSize = true;
    private long totalBytes = 0;
    /**
     * Per mille from 0 to 1000; -1, the start value, means unknown.
     */
    private int percent = -1;
    private long loadedBytes = 0;
    /**
     * nanoTime of the last throttled update; forced refreshes do not move it.
     */
    private long lastUpdateNanos = 0;

    public VDTaskProgress(VDTask task)
    {
        super();
        this.task = task;
    }

    /**
     * Takes the lowest-ordinal item status, so one downloading item makes the task count as
     * downloading and only all-completed items make it completed. An item with an unknown total
     * counts as the average known total so far, or as its loaded size if that is larger, and adds
     * nothing if it comes before any known item. Example: totals 100 and 200, then an unknown item
     * with 50 loaded, give 100+200+150 = 450; with 225 loaded overall the percent is 1000*225/450
     * = 500.
     */
    private void updateProgress()
    {
        if (task != null && task._items != null)
        {
            VDTaskStatus status = VDTaskStatus.completed;
            boolean hasUnknown = false;
            long totalSum = 0;
            long loadedSum = 0;
            // An empty or all-unknown set yields a total of 0.
            long totalCount = 0;
            long loadedCount = 0;
            for (VDTaskItem item : task._items)
            {
                loadedSum += item.getLoadedSize();
                if (item.status.ordinal() < status.ordinal())
                {
                    status = item.status;
                }
                if (item.getTotalSize() < 0)
                {
                    hasUnknown = true;
                    if (loadedCount > 0)
                    {
                        long fakeSize = totalSum / loadedCount;
                        if (fakeSize > item.getLoadedSize())
                        {
                            totalCount += fakeSize;
                        } else
                        {
                            totalCount += item.getLoadedSize();
                        }
                    }
                } else
                {
                    totalCount += item.getTotalSize();
                    totalSum += item.getTotalSize();
                    loadedCount++;
                }
            }
            this.hasUnknownSize = hasUnknown;
            this.loadedBytes = loadedSum;
            this.totalBytes = totalCount;
            // With no known total, nothing loaded shows 0 and anything loaded shows -1; an empty
            // item list lands here with 0.
            if (this.totalBytes <= 0)
            {
                if (this.loadedBytes == 0)
                {
                    this.percent = 0;
                } else
                {
                    this.percent = -1;
                }
            } else
            {
                if (status == VDTaskStatus.completed)
                {
                    this.percent = 1000;
                } else
                {
                    // 1000L keeps the product in long arithmetic before the division, which
                    // already rounds down.
                    int tempPercent = (int) Math.floor(1000L * loadedBytes / totalBytes);
                    // 百分比只会递增，不会递减
                    if (tempPercent > this.percent)
                    {
                        this.percent = tempPercent;
                    }

                    if (this.percent >= 1000)
                    {// 如果还未下载完毕，则最高99.9%
                        this.percent = 999;
                    }
                }
            }
        }
    }

    public int getPercent()
    {
        return this.percent;
    }

    public void refresh(boolean force)
    {
        if (force)
        {
            updateProgress();
        } else
        {
            // 300 * 1000000 ns is 300 ms between unforced updates.
            if (System.nanoTime() > lastUpdateNanos + 300 * 1000000)
            {
                updateProgress();
                lastUpdateNanos = System.nanoTime();
            }
        }
    }

    public VDTaskStatus getStatus()
    {
        return task.status;
    }

    /**
     * Maps the task's last error code to a message: code 3 varies with whether the network type is
     * 0, code 5 with whether under 5 MiB of storage remains, 7 includes the HTTP status, 98 and 90
     * have fixed texts, and any other code is shown with its number.
     */
    public String getErrorText()
    {
        String result;
        switch (getLastError())
        {
        case 3:
            int type = Utils.getNetworkType(AppDataCache.getInstance().getContext());
            if (type == 0)
            {
                result = "无网络";
            } else
            {
                result = "网络异常";
            }
            break;
        case 7:
            result = "服务器异常(" + getLastHttpStatus() + ")";
            break;
        case 5:
            long availableSize = Utils.getAvailableStorage();
            if (availableSize < 5 * 1024 * 1024)
            {
                result = "空间不足";
            } else
            {
                result = "存储异常";
            }
            break;
        case 98:
            result = "停止下载";
            break;
        case 90:
            result = "解析失败";
            break;
        default:
            result = "错误(" + this.getLastError() + ")";
            break;
        }
        return result;
    }

    public int getLastError()
    {
        return task.lastError;
    }

    public int getLastHttpStatus()
    {
        return task.lastHttpStatus;
    }

    public boolean isPending()
    {
        return task.pending;
    }

    public boolean isPaused()
    {
        return task.paused;
    }

}
