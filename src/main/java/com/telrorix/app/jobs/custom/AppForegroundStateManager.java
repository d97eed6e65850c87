package com.telrorix.app.jobs.custom;

import android.app.Activity;

import java.lang.ref.WeakReference;

/**
 * Knows whether one of the app's screens is visible: screens report themselves visible on start
 * and not visible on stop.
 */
public final class AppForegroundStateManager {

    private static final AppForegroundStateManager INSTANCE = new AppForegroundStateManager();

    private WeakReference<Activity> visibleActivity;

    private AppForegroundStateManager() {
    }

    public static AppForegroundStateManager getInstance() {
        return INSTANCE;
    }

    public synchronized void onActivityVisible(Activity activity) {
        visibleActivity = new WeakReference<>(activity);
    }

    /**
     * Only the screen last reported visible can clear the state; a later screen may already have
     * replaced it.
     */
    public synchronized void onActivityNotVisible(Activity activity) {
        if (visibleActivity != null && visibleActivity.get() == activity) {
            visibleActivity = null;
        }
    }

    public synchronized boolean isAppInForeground() {
        return visibleActivity != null && visibleActivity.get() != null;
    }
}
