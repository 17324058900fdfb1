/*
 * Stores a playback position, a URL and part counters for a video split into parts. All four
 * fields are set and read through plain accessors with no checks between them.
 */
package com.games.dota.entity;

public class VideoPlayRecord {
    private long pos;
    private String url;
    /**
     * Nothing keeps currentPart within totalParts, so callers must hold that range themselves.
     */
    private int totalParts;
    private int currentPart;

    public int getCurrentPart() {
        return currentPart;
    }

    public long getPos() {
        return pos;
    }

    public int getTotalParts() {
        return totalParts;
    }

    public String getUrl() {
        return url;
    }

    public void setCurrentPart(int currentPart) {
        this.currentPart = currentPart;
    }

    public void setPos(long pos) {
        this.pos = pos;
    }

    public void setTotalParts(int totalParts) {
        this.totalParts = totalParts;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
