package com.lorrovia.sdk.ubform.net.http

/**
 * Sends a request and reports the answer to the listener.
 */
internal interface LorroviaHttpClient {
    fun execute(request: LorroviaHttpRequest, listener: LorroviaHttpListener)
}
