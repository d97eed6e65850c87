/*
 * Reports which kind of app a company profile was shared with. Each extra holding a ComponentName
 * is resolved to its app label, mapped to sms, email or other, and tracked with the profile id. A
 * package that cannot be found is classified by the exception message instead.
 */
package com.telrorix.app.companyProfile

import analytics.AnalyticsHub
import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.util.Log
import com.telrorix.app.extensions.TAG

class CompanyProfileAppChooserReciever : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        // This is read before the extras check, and a missing id becomes an empty string that is
        // still sent to analytics.
        val uniqueCompanyId = intent.getStringExtra("companyProfileId").orEmpty()
        if (intent.extras?.keySet() == null) {
            return
        }

        // This is declared outside the loop, so it is not reset for each key. A label or package
        // that matches no case keeps whatever an earlier key set, otherwise other.
        var selectedApplication = "other"

        for (key in intent.extras!!.keySet()) {
            try {
                // Every extra is tried, including companyProfileId itself. Its String value fails
                // this cast, lands in the generic catch and is only logged, without tracking.
                val componentName = intent.extras!!.get(key) as ComponentName
                val pm = context.packageManager
                val parentNameString = pm.getApplicationLabel(
                    pm.getApplicationInfo(componentName.packageName, PackageManager.GET_META_DATA)
                ) as String

                when (parentNameString) {
                    "Messages" -> selectedApplication = "sms"
                    "Messaging" -> selectedApplication = "sms"
                    "Gmail" -> selectedApplication = "email"
                    "Outlook" -> selectedApplication = "email"
                }

                AnalyticsHub.trackCompanyProfileShare(uniqueCompanyId, selectedApplication)
                Log.i(this.TAG, "Selected Application: $parentNameString")
            } catch (e: PackageManager.NameNotFoundException) {
                // app not installed
                when (e.message) {
                    "com.google.android.apps.messaging" -> selectedApplication = "sms"
                    "com.google.android.gm" -> selectedApplication = "email"
                    "com.microsoft.office.outlook" -> selectedApplication = "email"
                }

                AnalyticsHub.trackCompanyProfileShare(uniqueCompanyId, selectedApplication)
                Log.e(this.TAG, e.message ?: "")
            } catch (e: Exception) {
                Log.e(this.TAG, e.message ?: "")
            }
        }
    }
}
