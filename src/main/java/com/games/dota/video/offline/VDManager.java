/*
 * Keeps the offline video download tasks and their per-segment items in memory, and persists them
 * through OrmLite DAOs taken from AppDataCache's database helper with the context given to
 * setContext. The single instance loads both tables lazily on the first getTaskMap or getTaskList
 * call and joins items to tasks by htmlURL. After that it serves the cached map and list, and the
 * create, save, update and remove methods change the database and the cache together. updateTask
 * and saveItem skip any task or item whose htmlURL is not in the cached map, so a task must come
 * from createTask (or the initial load) before those calls persist it.
 */
package com.games.dota.video.offline;

import android.content.Context;

import com.games.dota.util.Logger;
import com.games.dota.view.AppDataCache;
import com.j256.ormlite.stmt.DeleteBuilder;

import java.io.File;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * 此类是VideoDownloadTask的Model及Manager，负责VDTask和VDTaskItem的持久化
 * 内存中有两个容器，在第一次访问时从数据库中读取：
 * 1.tasks(List<VDTask>),排序后的下载任务列表
 * 2.tasksByUrl(HashMap<String,VDTask>),以htmlURL为键的下载任务，主要用于查找、插入和删除
 * VDTaskItem保存的是每个分段的下载状态，这用于断点续传
 * VDTask和VDTaskItem是一对多的关系，但查询是独立表的查询,是根据htmlURL关联的
 * 注意：时间是以毫秒为单位的
 */
public class VDManager
{
    /**
     * Passed to every getDbHelper call, so the DAO lookups use whatever setContext stored last,
     * which is null until it is called.
     */
    private Context context;
    /**
     * Created eagerly when the class loads, so getInstance returns the same object every time
     * without locking.
     */
    private static VDManager instance = new VDManager();
    /**
     * Null until loadTasks runs; afterwards it maps each htmlURL to its task and is the membership
     * test used by updateTask and saveItem.
     */
    private HashMap<String, VDTask> tasksByUrl = null;
    /**
     * Holds the same task objects as tasksByUrl, kept sorted by VDTaskComparator; null until
     * loaded.
     */
    private List<VDTask> tasks = null;

    private VDManager()
    {
    }

    public static VDManager getInstance()
    {
        return instance;
    }

    /**
     * 把任务列表重新排列
     * 未完成的放在前面,完成的放在后面,同类的按创建时间先后排列
     */
    private void sortTasks(List<VDTask> list)
    {
        Logger.logDebug("VDManager", "_sortVDTasks");
        // Sorts in place, so the cached list object handed out by getTaskList is reordered rather
        // than replaced.
        Collections.sort(list, new VDTaskComparator(this));
    }

    /**
     * Makes an item's in-memory loaded size match reality after loading: a completed item counts
     * as fully loaded, and any other item takes the byte length of its file on disk. Example: an
     * item saved with loadedSize 3000 but with a 2048-byte file gets 2048; if the folder or name
     * is null, or the file is missing (File.length returns 0), it gets 0.
     */
    private void refreshLoadedSize(VDTaskItem ti)
    {
        if (ti.status == VDTaskStatus.completed)
        {
            ti.loadedSize = ti.totalSize;
        } else
        {
            long fileLength = 0;
            if (ti.parentFolder != null && ti.fileName != null)
            {
                fileLength = new File(ti.parentFolder, ti.fileName).length();
            }
            Logger.logDebug("VDManager", "set taskItem loadedsize as real file length=" + fileLength);
            ti.loadedSize = fileLength;
        }
    }

    /**
     * Replaces the task's in-memory items with one fresh item per URL, numbered 0, 1, 2 in list
     * order, and inserts a row for each; a null list gives zero segments. A failed insert throws
     * out of the loop, leaving _items with only the items created so far while segmentCount
     * already holds the full URL count.
     */
    private void resetTaskItems(VDTask ti, List<String> segmentUrls) throws SQLException
    {
        Logger.logDebug("VDManager", "resetTaskItems");
        if (segmentUrls == null)
        {
            segmentUrls = Collections.emptyList();
        }
        ti._items = new ArrayList<VDTaskItem>();
        ti.segmentCount = segmentUrls.size();
        int segmentId = 0;
        for (String tsUrl : segmentUrls)
        {
            VDTaskItem taskItem = new VDTaskItem();
            taskItem.segmentId = segmentId;
            taskItem.htmlURL = ti.htmlURL;
            taskItem.segmentURL = tsUrl;
            taskItem.invalidURL = false;
            ti._items.add(taskItem);
            AppDataCache.getInstance().getDbHelper(context).getVDTaskItemDao().create(taskItem);
            segmentId++;
        }
    }

    /**
     * Works from the cached items, so it must run while the task is still in the map; items
     * without a file path are skipped, and the result of each delete is ignored.
     */
    private void deleteTaskFiles(String htmlURL)
    {
        VDTask task = getTaskMap().get(htmlURL);
        if (task != null && task._items != null)
        {
            for (VDTaskItem im : task._items)
            {
                String filePath = im.getFilePath();
                if (filePath != null)
                {
                    File file = new File(filePath);
                    file.delete();
                }
            }
        }
    }

    /*
     * 从数据库中获取所有数据
     */
    private synchronized Map<String, VDTask> getTaskMap()
    {
        // Both containers are filled together by loadTasks on first access, whichever getter comes
        // first; the getters wait while it runs.
        if (tasksByUrl == null)
        {
            // loadTasks fills both containers at once, so after this call getTaskList finds its
            // list loaded as well.
            this.loadTasks();
        }
        return tasksByUrl;
    }

    /**
     * Rebuilds both caches from the database: tasks are read, sorted and indexed by htmlURL, then
     * every item is read and attached to its task. Callers reach it through the synchronized
     * getters, which each test their own field for null first.
     */
    private synchronized void loadTasks()
    {
        // The map is created before the queries, so it is non-null even when both queries fail and
        // return empty lists.
        tasksByUrl = new HashMap<String, VDTask>();
        tasks = queryTasks();
        Logger.logDebug("VDManager", "select " + tasks.size() + " VDTasks from DB");
        sortTasks(tasks);
        for (VDTask task : tasks)
        {
            tasksByUrl.put(task.htmlURL, task);
            Logger.logDebug("VDManager", "read task:" + task);
        }

        List<VDTaskItem> mainTaskItems = queryTaskItems();
        // Sorting by htmlURL and then segmentId makes each task's items arrive grouped and in
        // segment order.
        Collections.sort(mainTaskItems, new VDTaskItemComparator(this));
        for (VDTaskItem taskItem : mainTaskItems)
        {
            VDTask task = tasksByUrl.get(taskItem.htmlURL);
            if (task != null)
            {
                if (task._items == null)
                {
                    task._items = new ArrayList<VDTaskItem>();
                }

                // Loaded size is recomputed from disk, and an item stored as downloading is cached
                // as stopped; VDSegment.run sets downloading again when a segment actually runs.
                refreshLoadedSize(taskItem);
                if (taskItem.status == VDTaskStatus.downloading)
                {
                    taskItem.status = VDTaskStatus.stopped;
                }
                task._items.add(taskItem);
            } else
            { // clean
                // An item whose htmlURL matches no task only has its file deleted here; its
                // database row is left untouched.
                Logger.logDebug("VDManager", "发现了一个野VDTaskItem:" + taskItem);
                String filePath = taskItem.getFilePath();
                if (filePath != null)
                {
                    File file = new File(filePath);
                    file.delete();
                }
            }
        }
        // segmentCount is reset to the number of items actually found; a task with no item rows
        // keeps its stored count and a null _items.
        for (VDTask task : tasks)
        {
            if (task._items != null)
            {
                Collections.sort(task._items, new SegmentComparator(this));
                task.segmentCount = task._items.size();
                Logger.logDebug("VDManager", "read segments: " + task._items);
            }
        }
    }

    /**
     * Never returns null: a null result or an SQLException becomes an empty list, so a database
     * failure looks the same as having no tasks.
     */
    private List<VDTask> queryTasks()
    {
        List<VDTask> list;
        try
        {
            list = AppDataCache.getInstance().getDbHelper(context).getVDTaskDao().queryForAll();
            if (list == null)
            {
                list = new ArrayList<VDTask>(1);
            }
        } catch (SQLException e)
        {
            Logger.logError("VDManager", e);
            list = new ArrayList<VDTask>(1);
        }
        return list;
    }

    /**
     * Same empty-list fallback as queryTasks, applied to the item table.
     */
    private List<VDTaskItem> queryTaskItems()
    {
        List<VDTaskItem> list;
        try
        {
            list = AppDataCache.getInstance().getDbHelper(context).getVDTaskItemDao().queryForAll();
            if (list == null)
            {
                list = new ArrayList<VDTaskItem>(1);
            }
        } catch (SQLException e)
        {
            Logger.logError("VDManager", e);
            list = new ArrayList<VDTaskItem>(1);
        }
        return list;
    }

    /**
     * Triggers the lazy load on first use and returns null for an unknown URL.
     */
    public VDTask getTask(String htmlURL)
    {
        return getTaskMap().get(htmlURL);
    }

    /**
     * Returns the cached task for the URL unless there is none or it is flagged removed, in which
     * case a new task replaces it in the map. Example: two calls with the same URL return the same
     * object, and the first title is kept.
     */
    public synchronized VDTask createTask(String htmlURL, String title)
    {
        VDTask result = getTaskMap().get(htmlURL);
        if (result == null || result.removed)
        {
            // The map entry must exist before updateTask below, which only saves tasks whose
            // htmlURL is in the map.
            result = new VDTask();
            result.htmlURL = htmlURL;
            result.title = title;
            result.createTime = System.currentTimeMillis();

            // append task to map and list
            getTaskMap().put(result.htmlURL, result);
            getTaskList().add(result);
            // sortTaskList reads the field directly; it is already loaded here because getTaskList
            // ran just before.
            sortTaskList();

            // save to db
            updateTask(result);
            Logger.logDebug("VDManager", "add task[" + result.title + "] to map");

        }
        return result;
    }

    /**
     * Linear search over the cached items; returns null when the task has no items, segmentId is
     * negative, or no item has that id.
     */
    public VDTaskItem findItem(VDTask task, int segmentId)
    {
        VDTaskItem ret = null;
        if (task._items != null && segmentId >= 0)
        {
            for (VDTaskItem im : task._items)
            {
                if (im.segmentId == segmentId)
                {
                    ret = im;
                    break;
                }
            }
        }
        return ret;
    }

    public void setContext(Context context)
    {
        this.context = context;
    }

    /**
     * Writes the task row and then every cached item, but only for a task that is not flagged
     * removed and whose URL is in the map; otherwise nothing is written.
     */
    public void updateTask(VDTask task)
    {
        boolean isActive = getTaskMap().containsKey(task.htmlURL);
        if (!task.removed && isActive)
        {
            saveTask(task);
            if (task._items != null)
            {
                Logger.logDebug("VDManager", "updateTask, segmentCount=" + task.segmentCount + ", items.size=" + task._items.size());
                for (VDTaskItem taskItem : task._items)
                {
                    this.saveItem(taskItem);
                }
            }
        }
    }

    /**
     * Pairs the i-th URL with the item whose segmentId is i. That item gets the new URL and has
     * invalidURL cleared unless it is completed, and it is then written with update, which changes
     * an existing row but never inserts one.
     */
    public void updateItemUrls(VDTask task, List<String> segmentUrls)
    {
        Logger.logDebug("VDManager", "updateTaskItemsURL");
        int segmentId = 0;
        for (String segmentUrl : segmentUrls)
        {
            VDTaskItem taskItem = findItem(task, segmentId);
            if (taskItem != null && taskItem.status != VDTaskStatus.completed)
            {
                taskItem.segmentURL = segmentUrl;
                taskItem.invalidURL = false;
            }
            segmentId++;

            try
            {
                AppDataCache.getInstance().getDbHelper(context).getVDTaskItemDao().update(taskItem);
                Logger.logDebug("VDManager", "persist item:" + taskItem);
            } catch (SQLException e)
            {
                Logger.logError("VDManager", e);
            }
        }
    }

    /**
     * createOrUpdate inserts or updates the row; an item whose task URL is not cached is only
     * logged, and a database error is logged and swallowed.
     */
    public void saveItem(VDTaskItem item)
    {
        boolean isActive = getTaskMap().containsKey(item.htmlURL);
        if (!isActive)
        {
            Logger.logWarning("VDManager", "updateTaskItem, but do not find the task record");
        } else
        {
            try
            {
                AppDataCache.getInstance().getDbHelper(context).getVDTaskItemDao().createOrUpdate(item);
                Logger.logDebug("VDManager", "persist item:" + item);
            } catch (SQLException e)
            {
                Logger.logError("VDManager", e);
            }
        }
    }

    /**
     * Same lazy load as getTaskMap; it returns the live cached list, not a copy.
     */
    public synchronized List<VDTask> getTaskList()
    {
        if (tasks == null)
        {
            loadTasks();
        }
        return tasks;
    }

    /**
     * Only updates an existing task row, unlike saveTask, and checks neither the map nor the
     * removed flag.
     */
    public void updateTaskRecord(VDTask task)
    {
        try
        {
            AppDataCache.getInstance().getDbHelper(context).getVDTaskDao().update(task);
            Logger.logDebug("VDManager", "persist task:" + task);
        } catch (SQLException e)
        {
            Logger.logError("VDManager", e);
        }
    }

    /**
     * Drops the old item rows only when the task currently has segments, then builds and inserts
     * one item per URL; errors are logged and swallowed.
     */
    public void resetTaskSegments(VDTask task, List<String> segmentUrls)
    {
        try
        {
            if (task.segmentCount > 0)
            {
                cleanTaskItems(task);
            }
            resetTaskItems(task, segmentUrls);
        } catch (SQLException e)
        {
            Logger.logError("VDManager", e);
        }
    }

    /**
     * The order of steps matters: files are deleted first because deleteTaskFiles reads the cached
     * items, then item rows are deleted, then the task row, and the cache is updated last. An
     * SQLException stops at the failing step, so the task then stays in both the map and the list.
     */
    public synchronized void removeTask(String htmlURL)
    {
        try
        {
            deleteTaskFiles(htmlURL);
            // remove records of taskItem
            DeleteBuilder<VDTaskItem, Integer> deleteBuilder = AppDataCache.getInstance().getDbHelper(context).getVDTaskItemDao().deleteBuilder();
            deleteBuilder.where().eq("htmlURL", htmlURL);
            deleteBuilder.delete();
            Logger.logDebug("VDManager", "remove task items with htmlURL=" + htmlURL);

            // remove records of task
            DeleteBuilder<VDTask, Integer> deleteTaskBuilder = AppDataCache.getInstance().getDbHelper(context).getVDTaskDao().deleteBuilder();
            deleteTaskBuilder.where().eq("htmlURL", htmlURL);
            deleteTaskBuilder.delete();
            Logger.logDebug("VDManager", "remove task with htmlURL=" + htmlURL);
            VDTask task = getTaskMap().remove(htmlURL);
            if (task != null)
            {
                getTaskList().remove(task);
            }
        } catch (SQLException e)
        {
            Logger.logError("VDManager", e);
        }
    }

    /**
     * Counts tasks, not segments, by each task's own status field; VDScheduler compares this
     * number with its limit of 2.
     */
    public int getDownloadingCount()
    {
        int dloadingCount = 0;
        List<VDTask> list = this.getTaskList();
        for (VDTask task : list)
        {
            if (task.status == VDTaskStatus.downloading)
            {
                dloadingCount++;
            }
        }
        Logger.logDebug("VDManager", "getDownloadingTaskCount return " + dloadingCount);

        return dloadingCount;
    }

    /**
     * Inserts or updates the task row without the removed and map checks made by updateTask.
     */
    public void saveTask(VDTask task)
    {
        try
        {
            AppDataCache.getInstance().getDbHelper(context).getVDTaskDao().createOrUpdate(task);
            Logger.logDebug("VDManager", "persist task:" + task);
        } catch (SQLException e)
        {
            Logger.logError("VDManager", e);
        }
    }

    /**
     * Re-sorts the cached list in place; it reads the field directly and does not trigger loading.
     */
    public void sortTaskList()
    {
        sortTasks(tasks);
    }

    /**
     * 删除task中的taskItems
     */
    public void cleanTaskItems(VDTask task)
    {
        // 先清除数据库中相关记录
        Logger.logDebug("VDManager", "_cleanTaskItems");
        // The in-memory items and count are cleared only after the delete succeeds, so on a
        // database error the cache keeps the old items.
        try
        {
            DeleteBuilder<VDTaskItem, Integer> deleteBuilder = AppDataCache.getInstance().getDbHelper(context).getVDTaskItemDao().deleteBuilder();
            deleteBuilder.where().eq("htmlURL", task.htmlURL);
            deleteBuilder.delete();
            Logger.logDebug("VDManager", "remove task items with htmlURL=" + task.htmlURL);
            task._items = null;
            task.segmentCount = 0;
        } catch (SQLException e)
        {
            Logger.logError("VDManager", e);
        }
    }
}
