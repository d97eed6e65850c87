/*
 * Volley request that sends caller-set headers and an optional UTF-8 JSON body, then maps the raw
 * network response into a LorroviaHttpResponse. Volley calls parseNetworkResponse off the main
 * thread and passes successes to deliverResponse, which hands them to the listener; error statuses
 * go to the error listener.
 */
package com.lorrovia.sdk.ubform.net.http

import com.android.volley.NetworkResponse
import com.android.volley.Request
import com.android.volley.Response
import com.android.volley.VolleyError
import com.android.volley.toolbox.HttpHeaderParser

internal class LorroviaInternalRequest(method: Int, url: String, var listener: Response.Listener<LorroviaHttpResponse>?, errorListener: Response.ErrorListener) : Request<LorroviaHttpResponse>(method, url, errorListener) {

    companion object {
        private const val RESPONSE_CODE_CLIENT_ERROR = 400
        private const val RESPONSE_CODE_SERVER_ERROR = 599
    }

    override fun parseNetworkResponse(networkResponse: NetworkResponse): Response<LorroviaHttpResponse> {

        // Statuses 400 through 599 inclusive become errors. Anything else, for example 200 or 302,
        // succeeds with the body decoded as UTF-8 and a cache entry parsed from the headers.
        if (RESPONSE_CODE_CLIENT_ERROR > networkResponse.statusCode || RESPONSE_CODE_SERVER_ERROR < networkResponse.statusCode) {
            return Response.success(object : LorroviaHttpResponse {
                override val statusCode = networkResponse.statusCode
                override val headers = networkResponse.headers
                override val body = String(networkResponse.data)
                override var error: String? = null

            }, HttpHeaderParser.parseCacheHeaders(networkResponse))
        } else {
            return Response.error(VolleyError(networkResponse))
        }
    }

    /** Headers and JSON body of the request, sent as they are. */
    var requestHeaders: Map<String, String> = emptyMap()
    var requestBody: String? = null

    override fun getHeaders(): Map<String, String> = requestHeaders

    override fun getBodyContentType(): String = "application/json; charset=utf-8"

    /**
     * A null requestBody yields null, so no body bytes are sent.
     */
    override fun getBody(): ByteArray? = requestBody?.toByteArray(Charsets.UTF_8)

    override fun deliverResponse(response: LorroviaHttpResponse) {
        // The listener is nullable and mutable; if it is null, the parsed response is dropped
        // silently.
        listener?.onResponse(response)
    }
}
