/*
 * Timer callback that runs one VDScheduler.scheduleTasks pass on each tick of the Timer it is
 * scheduled on.
 */
package com.games.dota.video.offline;

import java.util.TimerTask;

class SchedulerTimerTask extends TimerTask {

    final VDScheduler scheduler;

    SchedulerTimerTask(VDScheduler scheduler) {
        super();
        this.scheduler = scheduler;
    }

    @Override
    public void run() {
        scheduler.scheduleTasks();
    }

}
