/*
 * Sends SDK HTTP requests through a Volley queue. execute converts each request with the adapter,
 * attaches a retry policy chosen by HTTP method, then enqueues it. The companion builds that queue
 * and gives API 19 and below a HurlStack that uses TLSSocketFactory. Both retry policies are built
 * once per client and shared by every request it sends.
 */
package com.lorrovia.sdk.ubform.net.http

import android.content.Context
import android.os.Build

import com.android.volley.DefaultRetryPolicy
import com.android.volley.RequestQueue
import com.android.volley.toolbox.HurlStack
import com.android.volley.toolbox.Volley
import com.lorrovia.sdk.ubform.net.TLSSocketFactory
import com.lorrovia.sdk.ubform.utils.LoggingUtils

import java.security.GeneralSecurityException

internal class LorroviaInternalClient(private val requestQueue: RequestQueue, private val requestAdapter: LorroviaRequestAdapter) : LorroviaHttpClient {

    companion object {

        private const val UB_TIMEOUT_RETRY_REQUEST = 10000
        private const val UB_TIMEOUT_SUBMISSION_REQUEST = 20000

        @Suppress("DEPRECATION") //For Api<= v19
        fun createRequestQueue(context: Context): RequestQueue {
            // On API 19 and below, if TLSSocketFactory throws GeneralSecurityException, a plain
            // HurlStack is used, so a queue is still returned.
            return if (Build.VERSION.SDK_INT <= 19) {
                val stack: HurlStack = try {
                    HurlStack(null, TLSSocketFactory())
                } catch (exception: GeneralSecurityException) {
                    LoggingUtils.logError("Could not create new stack for TLS v1.2 ${exception.message}")
                    HurlStack()
                }
                Volley.newRequestQueue(context, stack)
            } else {
                Volley.newRequestQueue(context)
            }
        }
    }

    /**
     * These are read only once, when the policies below are built, so the policies keep 0 retries
     * and a 0 backoff even if these vars change later.
     */
    private var maximumRetries: Int = 0
    private val maximumRetriesSubmission: Int = 1
    private var backoffMultiplier: Float = 0f
    private val defaultRetryPolicy: DefaultRetryPolicy = DefaultRetryPolicy(UB_TIMEOUT_RETRY_REQUEST, maximumRetries, backoffMultiplier)
    private val submissionRetryPolicy: DefaultRetryPolicy = DefaultRetryPolicy(UB_TIMEOUT_SUBMISSION_REQUEST, maximumRetriesSubmission, backoffMultiplier)

    override fun execute(request: LorroviaHttpRequest, listener: LorroviaHttpListener) {

        try {
            val internalRequest = requestAdapter.convertRequest(request, listener)
            // The policy must be set before the request is added to the queue, because the queue
            // may start it at once.
            setRetryPolicy(internalRequest, request.method)
            requestQueue.add(internalRequest)
        } catch (exception: CannotConvertRequestException) {
            // After a failed conversion nothing is queued, and the failure is only logged here.
            LoggingUtils.logError("Could not convert request for lorrovia internal HTTP client")
        }
    }

    /**
     * Matches the method string against enum names exactly. POST or PATCH get a 20 s timeout and 1
     * retry; anything else, including lower-case "post", gets 10 s and no retry.
     */
    private fun setRetryPolicy(request: LorroviaInternalRequest, httpMethod: String) {
        when (httpMethod) {
            LorroviaHttpRequestMethod.PATCH.name, LorroviaHttpRequestMethod.POST.name -> request.retryPolicy = submissionRetryPolicy
            else -> request.retryPolicy = defaultRetryPolicy
        }
    }
}
