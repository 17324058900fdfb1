/*
 * Starts and resumes download workers so that two counts as the limit of tasks downloading at
 * once. Once startTimer is called, a daemon Timer runs scheduleTasks 2 s later and then every 2.5
 * s. Each pass reads task state from VDManager, calls start on the controller of every task
 * already downloading, starts stopped tasks while there is room, and then starts pending tasks in
 * list order. The hasIdle value computed at the end of a pass is what dispatch uses until the next
 * pass.
 */
package com.games.dota.video.offline;

import com.games.dota.util.Logger;

import java.util.LinkedList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 调度器：用来启动和停止下载任务
 */
public class VDScheduler
{

    /**
     * A single TimerTask instance, which Timer accepts only once.
     */
    private TimerTask schedulerTask;
    private Timer timer;
    // 是否可以启动新的下载任务
    private boolean hasIdle;
    /**
     * Set by startTimer so the timer task is scheduled at most once.
     */
    private boolean started;

    private static VDScheduler instance;
    private static final String TAG = "VDScheduler";

    private VDScheduler()
    {
        this.hasIdle = false;
        schedulerTask = new SchedulerTimerTask(this);
        timer = new Timer(true);
    }

    /**
     * Lazily creates the instance on first call; the constructor builds the timer but schedules
     * nothing.
     */
    public static VDScheduler getInstance()
    {
        if (instance == null)
        {
            instance = new VDScheduler();
        }
        return instance;
    }

    /**
     * Example: hasIdle is true from the last pass and one task is downloading. The first stopped
     * task starts and the count becomes 2, so the next iteration clears hasIdle, later stopped
     * tasks wait, and no pending task starts. Paused and removed tasks are skipped, as are tasks
     * that are neither pending, downloading nor stopped. On the very first pass hasIdle is still
     * false, so only pending tasks can start.
     */
    final synchronized void scheduleTasks()
    {
        Logger.logDebug(TAG, "scheduling start");
        int dloadingCount = VDManager.getInstance().getDownloadingCount();
        Logger.logDebug(TAG, "downloadingCount=" + dloadingCount);
        // 如果正下载的任务数|未完成的任务|小于总启动数，那么允许添加下载任务
        if (dloadingCount >= 2)
        {
            this.hasIdle = false;
        }
        List<VDTask> vdTaskList = VDManager.getInstance().getTaskList();
        // vdTaskList为全部任务列表
        List<VDTask> pendingTasks = new LinkedList<VDTask>();
        Logger.logDebug(TAG, "vdTaskList.size=" + vdTaskList.size());
        for (VDTask task : vdTaskList)
        {
            // 如果正下载的任务数|未完成的任务|小于总启动数，那么允许添加下载任务
            if (dloadingCount >= 2)
            {
                Logger.logDebug(TAG, "downloadingCount=" + dloadingCount);
                this.hasIdle = false;
            }

            if (!task.paused && !task.removed)
            {
                Logger.logDebug(TAG, "task:[" + task + "]");

                if (!task.pending)
                {
                    if (task.status == VDTaskStatus.downloading)
                    {
                        TaskController worker = TaskController.getInstance(task);
                        worker.start();
                    } else if (task.status == VDTaskStatus.stopped)
                    {
                        // hasIdle, not the count itself, gates stopped tasks; it is re-read on
                        // each iteration after the check above may have cleared it.
                        boolean canStartTask = hasIdle;
                        if (canStartTask)
                        {
                            TaskController worker = TaskController.getInstance(task);
                            // A task flagged unRecoveryError stays stopped and does not add to the
                            // count.
                            if (task.unRecoveryError)
                            {
                                Logger.logDebug(TAG, "task[" + task.title + "], unRecoveryError");

                                // no need to restart
                            } else
                            {
                                Logger.logDebug(TAG, "task[" + task.title + "], will start");
                                worker.start();
                                dloadingCount++;
                            }
                        }
                    }
                } else
                {
                    Logger.logDebug(TAG, "task[" + task.title + "], pending==true");
                    pendingTasks.add(task);
                }
            }
        }

        Logger.logDebug(TAG, "pendingTasks.size=" + pendingTasks.size());
        // Pending tasks are handled after the main loop, in list order, and only while the count
        // is below 2.
        for (VDTask task : pendingTasks)
        {
            // 如果正下载的任务数|未完成的任务|小于总启动数，那么允许添加下载任务
            if (dloadingCount >= 2)
            {
                Logger.logDebug(TAG, "downloadingCount=" + dloadingCount);
                break;
            }
            TaskController worker = TaskController.getInstance(task);
            Logger.logDebug(TAG, "task[" + task.title + "], pending, will start");
            worker.start();
            dloadingCount++;
        }

        // 如果正下载的任务数|未完成的任务|小于总启动数，那么允许添加下载任务
        if (dloadingCount >= 2)
        {
            hasIdle = false;
        } else
        {
            hasIdle = true;
        }
        Logger.logDebug(TAG, "scheduling end");
    }

    /**
     * Uses hasIdle from the last pass: it resumes the controller when that pass left room, and
     * otherwise marks it pending instead.
     */
    public void dispatch(TaskController controller)
    {
        Logger.logDebug(TAG, "tryReady, hasIdle=" + hasIdle);
        if (hasIdle)
        {
            controller.resume();
        } else
        {
            controller.markPending();
        }
    }

    /**
     * Only creates or fetches the task record through VDManager; no worker is started here.
     */
    public void addToQueue(String url, String title)
    {
        Logger.logDebug(TAG, "add2DownloadQueue with title[" + title + "]");

        VDManager.getInstance().createTask(url, title);
    }

    /**
     * Timer.schedule throws if the same TimerTask is scheduled twice, so the flag makes repeated
     * calls do nothing.
     */
    public void startTimer()
    {
        if (!started)
        {
            timer.schedule(schedulerTask, 2000, 2500);
            started = true;
        }
    }

}
