package app.profile.api

import android.content.SharedPreferences
import com.apollographql.apollo.ApolloClient
import com.telrorix.app.candidateProfile.network.AuthorizationInterceptor
import okhttp3.OkHttpClient

/** Builds the candidate GraphQL client for a config, signing each request with the session's tokens (the "UserFile" preferences). */
object ApiClient {

    @JvmStatic
    fun apolloClient(config: ApiConfig, session: SharedPreferences): ApolloClient? {
        return ApolloClient
                .builder()
                .serverUrl(config.serverUrl)
                .addApplicationInterceptor(AuthorizationInterceptor(session))
                .okHttpClient(OkHttpClient.Builder().build())
                .build()
    }
}
