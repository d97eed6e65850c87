/*
 * Routes e, i, v and w calls straight to the matching android.util.Log level with the tag, message
 * and optional throwable, and msg defaults to an empty string.
 */
package com.twilio.conversations.util

import android.util.Log

object LogWriterImpl {

    // Debug output is suppressed
    fun d(tag: String, msg: String = "", e: Throwable? = null) {
    }

    fun e(tag: String, msg: String = "", e: Throwable? = null) {
        Log.e(tag, msg, e)
    }

    fun i(tag: String, msg: String = "", e: Throwable? = null) {
        Log.i(tag, msg, e)
    }

    fun v(tag: String, msg: String = "", e: Throwable? = null) {
        Log.v(tag, msg, e)
    }

    fun w(tag: String, msg: String = "", e: Throwable? = null) {
        Log.w(tag, msg, e)
    }
}
