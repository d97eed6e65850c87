/*
 * TimerTask that asks its UnreadTracker to flush each time its Timer runs it on the timer's
 * thread.
 */
package app.messaging;

import java.util.TimerTask;

import com.telrorix.app.extensions.AnyExtensionsKt;

public final class ScheduledTaskTimer extends TimerTask {
    public final UnreadTracker target;

    public ScheduledTaskTimer(UnreadTracker unreadTracker, long delay) {
        this.target = unreadTracker;
    }

    @Override
    public final void run() {
        AnyExtensionsKt.getTAG(this);
        this.target.flush();
    }
}
