package com.lorrovia.sdk.ubform.net.http

/**
 * One request to the feedback server: method name (a [LorroviaHttpRequestMethod]), URL, headers
 * and an optional JSON body.
 */
internal class LorroviaHttpRequest(
    val method: String,
    val url: String,
    val headers: Map<String, String> = emptyMap(),
    val body: String? = null
)
