package com.telrorix.app.candidateProfile.network

import android.content.Context
import android.content.SharedPreferences
import com.apollographql.apollo.interceptor.ApolloInterceptor
import com.apollographql.apollo.interceptor.ApolloInterceptorChain
import java.util.concurrent.Executor

/**
 * Adds the signed-in user's tokens (prefs "UserFile": `JwtToken`, `UserToken`) to every candidate
 * GraphQL request as `Authorization` and `x-legacy-auth`.
 */
class AuthorizationInterceptor(private val prefs: SharedPreferences) : ApolloInterceptor {

    constructor(context: Context) : this(context.getSharedPreferences("UserFile", Context.MODE_PRIVATE))

    override fun interceptAsync(request: ApolloInterceptor.InterceptorRequest, chain: ApolloInterceptorChain,
                                dispatcher: Executor, callBack: ApolloInterceptor.CallBack) {
        val headers = request.requestHeaders.toBuilder()
        prefs.getString("JwtToken", null)?.let { headers.addHeader("Authorization", it) }
        prefs.getString("UserToken", null)?.let { headers.addHeader("x-legacy-auth", it) }
        chain.proceedAsync(request.toBuilder().requestHeaders(headers.build()).build(), dispatcher, callBack)
    }

    override fun dispose() {
    }
}
