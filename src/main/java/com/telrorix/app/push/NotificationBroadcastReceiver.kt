package com.telrorix.app.push

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.google.firebase.messaging.RemoteMessage
import com.telrorix.app.notifications.DiceIterableFirebaseMessagingService

/**
 * Receives the settings screen's test push (extra "url") and shows it as the push service would
 * show a message with that url.
 */
class NotificationBroadcastReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        val message = RemoteMessage.Builder(context.packageName)
            .addData("url", intent.getStringExtra("url"))
            .build()
        DiceIterableFirebaseMessagingService.showNotification(context, message)
    }
}
