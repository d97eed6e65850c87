package app.jobs.colors;

/**
 * The process-wide foreground tracker: activities report to it on start and stop.
 */
public final class ForegroundTrackerHolder {

    public static final ForegroundTracker tracker = new ForegroundTracker();

    private ForegroundTrackerHolder() {
    }
}
