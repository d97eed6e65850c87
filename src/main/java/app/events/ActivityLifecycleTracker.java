/*
 * Holds static state shared between lifecycle callbacks and AppEventTask: a single-thread
 * scheduler, a lock that guards the scheduled session future, an activity counter and the current
 * session info. initialize runs its body once per process, runs a feature check, stores the app id
 * and registers LifecycleCallbacks.
 */
package app.events;

import android.app.Application;

import androidx.appcompat.widget.s_2;

import app.company.ListConverter;
import receiver.FeatureChecker;
import app.receiver.SecondRecord;

import java.lang.ref.WeakReference;
import java.util.UUID;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

public abstract class ActivityLifecycleTracker {
    public static final ScheduledExecutorService backgroundExecutor;
    public static final Object lock;
    public static final AtomicInteger activityCount;
    public static final AtomicBoolean initialized;
    public static String applicationId;
    public static int resumedActivityCount;
    public static long lastSuspendTime;
    /**
     * Written by AppEventTask while holding lock.
     */
    public static volatile ScheduledFuture scheduledFuture;
    public static volatile s_2 sessionInfo;
    public static WeakReference currentActivity;

    /**
     * Null until AppEventTask creates the first session.
     */
    public static UUID getCurrentSessionId() {
        return sessionInfo != null ? (UUID) sessionInfo.g : null;
    }

    public static void initialize(Application application, String appId) {
        // Only the first caller proceeds; later calls, even with another appId, change nothing.
        if (!initialized.compareAndSet(false, true)) {
            return;
        }
        SecondRecord codelessEvents = SecondRecord.CodelessEvents;
        ListConverter codelessCallback = new ListConverter(14);
        FeatureChecker.check(codelessCallback, codelessEvents);
        ActivityLifecycleTracker.applicationId = appId;
        application.registerActivityLifecycleCallbacks(new LifecycleCallbacks(0));
    }

    static {
        // One thread, so scheduled session checks run one after another.
        backgroundExecutor = Executors.newSingleThreadScheduledExecutor();
        lock = new Object();
        activityCount = new AtomicInteger(0);
        initialized = new AtomicBoolean(false);
        resumedActivityCount = 0;
        lastSuspendTime = 0L;
    }
}
