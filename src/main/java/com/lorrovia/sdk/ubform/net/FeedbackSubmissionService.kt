/*
 * Resends queued passive-form payloads from a started Android service once connectivity is
 * reported. onCreate registers a receiver for the connectivity broadcast. When a network is
 * connected or connecting, handleSubmit reads the retryable entries from RetryQueueDB and gives
 * each one to a PassiveFormService built from the shared LorroviaInternal objects, with this
 * service as the callback. onSuccess deletes the entry by id, while onFailure only logs and leaves
 * the queue untouched. onDestroy unregisters the receiver.
 */
package com.lorrovia.sdk.ubform.net

import android.app.Service
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.os.IBinder

import com.lorrovia.sdk.ubform.Lorrovia
import com.lorrovia.sdk.ubform.LorroviaInternal
import com.lorrovia.sdk.ubform.db.RetryQueueDB
import com.lorrovia.sdk.ubform.utils.LoggingUtils

class FeedbackSubmissionService : Service(), NetworkCallbackInterface {
    private val actionSubmit = "com.lorrovia.sdk.ubform.net.action.SUBMIT"

    private lateinit var statusReceiver: BroadcastReceiver

    /**
     * Starts the service through the given context rather than this instance, so it can be called
     * on an instance that was never started; the action set by getIntent is not read by
     * onStartCommand.
     */
    fun startSubmissionService(context: Context) {
        context.startService(getIntent(context))
    }

    private fun getIntent(context: Context): Intent {
        return Intent(context, FeedbackSubmissionService::class.java).apply { action = actionSubmit }
    }

    override fun onBind(intent: Intent): IBinder? = null

    override fun onCreate() {
        super.onCreate()
        // Retries the queued submissions whenever the device comes back online
        statusReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                val connectivity = context.getSystemService(CONNECTIVITY_SERVICE) as ConnectivityManager
                val activeNetwork = connectivity.activeNetworkInfo
                // A network that is still connecting also triggers a resend; "offline" is logged
                // when there is no active network or it is neither connected nor connecting.
                if (activeNetwork != null && activeNetwork.isConnectedOrConnecting) {
                    handleSubmit()
                    LoggingUtils.logInfoInternal("online")
                } else {
                    LoggingUtils.logInfoInternal("offline")
                }
            }
        }
        this.registerReceiver(statusReceiver, IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION))
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the registration in onCreate, so the receiver does not outlive the service.
        this.unregisterReceiver(statusReceiver)
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // The receiver registered in onCreate already listens; registering it again would send
        // every queued entry twice.
        return super.onStartCommand(intent, flags, startId)
    }

    private fun handleSubmit() {
        val db = RetryQueueDB.getInstance(this)
        // Each element must be a PayloadPassiveForm, because the loop casts it; any other type
        // throws and ends the loop early.
        val retryable: List<Any> = db.retryable
        LoggingUtils.logInfoInternal("Handle submit retryable size: " + retryable.size)

        // Without a Lorrovia instance nothing is sent and the queue is left as it is.
        if (Lorrovia.instance != null) {
            val configuration = LorroviaInternal.instance.formConfiguration
            val httpClient = LorroviaInternal.instance.httpClient
            val requestBuilder = LorroviaInternal.instance.requestBuilder
            val passiveFormService = PassiveFormService(httpClient, requestBuilder, configuration)

            retryable.forEach {
                val payload = it as PayloadPassiveForm
                LoggingUtils.logInfoInternal("Handle submit retrying " + payload.id)
                passiveFormService.submitPassiveForm(payload, this)
            }
        }
        // Runs after every dispatch, including when the queue is empty or no Lorrovia instance
        // exists, so each connectivity trigger ends by asking the service to stop.
        stopSelf()
    }

    private fun removeFromRetryQueue(id: String) {
        RetryQueueDB.getInstance(this).remove(id)
        LoggingUtils.logInfoInternal("$id Removed from retry queue")
    }

    override fun onSuccess(id: String) {
        // The id comes back from PassiveFormService, so only confirmed submissions leave the
        // queue.
        removeFromRetryQueue(id)
    }

    override fun onFailure(id: String) {
        LoggingUtils.logErrorInternal("Failure in the submit service")
    }
}
