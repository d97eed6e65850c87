package app.messaging;

import java.util.TimerTask;

import app.logging.LogTags;

public final class ScheduledTaskTimer extends TimerTask {
    public final UnreadTracker target;

    public ScheduledTaskTimer(UnreadTracker unreadTracker, long delay) {
        this.target = unreadTracker;
    }

    /**
     * Runs on the Timer's background thread and calls flush on every firing.
     */
    @Override
    public final void run() {
        LogTags.tag(this);
        this.target.flush();
    }
}
