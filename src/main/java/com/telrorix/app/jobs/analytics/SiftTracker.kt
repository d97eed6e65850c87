/*
 * Connects the Sift SDK to the app's activity lifecycle. initialize registers one callbacks
 * object. That object opens Sift and starts collection when an activity is created, pauses and
 * resumes Sift along with the activity, and closes it on destroy. Each extra call to initialize
 * registers the same handler again.
 */
package com.telrorix.app.jobs.analytics

import android.app.Activity
import android.app.Application
import android.os.Bundle
import com.telrorix.app.jobApply.data.models.JobApplyType
import siftscience.android.Sift

object SiftTracker : Tracker {
    private const val ACCOUNT_ID = "YOUR_SIFT_ACCOUNT_ID"
    private const val BEACON_KEY = "YOUR_SIFT_BEACON_KEY"

    override fun initialize(application: Application) {
        super.initialize(application)
        // Only activity events after this registration reach the handler, so an activity created
        // earlier never triggers Sift.open.
        application.registerActivityLifecycleCallbacks(LifecycleCallbacksHandler)
    }

    private object LifecycleCallbacksHandler : Application.ActivityLifecycleCallbacks {
        override fun onActivityDestroyed(activity: Activity) = Sift.close()
        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
        override fun onActivityStopped(activity: Activity) {}
        override fun onActivityStarted(activity: Activity) {}
        override fun onActivityPaused(activity: Activity) = Sift.pause()
        override fun onActivityResumed(activity: Activity) = Sift.resume(activity)
        /**
         * A new config is built on every activity creation, and Sift.open always comes before
         * Sift.collect.
         */
        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
            val config = Sift.Config.Builder()
                    .withAccountId(ACCOUNT_ID)
                    .withBeaconKey(BEACON_KEY)
                    .withDisallowLocationCollection(true)
                    .build()
            Sift.open(activity, config)
            Sift.collect()
        }
    }
}
