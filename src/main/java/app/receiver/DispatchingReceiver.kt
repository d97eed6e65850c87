/*
 * One BroadcastReceiver class serves several unrelated owners: kind, fixed at construction, picks
 * the branch onReceive runs and the type that target is cast to, such as a Context, a
 * MessagingHolder, a ConnectivityMonitor, an activity or a FeedbackResubmissionService. Kind 0 is
 * the single instance made by register, which listens for measurement events and forwards them for
 * logging; finalize undoes that registration. Kind 8 is registered by registerConnectivityReceiver
 * and unregisters itself once the device is connected. Only the kind 0 paths send failures to
 * CrashReporter; elsewhere a target of the wrong type throws ClassCastException.
 */
package app.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.util.Log
import app.barcode.AztecEncoder
import app.candidate.ActionDispatcher
import app.dialog.DialogController
import app.form.sync.FormSyncLambda
import app.network2.NetworkState
import app.tasks.ProtoEnums
import com.telrorix.app.jobs.activities.feedback.LorroviaActivity
import com.facebook.CustomTabActivity
import com.facebook.CustomTabMainActivity
import com.facebook.e0_2
import com.google.firebase.messaging.FirebaseMessaging
import com.lorrovia.sdk.ubform.net.FeedbackResubmissionService
import release.Releasable
import java.util.LinkedList
import common.FacebookLogImpl
import feedback.PageChangeEvent
import org.json.JSONException
import payload.FeedbackConfig
import payload.FeedbackPayload
import crash.CrashReporter
import android.net.ConnectivityManager
import core.MessagingHolder
import resubmission.Resubmitter
import com.bumptech.glide.manager.ConnectivityMonitor
import storage.DatabaseProvider
import broadcast.BroadcastHub

class DispatchingReceiver(val kind: Int, var target: Any?) : BroadcastReceiver() {

    companion object {
        @JvmField
        var instance: DispatchingReceiver? = null

        /**
         * Creates and registers at most one kind 0 receiver while instance is non-null, and does
         * nothing while CrashReporter reports this class as crashing. instance is assigned before
         * registerReceiver runs, so later calls return early even if that registration threw;
         * every throwable goes to CrashReporter instead of propagating.
         */
        @JvmStatic
        fun register(context: Context) {

            if (CrashReporter.isCrashing(DispatchingReceiver::class.java)) return
            try {
                if (instance != null) return
                val receiver = DispatchingReceiver(context)
                instance = receiver
                if (!CrashReporter.isCrashing(receiver)) {
                    try { BroadcastHub.getInstance(receiver.target as Context).registerReceiver(receiver, IntentFilter("com.parse.bolts.measurement_event")) } catch (th: Throwable) {
                        CrashReporter.handle(receiver, th) } }
            } catch (th: Throwable) {
               CrashReporter.handle(DispatchingReceiver::class.java, th)
            }
        }
    }

    /**
     * Builds the kind 0 receiver, whose target is the application context that register and
     * finalize cast to Context.
     */
    constructor(context: Context): this(0, context.applicationContext)
    /**
     * Same as the primary constructor with the arguments swapped, for callers that pass the target
     * first.
     */
    constructor(target: Any?, kind: Int): this(kind, target)

    /**
     * Registers for connectivity changes on the MessagingHolder's context; the kind 8 branch of
     * onReceive later unregisters it.
     */
    fun registerConnectivityReceiver() {
        Log.isLoggable("FirebaseMessaging", 3)
        val filter = IntentFilter("android.net.conn.CONNECTIVITY_CHANGE")
        (this.target as MessagingHolder).getContext().registerReceiver(this, filter)
    }

    /**
     * Kind 0 removes its BroadcastHub registration using target as the Context; every other kind
     * does nothing here.
     */
    fun finalize() {
        when (this.kind) {
            0 ->
                if (!CrashReporter.isCrashing(this)) {
                    try {
                        if (!CrashReporter.isCrashing(this)) { try { BroadcastHub.getInstance(this.target as Context).unregisterReceiver(this) } catch (th: Throwable) { CrashReporter.handle(this, th) } }
                    } catch (th: Throwable) {
                        CrashReporter.handle(this, th)
                    }
                }
            else -> {}
        }
    }

    override fun onReceive(context: Context, intent: Intent) {
        when (this.kind) {
            0 -> {
                if (!CrashReporter.isCrashing(this)) {
                    try {
                        val actionDispatcher = ActionDispatcher(context)
                        // A missing event_name extra yields bf_null through string concatenation;
                        // a missing event_args bundle throws at the !! below and is reported to
                        // CrashReporter.
                        val event_name = "bf_" + intent.getStringExtra("event_name")
                        val event_args = intent.getBundleExtra("event_args")
                        val facebookImpl = Bundle()
                        for (key in event_args!!.keySet()) {
                            // Characters other than letters, digits, space, underscore and hyphen
                            // become hyphens, then leading and trailing spaces and hyphens are
                            // stripped: "my key!" becomes "my key-" and then "my key". A
                            // non-string value fails the cast, so the whole event is skipped and
                            // reported.
                            val sanitized_key = key.replace("[^0-9a-zA-Z _-]".toRegex(), "-").replace("^[ -]*".toRegex(), "").replace("[ -]*$".toRegex(), "")
                            facebookImpl.putString(sanitized_key, event_args.get(key) as String?)
                        }
                        // Logged through the dispatcher's FacebookLogImpl only when e0_2.a()
                        // returns true.
                        if (e0_2.a()) (actionDispatcher.target as FacebookLogImpl).logEvent(facebookImpl, event_name)
                    } catch (th: Throwable) { CrashReporter.handle(this, th) }
                }
            }
            // The safe call lets a null target fall through, and this branch clears target after
            // it runs, so the work happens at most once unless target is set again.
            8 -> if ((this.target as MessagingHolder?)?.isDeviceConnected() == true) {
                Log.isLoggable("FirebaseMessaging", 3)
                FirebaseMessaging.b((this.target as MessagingHolder), 0L)
                (this.target as MessagingHolder).getContext().unregisterReceiver(this)
                this.target = null
            }
            // Forwards airplane-mode and connectivity broadcasts to the ConnectivityMonitor's
            // handler: message 10 with arg1 1 or 0 from the state extra, or message 9 carrying the
            // active NetworkInfo, which may be null. Airplane broadcasts without a state extra and
            // other actions are ignored.
            9 -> {
                if (intent != null) {
                    val action = intent.action
                    if ("android.intent.action.AIRPLANE_MODE" == action) {
                        if (intent.hasExtra("state")) {
                            val handler = (this.target as ConnectivityMonitor).handler
                            handler.sendMessage(handler.obtainMessage(10, if (intent.getBooleanExtra("state", false)) 1 else 0, 0))
                        }
                    } else if ("android.net.conn.CONNECTIVITY_CHANGE" == action) {
                        val connectivityManager = context.getSystemService("connectivity") as ConnectivityManager
                        val handler = (this.target as ConnectivityMonitor).handler
                        handler.sendMessage(handler.obtainMessage(9, connectivityManager.activeNetworkInfo))
                    }
                }
            }
            // Finishes the LorroviaActivity target whether or not a feedbackResult extra arrived.
            5 -> {
                val intr = intent.getParcelableExtra<PageChangeEvent>("feedbackResult")
                val abandonedPageIndex = if (intr == null) null else if (!intr.isSent) intr.abandonedPageIndex else -1
                val isSent = intr?.isSent
                val rating = intr?.rating
                String.format("Feedback result: abandonedPageIndex=%s, isSent=%s, rating=%s",
                            abandonedPageIndex, isSent, rating)
                (this.target as LorroviaActivity).finish()

            }
            4 -> {
                ProtoEnums.checkNull(this.target)
                throw NullPointerException()
            }
            3 -> {
                if ((("android.media.VOLUME_CHANGED_ACTION" == intent.action!!) && intent.getIntExtra(
                        "android.media.EXTRA_VOLUME_STREAM_TYPE", -1) == 3
                            && intent.getIntExtra("android.media.EXTRA_VOLUME_STREAM_VALUE", -1) >= 0)) {
                    ProtoEnums.checkNull(this.target)
                    throw NullPointerException()
                }
            }
            // Kinds 2, 1 and 6 hand the broadcast straight to their owner: release,
            // onBroadcastReceived, or finishing the custom tab activity.
            2 -> (this.target as Releasable).release()
            1 -> (this.target as DialogController).onBroadcastReceived()
            6 -> (this.target as CustomTabActivity).finish()
            7 -> {
                // Relaunches CustomTabMainActivity with the refresh action, copying the extra_url
                // string from the received intent.
                val intent2 = Intent(this.target as CustomTabMainActivity, CustomTabMainActivity::class.java)
                intent2.setAction("CustomTabMainActivity.action_refresh")
                intent2.putExtra("CustomTabMainActivity.extra_url", intent.getStringExtra("CustomTabMainActivity.extra_url"))
                intent2.addFlags(603979776)
                (this.target as CustomTabMainActivity).startActivity(intent2)
            }
            else -> {
                // Any other kind treats target as a FeedbackResubmissionService; with no connected
                // or connecting network nothing happens and the service is not stopped.
                val connectivityManager2 = context.getSystemService("connectivity") as ConnectivityManager
                val activeNetworkInfo = connectivityManager2.activeNetworkInfo
                if (activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting) {
                    val service = this.target as FeedbackResubmissionService
                    // Reads every queued row: column 0 becomes the payload id, and column 1 is
                    // parsed as JSON; rows whose JSON fails to parse are skipped after the stack
                    // trace is printed.
                    val feedbackEntries = DatabaseProvider.getHelper(service).readableDatabase.rawQuery("SELECT id, data, retrycount FROM queue", arrayOf<String>())
                    val arrayList = LinkedList<Any>()
                    if (feedbackEntries.moveToFirst()) {
                        do {
                            try {
                                var sql = FeedbackPayload.fromJson(feedbackEntries.getString(1))
                                sql.id = feedbackEntries.getString(0)
                                arrayList.add(sql)
                            } catch (e: JSONException) {
                                e.printStackTrace()
                            }
                        } while (feedbackEntries.moveToNext())
                    }
                    feedbackEntries.close()
                    arrayList.size
                    val instance2 = AztecEncoder.getInstance2()
                    // Both factories are invoked once and their results cast; a different result
                    // type throws ClassCastException.
                    val networkState = (instance2.httpClient.factory as () -> Any?).invoke() as NetworkState
                    val feedbackConfig = (instance2.requestBuilder.factory as () -> Any?).invoke() as FeedbackConfig
                    val resubmitter = Resubmitter(networkState, feedbackConfig)
                    val it = arrayList.iterator()
                    while (it.hasNext()) {
                        val payload = it.next() as FeedbackPayload
                        // Each payload gets a FormSyncLambda bound to the service and that
                        // payload; stopSelf follows as soon as every resubmit call has returned.
                        resubmitter.resubmit(payload, FormSyncLambda(6, service, payload))
                    }
                    service.stopSelf()
                }
            }
        }
    }
}
