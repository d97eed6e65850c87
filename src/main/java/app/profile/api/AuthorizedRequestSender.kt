/*
 * Decides for each outgoing request whether credentials are needed by asking the API's auth state
 * machine, then hands the HTTP client either a rebuilt request carrying two token headers or the
 * original request untouched. Token values are first copied from TokenStore into the MessagingApi
 * fields, and those fields are what feed the headers.
 */
package app.profile.api

import app.auth2.TokenStore
import io.ktor.client.HttpClient
import app.coroutine.StateMachine
import headers.Headers
import request.Request
import request.ResponseCallback
import java.util.LinkedHashMap
import java.util.concurrent.Executor

// Adds the stored tokens as headers before passing the request on, when authorization is needed
suspend fun sendAuthorized(messagingApi: MessagingApi, originalRequest: Request,httpClient: HttpClient,executor: Executor,
                           callback: ResponseCallback) {

    val authStateMachine = messagingApi.authStateMachine

    // The state machine's value is cast to StateMachine, so any other type there throws
    // ClassCastException before anything is sent.
    val shouldAuthorize = (authStateMachine.value as StateMachine).shouldAuthorize()

    if (shouldAuthorize) {
        // The fields are overwritten on each authorized send, so they hold the TokenStore values
        // current at send time.
        messagingApi.authToken = TokenStore.jwtToken
        messagingApi.legacyAuthToken = TokenStore.userToken

        val headerMap = LinkedHashMap<String, String>()
        // The original headers are copied first, so setting the two keys below replaces any
        // existing Authorization or x-legacy-auth value rather than duplicating it.
        headerMap.putAll(originalRequest.headers.values)
        // If TokenStore held a null token, this assertion throws NullPointerException and the
        // request is not sent.
        headerMap["Authorization"] = messagingApi.authToken!!
        headerMap["x-legacy-auth"] = messagingApi.legacyAuthToken!!

        var authorizedRequest = originalRequest.toBuilder()
        authorizedRequest.headers = Headers(headerMap)

        httpClient.proceed(authorizedRequest.build(),executor,callback)
    } else {
        // The unauthorized path forwards the request with its headers unchanged.
        httpClient.proceed(originalRequest,executor,callback)
    }
}
