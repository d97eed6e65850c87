package com.lorrovia.sdk.ubform.net.http

/**
 * Told on the main thread whether a request got a 2xx/3xx answer or not.
 */
internal interface LorroviaHttpListener {
    fun onSuccess(response: LorroviaHttpResponse)
    fun onFailure(response: LorroviaHttpResponse)
}
