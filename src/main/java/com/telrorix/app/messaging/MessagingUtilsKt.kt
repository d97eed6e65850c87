/*
 * Builds a navigation bundle of recipient extras; a null intent or missing extra yields empty
 * strings.
 */
package com.telrorix.app.messaging

import android.content.Intent
import android.os.Bundle

fun getBundleForNavGraph(intent: Intent?): Bundle {
    return Bundle().apply {
        putString("recipientId", intent?.getStringExtra("recipientId") ?: "")
        putString("recipientName", intent?.getStringExtra("recipientName") ?: "")
    }
}
