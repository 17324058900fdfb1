/*
 * Declaration order matters: VDTaskProgress compares ordinal(), ranking downloading lowest and
 * completed highest.
 */
package com.games.dota.video.offline;

public enum VDTaskStatus
{
    downloading(0), stopped(1), completed(2);

    private final int code;

    private VDTaskStatus(int code)
    {
        this.code = code;
    }

}
