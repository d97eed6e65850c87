/*
 * Lazily builds one shared Apollo GraphQL client for serverUrl, with an AuthorizationInterceptor
 * made from the first caller's context, and hands that same client to every later caller.
 */
package com.telrorix.app.candidateProfile.network

import android.content.Context
import android.os.Looper
import com.apollographql.apollo.ApolloClient
import okhttp3.OkHttpClient

object ClientBuilder {

    private var instance: ApolloClient? = null
    @JvmStatic
    var serverUrl = "https://api.candidate.example/graphql"

    @JvmStatic
    fun apolloClient(context: Context): ApolloClient {
        // The unsynchronized check-then-set on instance is only valid on the main thread.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw IllegalStateException("Only the main thread can get the apolloClient instance")
        }

        // Once built, the client is reused, so later serverUrl changes and other contexts have no
        // effect.
        instance?.let { return it }

        instance = ApolloClient
                .builder()
                .serverUrl(serverUrl)
                .addApplicationInterceptor(AuthorizationInterceptor(context))
                .okHttpClient(
                        OkHttpClient.Builder().build()
                )
                .build()

        return instance!!

    }

}
