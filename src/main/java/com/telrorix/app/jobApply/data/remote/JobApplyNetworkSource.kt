/*
 * Sends a job application through JobApplyFacadeApi and turns each outcome into a UiState.
 * applyToJob builds auth headers from TokenStore, wraps the API result in SuccessState, and sends
 * HTTP failures to handleJobApplyApiError, which tries to parse the error body as
 * JobApplyApiErrorResponse.
 */
package com.telrorix.app.jobApply.data.remote

import app.auth.result.ErrorState
import app.auth.result.SuccessState
import app.auth.result.UiState
import com.telrorix.app.jobApply.data.models.JobApplicationRequest
import com.telrorix.app.jobApply.data.models.JobApplicationSuccessResponse
import com.telrorix.app.jobApply.data.models.JobApplyApiErrorResponse
import app.auth2.TokenStore
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.Moshi
import retrofit2.HttpException
import java.io.IOException

class JobApplyNetworkSource(
    private val jobApplyFacadeApi: JobApplyFacadeApi
) {

    private fun getJobApplyFacadeHeaders(): Map<String, String>? {
        // Both tokens are required; returning null lets applyToJob stop with an authorization
        // error before any request is sent.
        if (TokenStore.userToken == null || TokenStore.jwtToken == null) return null
        return mapOf(
            Pair("Content-Type", "text/plain"),
            Pair("x-legacy-auth", TokenStore.userToken!!),
            Pair("Authorization", TokenStore.jwtToken!!),
            Pair("x-api-key", "API_KEY_PLACEHOLDER")
        )
    }

    private fun handleJobApplyApiError(exception: HttpException): ErrorState {
        return try {
            // A new lenient adapter is built for each error.
            val moshi = Moshi.Builder().build().adapter(JobApplyApiErrorResponse::class.java).lenient()
            // Falls back to the exception itself when there is no parsable error body
            ErrorState(
                moshi.fromJson(exception.response()?.errorBody()?.string() ?: return ErrorState(exception)) ?: return ErrorState(
                    exception
                )
            )
        } catch (e: JsonDataException) {
            // If the body is malformed JSON or cannot be read, the HTTP exception's message is
            // used, not the parse error's.
            ErrorState(exception.message)
        } catch (e: IOException) {
            ErrorState(exception.message)
        }
    }

    suspend fun applyToJob(request: JobApplicationRequest): UiState {
        try {
            // The version segment is always v1, and the request is never sent without headers.
            return SuccessState(jobApplyFacadeApi.applyJob("v1", getJobApplyFacadeHeaders() ?: return ErrorState("Authorization Error"), request))
        } catch (e: HttpException) {
            return handleJobApplyApiError(e)
        } catch (e: IOException) {
            return ErrorState(e.message)
        }
    }
}
