/*
 * Fetches the combined elbeBex response for a recruiter, asking for three jobs and three
 * status-feed items. Headers are built first. If neither user tokens nor a client token can be
 * found, no request is made, and a locally built 403 carrying the authorization error text is
 * returned. The call goes through RetrofitBuilder's shared elbeBexApiService.
 */
package com.telrorix.app.elbeBex.data.remote

import android.content.Context

import com.telrorix.app.auth.AuthUtils
import com.telrorix.app.auth.models.AuthInfo
import com.telrorix.app.jobs.R
import com.telrorix.app.elbeBex.data.models.ElbeBexResponse
import com.telrorix.app.jobs.util.Utility
import com.telrorix.app.util.networkUtils.RetrofitBuilder
import com.telrorix.app.util.networkUtils.getClientToken

import kotlin.Lazy

import okhttp3.ResponseBody.Companion.toResponseBody

import org.koin.java.KoinJavaComponent.inject

import retrofit2.Response

class RecruiterNetworkSource {

    private val authUtils: Lazy<AuthUtils> = inject(AuthUtils::class.java)

    suspend fun getElbeBex(context: Context, recruiterId: String) : Response<ElbeBexResponse> {
        val apiVersion = "v2"
        val headers = getElbeBexHeaders(context)
        // Callers see this locally built reply as an unsuccessful Response, just like a server
        // 403.
        if (headers == null){
            return Response.error(403, context.getString(R.string.authorization_error).toResponseBody(null))
        }
        val apiService = RetrofitBuilder.elbeBexApiService
        return apiService.getElbeBexResponse(version = apiVersion, recruiterId = recruiterId, numJobs = 3, numStatusFeed = 3, headers = headers)
    }

    private suspend fun getElbeBexHeaders(context: Context): Map<String, String>? {
        val headers = mutableMapOf<String, String>()
        headers["Accept"] = "application/json"
        headers["x-api-key"] = "YOUR_API_KEY"

        if (Utility.getInstance().isUserLoggedIn()) {
            val authUtils = authUtils.value
            if (authUtils.getAuthTokens()) {
                val userToken = AuthInfo.userToken
                val jwtToken = AuthInfo.jwtToken
                // A logged-in user sends both the legacy user token and the JWT as Authorization.
                if (userToken != null && jwtToken != null) {
                    headers["x-legacy-auth"] = userToken
                    headers["Authorization"] = jwtToken
                    return headers
                }
            }
        }

        // The client-token path adds no Authorization header. let yields null when there is no
        // client token, which makes getElbeBex return its 403.
        return getClientToken(context)?.let { clientToken ->
            headers["x-legacy-auth"] = clientToken
            headers
        }
    }
}
