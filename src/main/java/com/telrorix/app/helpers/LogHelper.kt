/*
 * Writes a message to logcat at the given priority. While Crashlytics forwarding is on, it also
 * adds the message to the Crashlytics log and records any attached exception as a non-fatal
 * report.
 */
package com.telrorix.app.helpers

import android.util.Log
import com.android.volley.NetworkResponse
import com.android.volley.Request
import com.google.firebase.crashlytics.FirebaseCrashlytics

object LogHelper {
    // When false, messages are only written to logcat and not sent to Crashlytics.
    private var isCrashlyticsEnabled = true

    @JvmStatic
    fun log(priority: Int, tag: String, message: String) {
        // Java callers see only this overload, because the defaulted parameter below has no
        // @JvmOverloads.
        log(priority, tag, message, null)
    }

    @JvmStatic
    fun log(priority: Int, tag: String, message: String, exception: Exception? = null) {
        Log.println(priority, tag, message)
        if (isCrashlyticsEnabled) {
            logToCrashlytics(message, exception)
        }
    }

    @JvmStatic
    fun <T> logVolley(tag: String, request: Request<T>, response: NetworkResponse) {
    }

    private fun logToCrashlytics(message: String, exception: Exception? = null) {
        val instance = FirebaseCrashlytics.getInstance()
        instance.log(message)
        if(exception != null) {
            instance.recordException(exception)
        }
    }
}
