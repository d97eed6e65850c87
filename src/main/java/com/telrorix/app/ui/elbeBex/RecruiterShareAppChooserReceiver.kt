/*
 * Records which app a recruiter was shared through. When the share chooser reports a pick, each
 * extra that holds a ComponentName is turned into an app label, or into its package name if that
 * lookup fails. The label or package is mapped to a share channel and sent to analytics along with
 * the recruiter id.
 */
package com.telrorix.app.ui.elbeBex

import analytics.AnalyticsTracker
import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.util.Log
import io.sentry.android.core.r_2
import logging.tag

class RecruiterShareAppChooserReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        // A missing id becomes an empty string rather than null, so tracking still runs.
        val recruiterId = intent.getStringExtra("recruiterId").orEmpty()
        // This is declared outside the loop, so a channel set for one extra carries over to later
        // extras, and an unmatched label keeps "other" or the earlier value.
        var channel = "other"
        intent.extras?.keySet()?.forEach { key ->
            try {
                // Every extra key is tried, including recruiterId. A value that is not a
                // ComponentName fails this cast and lands in the generic catch without tracking.
                val componentName = intent.extras?.get(key) as ComponentName
                val applicationInfo =
                    context.packageManager.getApplicationInfo(componentName.packageName, 128)
                val name =
                    context.packageManager.getApplicationLabel(applicationInfo) as String
                when (name) {
                    "Gmail" -> channel = "email"
                    "Messages", "Messaging" -> channel = "sms"
                    "Outlook" -> channel = "email"
                }
                AnalyticsTracker.trackRecruiterAppShared(
                    recruiterId = recruiterId,
                    shareChannel = channel
                )
                Log.i(tag(), "Selected Application: $name")
            } catch (ex: PackageManager.NameNotFoundException) {
                // The message holds the package name that could not be resolved
                when (ex.message) {
                    "com.google.android.apps.messaging" -> {
                        channel = "sms"
                    }
                    "com.google.android.gm" -> {
                        channel = "email"
                    }
                    "com.microsoft.office.outlook" -> {
                        channel = "email"
                    }
                }
                // The share is tracked here too, so a package whose info cannot be found still
                // yields an event. An unknown package keeps the current channel.
                AnalyticsTracker.trackRecruiterAppShared(
                    recruiterId = recruiterId,
                    shareChannel = channel
                )
                r_2.c(tag(), ex.message.orEmpty())
            } catch (ex: Exception) {
                r_2.c(tag(), ex.message.orEmpty())
            }
        }
    }
}
