/*
 * A Runnable whose work depends on type. Type 0, built from an activity name, updates the shared
 * session in ActivityLifecycleTracker, schedules a session check when no activities are counted,
 * and logs time spent since the last suspend. Type 1 hands its timestamp to a TimedComponent; any
 * other type records the time on the owner's tracker and clears the component's pending field.
 */
package app.events;

import androidx.activity.e_2;
import androidx.appcompat.widget.s_2;

import com.facebook.m_2;

import crash.CrashReporter;
import receiver.AppSettings;
import receiver.AppSettingsProvider;
import runtime.Component;
import runtime.ComponentHost;
import runtime.DeferredComponent;
import runtime.TimedComponent;
import sdk.SdkInitializer;

import java.util.HashSet;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public final class AppEventTask implements Runnable {
    public final long timestamp;
    public final Object payload;
    public final int type;

    /**
     * Type 0 carries the activity name as its payload.
     */
    public AppEventTask(long timestamp, String activityName) {
        this.type = 0;
        this.timestamp = timestamp;
        this.payload = activityName;
    }

    /**
     * The payload must match the type, a TimedComponent for 1 and a DeferredComponent otherwise,
     * or the cast in run fails.
     */
    public AppEventTask(Component component, long timestamp, int type) {
        this.type = type;
        this.payload = component;
        this.timestamp = timestamp;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0: {
                // Returns early when CrashReporter.isCrashing reports true; errors below go to
                // handleThrowable instead of propagating.
                if (CrashReporter.isCrashing(this)) {
                    return;
                }
                try {
                    // The session is created on the first run, starting at this timestamp.
                    if (ActivityLifecycleTracker.sessionInfo == null) {
                        ActivityLifecycleTracker.sessionInfo = new s_2(Long.valueOf(this.timestamp), null);
                    }
                    ActivityLifecycleTracker.sessionInfo.d = this.timestamp;
                    // Schedules only at zero or fewer counted activities; the delay is the
                    // settings' session timeout, or 60 seconds when no settings exist.
                    if (ActivityLifecycleTracker.activityCount.get() <= 0) {
                        e_2 chkSessionRunnable = new e_2(19, this);
                        synchronized (ActivityLifecycleTracker.lock) {
                            ScheduledExecutorService executor = ActivityLifecycleTracker.backgroundExecutor;
                            HashSet sdkValues = m_2.a;
                            SdkInitializer.ensureInitialized();
                            AppSettings settings = AppSettingsProvider.getSettings(m_2.c);
                            ActivityLifecycleTracker.scheduledFuture = executor.schedule(chkSessionRunnable, settings == null ? 60 : settings.sessionTimeout, TimeUnit.SECONDS);
                        }
                    }
                    long lastSuspendTime = ActivityLifecycleTracker.lastSuspendTime;
                    // Milliseconds become seconds: a timestamp of 125000 with lastSuspendTime 5000
                    // logs 120; with no prior suspend (0) it logs 0.
                    ActivityTimeLogger.logTimeSpent(lastSuspendTime > 0L ? (this.timestamp - lastSuspendTime) / 1000L : 0L, (String) this.payload);
                    ActivityLifecycleTracker.sessionInfo.n();
                } catch (Throwable throwable) {
                    CrashReporter.handleThrowable(this, throwable);
                }
                return;
            }
            case 1: {
                TimedComponent timedComponent = (TimedComponent) this.payload;
                timedComponent.onTime(this.timestamp);
                return;
            }
            default: {
                DeferredComponent component = (DeferredComponent) this.payload;
                ((ComponentHost) component.owner).getTracker().recordTime(this.timestamp);
                // Cleared after recording, so the component no longer holds this task.
                component.pending = null;
                return;
            }
        }
    }
}
