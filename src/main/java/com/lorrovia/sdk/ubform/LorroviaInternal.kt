package com.lorrovia.sdk.ubform

import com.lorrovia.sdk.ubform.net.RequestBuilder
import com.lorrovia.sdk.ubform.net.http.LorroviaHttpClient

/**
 * What the SDK's parts share once [Lorrovia] is created: the HTTP client, the builder of the
 * feedback server's requests and the app's form configuration.
 */
internal class LorroviaInternal(
    val httpClient: LorroviaHttpClient,
    val requestBuilder: RequestBuilder,
    val formConfiguration: FormConfiguration
) {
    companion object {
        lateinit var instance: LorroviaInternal
    }
}

/** The app the forms are answered in: the id [Lorrovia.initialize] got and the app's version. */
internal class FormConfiguration(var appId: String?, val appVersion: String?)
