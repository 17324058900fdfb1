/*
 * Orders videos by post_level alone, highest first, by subtracting the two levels.
 */
package com.games.dota.entity;

import java.util.Comparator;

public class VideoPostComparator implements Comparator<Video> {
    public int compare(Video v1, Video v2) {
        return v2.getPost_level() - v1.getPost_level();
    }
}
