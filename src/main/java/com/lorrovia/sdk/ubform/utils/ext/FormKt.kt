/*
 * Builds a close-form intent from the form's type and the optional feedback result, and sends it
 * through LocalBroadcastManager, which delivers only inside this app's process; any Exception
 * thrown on the way is logged, not rethrown.
 */
package com.lorrovia.sdk.ubform.utils.ext

import android.content.Context
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.lorrovia.sdk.ubform.sdk.entity.FeedbackResult
import com.lorrovia.sdk.ubform.sdk.form.IntentCloserFactory
import com.lorrovia.sdk.ubform.sdk.form.model.FormModel
import com.lorrovia.sdk.ubform.utils.LoggingUtils

/**
 * Sends a broadcast to close the Lorrovia feedback form
 */
fun Context.sendCloseFormBroadcast(model: FormModel, feedbackResult: FeedbackResult?) {
    try {
        // A null feedbackResult is passed on to the factory unchanged.
        LocalBroadcastManager.getInstance(this).sendBroadcast(
            IntentCloserFactory.createIntent(model.formType, feedbackResult)
        )
    } catch (e: Exception) {
        LoggingUtils.logErrorInternal("Cannot create IntentCloser")
    }
}
