/*
 * Forwards app lifecycle and account events from the shared Tracker interface to an EvdeNorManager
 * push client. initialize must run first: it assigns the lateinit pushManager that every other
 * method uses, registers the app and installs the activity lifecycle handler. That handler records
 * an engagement when an activity starts with PUSH_ACTION as its intent action. On stop, it clears
 * the engagement context once the app is out of the foreground. Launch, login and register share
 * one rule: only non-blank user IDs are registered.
 */
package com.telrorix.app.jobs.analytics

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Bundle
import android.util.Log
import com.telrorix.app.jobs.analytics.Tracker
import com.telrorix.app.jobs.custom.AppForegroundStateManager
import com.evdenor.manager.EvdeNorManager

/**
 * Intent action compared in onActivityStarted to decide whether an activity start counts as an
 * engagement.
 */
private const val PUSH_ACTION = "com.telrorix.app.jobs.PUSHIOPUSH"
private const val TAG = "ResponsysTracker"

object ResponsysTracker : Tracker {

    /**
     * Set only by initialize; any tracking call or lifecycle callback before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var pushManager: EvdeNorManager

    override fun initialize(application: Application) {
        super.initialize(application)
        EvdeNorManager.setLoggingEnabled(false)
        pushManager = EvdeNorManager.getInstance(application.applicationContext)
        Log.d(TAG, "Init: Registering app with Responsys")
        pushManager.registerApp(false)
        // Registered after pushManager is assigned, so the callbacks always find an initialized
        // manager.
        application.registerActivityLifecycleCallbacks(LifecycleCallbacksHandler)
    }

    override fun trackAppLaunch(userId: String?) {
        super.trackAppLaunch(userId)
        // Null, empty or whitespace-only IDs such as "  " are skipped; trackLogin and
        // trackRegister use the same guard.
        if (!userId.isNullOrBlank()) {
            Log.d(TAG, "App launch: Registering user ID $userId with Responsys")
            pushManager.registerUserId(userId)
        }
    }

    override fun trackLogin(userId: String?) {
        super.trackLogin(userId)
        if (!userId.isNullOrBlank()) {
            Log.d(TAG, "Login: Registering user ID $userId with Responsys")
            pushManager.registerUserId(userId)
        }
    }

    override fun trackLogout(userId: String?) {
        super.trackLogout(userId)
        // Checks the manager's stored ID rather than the argument, so logout unregisters the held
        // ID even when userId is null, and does nothing when none is held.
        if (!pushManager.registeredUserId.isNullOrBlank()) {
            Log.d(TAG, "Logout: Unregistering user ID with Responsys")
            pushManager.unregisterUserId()
        }
    }

    override fun trackRegister(userId: String?) {
        super.trackRegister(userId)
        if (!userId.isNullOrBlank()) {
            Log.d(TAG, "Register: Registering user ID $userId with Responsys")
            pushManager.registerUserId(userId)
        }
    }

    private fun trackEngagement(intent: Intent) {
        Log.d(TAG, "Activity started: Setting Responsys engagement ID")
        // The engagement ID is read from the launching intent before the engagement type is
        // tracked.
        pushManager.setEngagementId(intent)
        val appForegroundStateManager = AppForegroundStateManager.getInstance()
        if (appForegroundStateManager.isAppInForeground) {
            Log.d(TAG, "Activity started: Tracking active engagement with Responsys")
            // 2: active engagement
            pushManager.trackEngagement(2)
        } else {
            Log.d(TAG, "Activity started: Tracking open engagement with Responsys")
            // 1: open engagement
            pushManager.trackEngagement(1)
        }
    }

    private fun resetEngagement() {
        val appForegroundStateManager = AppForegroundStateManager.getInstance()
        if (!appForegroundStateManager.isAppInForeground) {
            Log.d(TAG, "Activity stopped: Resetting Responsys engagement ID")
            pushManager.resetEngagementContext()
        }
    }

    private object LifecycleCallbacksHandler : Application.ActivityLifecycleCallbacks {
        override fun onActivityStarted(activity: Activity) {
            // A null intent compares unequal to PUSH_ACTION, so it is ignored.
            if (activity.intent?.action == PUSH_ACTION) {
                trackEngagement(activity.intent)
            }
        }

        override fun onActivityStopped(activity: Activity) {
            // The engagement context is reset only once the app has left the foreground.
            if (pushManager.isCurrentSessionAnEngagement) {
                resetEngagement()
            }
        }

        /**
         * The remaining callbacks are required by the interface and do nothing here.
         */
        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
        override fun onActivityResumed(activity: Activity) {}
        override fun onActivityPaused(activity: Activity) {}
        override fun onActivityDestroyed(activity: Activity) {}
        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    }
}
