/*
 * Sorts videos by update_time as text with the greater value first, and breaks ties by higher
 * post_level first.
 */
package com.games.dota.entity;

import java.util.Comparator;

public  class VideoComparator implements Comparator<Video> {
    public int compare(Video v1, Video v2) {
        int result = v2.getUpdate_time().compareTo(v1.getUpdate_time());
        if (result == 0) {
            return v2.getPost_level() - v1.getPost_level();
        }
        return  result;

    }
}
