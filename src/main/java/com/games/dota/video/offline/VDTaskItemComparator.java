/*
 * Orders items by htmlURL in String order, then by segmentId, so VDManager.loadTasks meets each
 * task's items together and in segment order.
 */
package com.games.dota.video.offline;

import java.util.Comparator;

class VDTaskItemComparator implements Comparator {

    final VDManager manager;

    VDTaskItemComparator(VDManager manager) {
        super();
        this.manager = manager;
    }

    public int compareItems(VDTaskItem im1, VDTaskItem im2) {
        int result = im1.htmlURL.compareTo(im2.htmlURL);
        if (result == 0) {
            // Plain subtraction gives the right sign for segment ids numbered upward from 0.
            result = im1.segmentId - im2.segmentId;
        }
        return result;
    }

    @Override
    public int compare(Object o1, Object o2) {
        return compareItems((VDTaskItem)o1, (VDTaskItem)o2);
    }

}
