package com.lorrovia.sdk.ubform.net.http

/**
 * The HTTP methods the SDK's requests use.
 */
internal enum class LorroviaHttpRequestMethod {
    GET, POST, PATCH
}
