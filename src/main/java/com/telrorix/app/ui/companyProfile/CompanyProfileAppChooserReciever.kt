/*
 * Records which app a user picked from a share chooser for a company profile. Each extra is
 * treated as a ComponentName, its app label is looked up through PackageManager and mapped to
 * "email" or "sms", and the share is reported with the profile id; failures are logged through
 * r_2.
 */
package com.telrorix.app.ui.companyProfile

import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.util.Log

import analytics.AnalyticsTracker

import io.sentry.android.core.r_2

import com.telrorix.app.extensions.TAG

class CompanyProfileAppChooserReciever : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        val companyProfileId = intent.getStringExtra("companyProfileId") ?: ""

        if (intent.extras?.keySet() == null) return

        // Declared outside the loop, so an unmatched key keeps the medium set by an earlier key.
        var medium = "other"

        intent.extras?.keySet()!!.forEach { extraKey ->
            try {
                // Every extra, including companyProfileId, passes through this cast; a String
                // value throws ClassCastException, which the last catch only logs.
                val selected = intent.extras!!.get(extraKey) as ComponentName
                val pm = context.packageManager
                val applicationInformation =
                    pm.getApplicationInfo(selected.packageName, PackageManager.GET_META_DATA)
                val applicationName = pm.getApplicationLabel(applicationInformation) as String

                medium = when (applicationName) {
                    "Gmail", "Outlook" -> "email"
                    "Messaging", "Messages" -> "sms"
                    else -> medium
                }

                // Runs once per resolved ComponentName extra.
                AnalyticsTracker.trackShare(companyProfileId, medium)
                Log.i(
                    this.TAG,
                    "Selected Application: $applicationName"
                )
            } catch (e: PackageManager.NameNotFoundException) {
                // The exception message carries the package name that was not found
                medium = when (e.message) {
                    "com.google.android.gm", "com.microsoft.office.outlook" -> "email"
                    "com.google.android.apps.messaging" -> "sms"
                    else -> medium
                }
                AnalyticsTracker.trackShare(companyProfileId, medium)
                r_2.c(this.TAG, e.message ?: "")
            } catch (e: Exception) {
                r_2.c(this.TAG, e.message ?: "")
            }
        }
    }
}
