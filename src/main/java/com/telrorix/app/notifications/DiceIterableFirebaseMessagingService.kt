/*
 * Turns incoming Firebase push messages into system notifications whose channel, default text, id
 * and tap target depend on the kind of deep link in the message's "url" field. onMessageReceived
 * hands each message to the static showNotification. That method classifies the URL with
 * DeepLinkHelper, fills a set of local values per link type, registers the channel, builds a
 * PendingIntent, and posts the notification only when notification permission is granted. Token
 * refreshes are passed to the Iterable SDK.
 */
package com.telrorix.app.notifications

import android.Manifest
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.util.Log
import androidx.core.app.ActivityCompat
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import com.telrorix.app.homeView.DashBoardWebActivity
import com.telrorix.app.jobDetails.view.JobDetailsActivity
import com.telrorix.app.jobSearch.ui.JobSearchActivity
import com.telrorix.app.jobs.R
import com.telrorix.app.jobs.activities.MainDiceActivity
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.iterable.iterableapi.IterableFirebaseMessagingService
import com.telrorix.app.helpers.DeepLinkHelper
import com.telrorix.app.helpers.DeepLinkType

class  DiceIterableFirebaseMessagingService : FirebaseMessagingService() {

    /**
     * Every received message is shown, and nothing here filters by sender or payload.
     */
    override fun onMessageReceived(remoteMessage: RemoteMessage) = showNotification(this, remoteMessage)

    companion object {
    /** Also shows the settings screen's test push (push.NotificationBroadcastReceiver). */
    @JvmStatic
    fun showNotification(context: Context, remoteMessage: RemoteMessage): Unit = with(context) {
        val urlString = remoteMessage.data["url"] ?: ""
        // An empty or missing "url" yields Uri.EMPTY rather than a parse of an empty string, and
        // Uri.EMPTY still goes through link classification below.
        val uri = if (remoteMessage.data.isNotEmpty() && urlString.isNotEmpty()) {
            Uri.parse(urlString)
        } else {
            Uri.EMPTY
        }
        val deepLinkType = DeepLinkHelper.getDeepLinkType(this, uri)

        // Defaults for notification definition
        var notificationChannel = ""
        var notificationChannelName = ""
        var notificationChannelDescription = ""
        var notificationTitle = ""
        var notificationMessage = ""
        var notificationId = 0
        var pendingIntentClassTarget: Class<*>? = null

        // Set notification definition based on deep link type
        when(deepLinkType) {
            DeepLinkType.UNKNOWN -> {
                Log.println(Log.WARN, "NotificationBroadcastRe", "Push notification received with unknown URL: $uri")
                notificationChannel = "NOTIFICIATION_CHANNEL_OTHER"
                notificationChannelName = getString(R.string.notification_other_channel_name)
                notificationChannelDescription = getString(R.string.notification_other_channel_description)
                notificationTitle = getString(R.string.notification_other_default_title)
                notificationMessage = getString(R.string.notification_other_default_text)
                notificationId = 600
            }
            // JOB and JOB_SEARCH share a channel and id 100, so a new one of either kind replaces
            // one still shown, because notify with a reused id updates that notification.
            DeepLinkType.JOB -> {
                notificationChannel = "NOTIFICIATION_CHANNEL_JOB"
                notificationChannelName = getString(R.string.notification_job_channel_name)
                notificationChannelDescription = getString(R.string.notification_job_channel_description)
                notificationTitle = getString(R.string.notification_job_default_title)
                notificationMessage = getString(R.string.notification_job_default_text)
                pendingIntentClassTarget = JobDetailsActivity::class.java
                notificationId = 100
            }
            DeepLinkType.JOB_SEARCH -> {
                notificationChannel = "NOTIFICIATION_CHANNEL_JOB"
                notificationChannelName = getString(R.string.notification_job_channel_name)
                notificationChannelDescription = getString(R.string.notification_job_channel_description)
                notificationTitle = getString(R.string.notification_job_default_title)
                notificationMessage = getString(R.string.notification_job_default_text)
                pendingIntentClassTarget = JobSearchActivity::class.java
                notificationId = 100
            }
            // Both news types open DashBoardWebActivity, with the URI set as the intent data
            // below.
            DeepLinkType.NEWS_FEED, DeepLinkType.NEWS_ARTICLE -> {
                notificationChannel = "NOTIFICIATION_CHANNEL_NEWS"
                notificationChannelName = getString(R.string.notification_career_advice_channel_name)
                notificationChannelDescription = getString(R.string.notification_career_advice_channel_description)
                notificationTitle = getString(R.string.notification_career_advice_default_title)
                notificationMessage = getString(R.string.notification_career_advice_default_text)
                pendingIntentClassTarget = DashBoardWebActivity::class.java
                notificationId = 200
            }
            // All profile sections share channel and id 300 and open MainDiceActivity, so the
            // intent tells them apart only by its URI.
            DeepLinkType.PROFILE, DeepLinkType.PROFILE_ABOUT_YOU, DeepLinkType.PROFILE_RESUME, DeepLinkType.PROFILE_IDEAL_JOB,
                DeepLinkType.PROFILE_MANAGE_SKILLS, DeepLinkType.PROFILE_SKILLS, DeepLinkType.PROFILE_WORK_EXPERIENCE,
                DeepLinkType.PROFILE_EDUCATION, DeepLinkType.PROFILE_VISIBILITY -> {
                notificationChannel = "NOTIFICIATION_CHANNEL_PROFILE"
                notificationChannelName = getString(R.string.notification_profile_channel_name)
                notificationChannelDescription = getString(R.string.notification_profile_channel_description)
                notificationTitle = getString(R.string.notification_profile_default_title)
                notificationMessage = getString(R.string.notification_profile_default_text)
                pendingIntentClassTarget = MainDiceActivity::class.java
                notificationId = 300
            }
            DeepLinkType.RECRUITER_PROFILE -> {
                // Recruiter profile links get their own channel and id 700 but open the same
                // activity as profile and saved-jobs links.
                notificationChannel = "NOTIFICATION_CHANNEL_RECRUITER"
                notificationChannelName = getString(R.string.notification_recruiter_profile_channel_name)
                notificationChannelDescription = getString(R.string.notification_recruiter_profile_channel_description)
                notificationTitle = getString(R.string.notification_recruiter_profile_default_title)
                notificationMessage = getString(R.string.notification_recruiter_profile_default_text)
                pendingIntentClassTarget = MainDiceActivity::class.java
                notificationId = 700
            }
            DeepLinkType.SAVED_JOBS -> {
                notificationChannel = "NOTIFICIATION_CHANNEL_SAVED_JOBS"
                notificationChannelName = getString(R.string.notification_saved_jobs_channel_name)
                notificationChannelDescription = getString(R.string.notification_saved_jobs_channel_description)
                notificationTitle = getString(R.string.notification_saved_jobs_default_title)
                notificationMessage = getString(R.string.notification_saved_jobs_default_text)
                pendingIntentClassTarget = MainDiceActivity::class.java
                notificationId = 500
            }
            else -> {
                // Covers link types not listed above with the same channel, text and id 600 as
                // UNKNOWN, and leaves the target null so a tap opens the URI through ACTION_VIEW.
                notificationChannel = "NOTIFICIATION_CHANNEL_OTHER"
                notificationChannelName = getString(R.string.notification_other_channel_name)
                notificationChannelDescription = getString(R.string.notification_other_channel_description)
                notificationTitle = getString(R.string.notification_other_default_title)
                notificationMessage = getString(R.string.notification_other_default_text)
                notificationId = 600
            }
        }

        // Create the NotificationChannel
        val importance = NotificationManager.IMPORTANCE_DEFAULT
        // Recreated on every message. Registering an existing channel id again keeps the user's
        // importance setting, while name and description can update.
        val channel = NotificationChannel(notificationChannel, notificationChannelName, importance)
        channel.description = notificationChannelDescription
        // Register the channel with the system. You can't change the importance
        // or other notification behaviors after this.
        val notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        notificationManager.createNotificationChannel(channel)

        // Define pendingIntent based on notification definition
        val pendingIntent: PendingIntent
        // A null target means an implicit ACTION_VIEW on the raw URI, which the system resolves to
        // whatever app handles it.
        if (pendingIntentClassTarget == null) {
            val intent = Intent(Intent.ACTION_VIEW, uri)
            pendingIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_IMMUTABLE)
        } else {
            // Explicit intent to the chosen activity, with the deep-link URI as its data.
            val intent = Intent(this, pendingIntentClassTarget)
            intent.data = uri
            // NEW_TASK is needed when starting from a non-activity context, and CLEAR_TASK makes
            // the target the only activity in that task.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            // Request code 0 is shared by all notifications, but PendingIntent matching also
            // compares the intent's data and component. Different links therefore get distinct
            // intents, while a repeat of the same link reuses the existing one.
            pendingIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_IMMUTABLE)
        }

        // Set content for notification based on definition
        val title = if (remoteMessage.data["title"] != null) remoteMessage.data["title"] else notificationTitle
        val text = if (remoteMessage.data["body"] != null) remoteMessage.data["body"] else notificationMessage

        // Build the notification
        val notificationBuilder = NotificationCompat.Builder(this, notificationChannel)
            .setAutoCancel(true)
            .setContentIntent(pendingIntent)
            .setContentTitle(title)
            .setContentText(text)
            .setPriority(NotificationCompat.PRIORITY_DEFAULT)
            .setSmallIcon(R.drawable.ic_launcher_notification_dice)
            .setColor(getColor(R.color.dice_color))
            .setStyle(NotificationCompat.BigTextStyle().bigText(text))

        // Notify the notificationManager
        val managerCompat = NotificationManagerCompat.from(this)
        // Without the POST_NOTIFICATIONS grant the method returns silently after the channel was
        // already created, so the message is dropped rather than queued.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
            return
        }
        // Reusing the per-type id replaces any notification of the same type still in the tray.
        managerCompat.notify(notificationId, notificationBuilder.build())
    }
    }

    /**
     * Ignores the new token itself and leaves the refresh to the Iterable SDK.
     */
    override fun onNewToken(s: String) {
        IterableFirebaseMessagingService.handleTokenRefresh()
    }

}
