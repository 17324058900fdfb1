/*
 * Orders VDTaskItem objects by ascending segmentId, so a task's item list follows segment order;
 * the raw Comparator casts, so any other element type throws ClassCastException.
 */
package com.games.dota.video.offline;

import java.util.Comparator;

class SegmentComparator implements Comparator {

    final VDManager manager;

    SegmentComparator(VDManager manager) {
        super();
        this.manager = manager;
    }

    public int compareSegments(VDTaskItem im1, VDTaskItem im2) {
        return im1.segmentId - im2.segmentId;
    }

    @Override
    public int compare(Object o1, Object o2) {
        return compareSegments((VDTaskItem)o1, (VDTaskItem)o2);
    }
}
