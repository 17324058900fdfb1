/*
 * Comparator VDManager uses to keep its task list ordered. Example: a stopped task created at 500
 * ms sorts before a completed one created at 100 ms, and two stopped tasks sort by their creation
 * times; the raw casts reject other element types.
 */
package com.games.dota.video.offline;

import java.util.Comparator;

class VDTaskComparator implements Comparator {

    final VDManager manager;

    VDTaskComparator(VDManager manager) {
        super();
        this.manager = manager;
    }

    public int compareTasks(VDTask cmd1, VDTask cmd2) {
        // completed tasks go after unfinished ones, otherwise ordered by creation time
        if (cmd1.status == VDTaskStatus.completed) {
            return cmd2.status != VDTaskStatus.completed ? 1
                    : Long.compare(cmd1.createTime, cmd2.createTime);
        } else {
            return cmd2.status == VDTaskStatus.completed ? -1
                    : Long.compare(cmd1.createTime, cmd2.createTime);
        }
    }

    @Override
    public int compare(Object o1, Object o2) {
        return compareTasks((VDTask)o1, (VDTask)o2);
    }

}
