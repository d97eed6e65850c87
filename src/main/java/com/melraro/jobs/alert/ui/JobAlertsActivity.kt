/*
 * Shows the job alerts list as a JobAlertsFragment inside the coordinator layout, and lets callers
 * refresh that list.
 */
package com.melraro.jobs.alert.ui

import android.content.Context
import android.content.Intent

import androidx.annotation.LayoutRes

import com.melraro.common.ui.CoordinatorActivity
import com.melraro.jobs.R
import com.telrorix.app.jobAlerts.ui.JobAlertsFragment

open class JobAlertsActivity(@LayoutRes layoutId: Int = R.layout.activity_coordinator) :
    CoordinatorActivity(layoutId) {
    override fun createFragment(): JobAlertsFragment {
        return JobAlertsFragment.newInstance()
    }

    /**
     * The cast throws if R.id.fragment_container holds some other fragment or no fragment at all.
     */
    fun refreshJobAlertsList() {
        val fragment = supportFragmentManager.findFragmentById(R.id.fragment_container)
        (fragment as JobAlertsFragment).refresh()
    }

    companion object {
        const val ACTION_JOB_ALERTS = "ACTION_JOB_ALERTS"
        @JvmStatic
        fun newIntent(context: Context): Intent {
            // The action is the package name plus ".ACTION_JOB_ALERTS". The intent names no
            // component, so it is resolved by matching an intent filter.
            return Intent(context.packageName + "." + ACTION_JOB_ALERTS)
        }
    }
}
