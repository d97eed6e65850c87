package com.lorrovia.sdk.ubform.net.http

/**
 * The server's answer; [error] is set when there was no usable answer.
 */
internal interface LorroviaHttpResponse {
    val statusCode: Int
    val headers: Map<String, String>?
    val body: String?
    var error: String?
}
