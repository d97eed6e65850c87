/*
 * Sorts the app a user picked from a recruiter share chooser into "email", "sms" or "other" and
 * reports that with the recruiter id to AnalyticsHub. Every intent extra is tried as a
 * ComponentName whose package label is mapped, and the package name is used instead when the
 * package can't be resolved.
 */
package com.telrorix.app.elbeBex

import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.util.Log
import analytics.AnalyticsHub
import com.telrorix.app.extensions.TAG

class RecruiterShareAppChooserReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        // A missing id becomes an empty string, and tracking still runs.
        val recruiterId = intent.getStringExtra("recruiterId") ?: ""
        val keys = intent.extras?.keySet() ?: return
        // Declared outside the loop, so a value set by one extra carries into later extras that
        // match no known app.
        var responsePair = "other"

        keys.forEach {
            try {
                // Extras that are not a ComponentName, such as recruiterId itself, and null values
                // throw and reach the generic catch, so nothing is tracked for them.
                val cmp: ComponentName? = intent.extras!!.get(it) as ComponentName?
                val pckManger: PackageManager = context.packageManager
                val applicationInformation: ApplicationInfo =
                    pckManger.getApplicationInfo(cmp!!.packageName, PackageManager.GET_META_DATA)
                val name: String = pckManger.getApplicationLabel(applicationInformation) as String

                when (name) {
                    "Gmail" -> responsePair = "email"
                    "Outlook" -> responsePair = "email"
                    "Messaging" -> responsePair = "sms"
                    "Messages" -> responsePair = "sms"
                }

                AnalyticsHub.trackNamedPair(recruiterId, responsePair)
                Log.i(this.TAG, "Selected Application: " + name)
            }
            catch (e: PackageManager.NameNotFoundException) {
                // The exception message holds the package name that could not be resolved
                responsePair = when (e.message) {
                    "com.google.android.gm" -> "email"
                    "com.google.android.apps.messaging" -> "sms"
                    "com.microsoft.office.outlook" -> "email"
                    else -> responsePair
                }
                AnalyticsHub.trackNamedPair(recruiterId, responsePair)
                Log.e(this.TAG, e.message ?: "")
            }
            catch (e: Exception) {
                Log.e(this.TAG, e.message ?: "")
            }
        }
    }
}
