package app.foreground;

import android.os.Handler;
import android.os.Looper;

import app.jobs.colors.ForegroundTracker;

/**
 * Delivers the tracker's foreground changes (message 1) on the main looper; the tracker sends,
 * delays and drops those messages itself.
 */
public final class ForegroundHandler extends Handler {

    public final ForegroundTracker tracker;

    public ForegroundHandler(ForegroundTracker tracker, Looper looper) {
        super(looper);
        this.tracker = tracker;
    }
}
