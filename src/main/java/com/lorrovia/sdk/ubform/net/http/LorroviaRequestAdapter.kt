/*
 * Maps a LorroviaHttpRequest onto a LorroviaInternalRequest. The method name picks the Volley
 * method constant, and the headers and body are copied across. Volley's success and error
 * listeners are bridged to a single LorroviaHttpListener, with each Volley error wrapped into a
 * LorroviaHttpResponse first.
 */
package com.lorrovia.sdk.ubform.net.http

import com.android.volley.Request
import com.android.volley.Response
import com.android.volley.VolleyError

/**
 * Turns a [LorroviaHttpRequest] into the Volley request the internal client queues, wiring the
 * answer (or the error) to the listener.
 */
internal class LorroviaRequestAdapter {

    fun convertRequest(request: LorroviaHttpRequest, listener: LorroviaHttpListener): LorroviaInternalRequest {
        // The method is matched by its enum name string. Any name other than GET, POST or PATCH
        // throws CannotConvertRequestException before a request is built.
        val method = when (request.method) {
            LorroviaHttpRequestMethod.GET.name -> Request.Method.GET
            LorroviaHttpRequestMethod.POST.name -> Request.Method.POST
            LorroviaHttpRequestMethod.PATCH.name -> Request.Method.PATCH
            else -> throw CannotConvertRequestException("Unsupported method ${request.method}")
        }
        val internalRequest = LorroviaInternalRequest(method, request.url,
            Response.Listener { response -> listener.onSuccess(response) },
            Response.ErrorListener { error -> listener.onFailure(errorResponse(error)) })
        internalRequest.requestHeaders = request.headers
        internalRequest.requestBody = request.body
        return internalRequest
    }

    /**
     * When Volley got no network response, statusCode is -1 and headers and body are null. The
     * body bytes are decoded as UTF-8, and error falls back to toString when the message is null.
     */
    private fun errorResponse(error: VolleyError): LorroviaHttpResponse = object : LorroviaHttpResponse {
        override val statusCode = error.networkResponse?.statusCode ?: -1
        override val headers = error.networkResponse?.headers
        override val body = error.networkResponse?.data?.let { String(it) }
        override var error: String? = error.message ?: error.toString()
    }
}
