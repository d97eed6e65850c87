/*
 * Builds a default profile name from a localized prefix followed by the current device time.
 */
package com.telrorix.app.helpers

import android.content.Context
import com.telrorix.app.jobs.R
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

object ProfileHelper {

    @JvmStatic
    fun getNewProfileName(context: Context): String {
        // Trimming and then adding exactly one space gives a single separator whatever spacing the
        // resource has.
        val newName: String = context.getString(R.string.profile_created_on).trim() + " "
        // Locale.US keeps English month abbreviations on any device, and H gives a 24-hour clock
        // without padding.
        return newName + SimpleDateFormat("d MMM yy H:mm:ss", Locale.US).format(Calendar.getInstance().time)
    }
}
