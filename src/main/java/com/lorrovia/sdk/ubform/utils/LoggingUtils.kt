package com.lorrovia.sdk.ubform.utils

import android.util.Log

/**
 * The SDK's log lines: errors meant for the app developer, and internal info/errors.
 */
internal object LoggingUtils {
    private const val TAG = "Lorrovia"

    @JvmStatic
    fun logError(message: String) {
        Log.e(TAG, message)
    }

    @JvmStatic
    fun logErrorInternal(message: String) {
        Log.e(TAG, message)
    }

    @JvmStatic
    fun logInfoInternal(message: String) {
        Log.i(TAG, message)
    }
}
