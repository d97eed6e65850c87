package com.telrorix.app.jobDetails.data.remote

import android.content.Context
import android.content.SharedPreferences

import com.telrorix.app.auth.AuthUtils
import com.telrorix.app.auth.models.AuthInfo
import com.telrorix.app.helpers.Result
import com.telrorix.app.jobDetails.data.models.JobDetailsResponse
import com.telrorix.app.jobDetails.data.remote.request.ApplyJobRequest
import com.telrorix.app.data.networkRequests.SaveJobRequest
import com.telrorix.app.data.networkRequests.ViewedJobRequest
import com.telrorix.app.data.networkResponses.AppliedJobResponse
import com.telrorix.app.jobDetails.data.remote.response.DeleteSavedJobResponse
import com.telrorix.app.jobDetails.data.remote.response.SavedViewedJobResponse
import com.telrorix.app.jobs.network.DiceClientAuthManager
import com.telrorix.app.util.networkUtils.RetrofitBuilder

import org.koin.java.KoinJavaComponent

import retrofit2.Response

/**
 * JobDetailsNetworkSource is responsible for managing remote data sources related to job details.
 * It provides methods to fetch job details, handle job viewing, saving, applying, and managing authentication.
 *
 * @param context Application context
 * @param userPreferences Shared preferences containing user-specific data
 * @param appPreferences Shared preferences containing application-specific data
 */
class JobDetailsNetworkSource(
    private val context: Context,
    private val userPreferences: SharedPreferences,
    private val appPreferences: SharedPreferences
) : JobDetailsDataSource {

    /**
     * AuthUtils is resolved from Koin on the first .value access, not when this class is built.
     */
    private val authUtils: Lazy<AuthUtils> = KoinJavaComponent.inject(AuthUtils::class.java)


    /**
     * Fetches detailed information about a specific job using its ID.
     * @param jobId Unique identifier of the job
     * @return Response containing job details
     */
    override suspend fun getJobDetails(jobId: String): Response<JobDetailsResponse> {
        // The version is passed as a path argument to the job details endpoint.
        val apiVersion = "v3"
        return RetrofitBuilder.jobDetailsApiService.getJobDetails(apiVersion, jobId, getJobDetailsHeaders())
    }


    /**
     * Records that a user has viewed a specific job.
     * @param jobId Unique identifier of the viewed job
     * @return Response containing view status
     */
    override suspend fun submitViewedJob(jobId: String): Response<SavedViewedJobResponse> {
        return RetrofitBuilder.diceApiService.submitViewedJob(
            getBearerTokenHeader(),
            getViewedJobRequest(jobId)
        )
    }

    /**
     * Saves a job to user's saved jobs list.
     * @param saveJobRequest Request body containing job details to save
     * @return Response containing save operation status
     */
    override suspend fun saveJob(saveJobRequest: SaveJobRequest): Response<SavedViewedJobResponse> {
        return RetrofitBuilder.diceApiService.saveJob(
            getBearerTokenHeader(),
            getUserId(),
            saveJobRequest
        )
    }

    /**
     * Removes a job from user's saved jobs list.
     * @param jobId Unique identifier of the job to unsave
     * @return Response containing deletion status
     */
    override suspend fun deleteSavedJob(jobId: String): Response<DeleteSavedJobResponse> {
        return RetrofitBuilder.diceApiService.deleteSavedJob(
            getBearerTokenHeader(),
            getUserId(),
            jobId
        )
    }

    /**
     * Submits a job application.
     * @param applyJobRequest Request body containing application details
     * @return Response containing application submission status
     */
    override suspend fun applyJob(applyJobRequest: ApplyJobRequest): Response<AppliedJobResponse> {
        return RetrofitBuilder.diceApiService.applyJob(
            getBearerTokenHeader(),
            applyJobRequest.appliedJob.jobId,
            getApplyJobParams(applyJobRequest.appliedJob.jobId),
            applyJobRequest
        )
    }

    /**
     * Generates parameters required for job application.
     * @param jobId Unique identifier of the job
     * @return Map containing application parameters
     */
    private fun getApplyJobParams(jobId: String): Map<String, String> {
        val params = mutableMapOf<String, String>()
        // Missing preference keys read as "", so no value here is null.
        val resumeProfileId = userPreferences.getString("Resume0ID", "") ?: ""
        val coverLetterId = userPreferences.getString("Cover0ID", "") ?: ""
        // A blank cover letter id is left out of the map, while profileId is always sent, even as
        // "".
        if (coverLetterId.isNotBlank()) {
            params["coverLetterId"] = coverLetterId
        }
        params["jobId"] = jobId
        params["profileId"] = resumeProfileId
        return params
    }

    /**
     * Creates authorization header for API requests.
     * @return Map containing bearer token header
     */
    private suspend fun getBearerTokenHeader(): Map<String, String> {
        // The token is resolved, and refreshed if needed, each time a header is built, so every
        // request uses the token current at call time.
        return mapOf("Authorization" to "Bearer ${getUserToken()}")
    }

    private fun getViewedJobRequest(jobId: String): ViewedJobRequest {
        return ViewedJobRequest(getUserId(), jobId, true)
    }

    private fun getUserId(): String {
        // With no stored user id this yields "", and callers still send the request with it.
        return userPreferences.getString("UserID", "") ?: ""
    }

    private suspend fun getJobDetailsHeaders(): Map<String, String> {
        val jwtToken = userPreferences.getString("JwtToken", "") ?: ""
        val viewSource = userPreferences.getString("ViewSource", "") ?: ""
        val location = userPreferences.getString("Location1", "") ?: ""
        val search = userPreferences.getString("Search1", "") ?: ""
        // Nulls become "" so every header value in the map is a non-null String.
        val userTokenForJobDetails = getUserTokenForJobDetails() ?: ""
        val xDiceUniqueId = getXDiceUniqueId() ?: ""
        return mapOf(
            "Authorization" to jwtToken,
            "x-legacy-auth" to userTokenForJobDetails,
            "X-Dice-Referral-Page" to viewSource,
            "X-Dice-Search-Location" to location,
            "X-Dice-Search-String" to search,
            "X-Dice-Unique-Id" to xDiceUniqueId,
            "x-api-key" to "YOUR_API_KEY"
        )
    }

    /**
     * Checks if the user currently has an active session.
     * @return Boolean indicating user's authentication status
     */
    private fun isUserLoggedIn() = !AuthInfo.userToken.isNullOrBlank()

    /**
     * Retrieves current user's authentication token.
     * Validates token expiration and refreshes it if necessary.
     * @return Current user token or empty string if refresh fails
     */
    private suspend fun getUserToken(): String? {
        // The cached token is reused only when it is non-blank and the tokens are not expired;
        // otherwise a refresh is attempted, even with no user logged in.
        if (isUserLoggedIn() && !authUtils.value.isAuthTokensExpired()) {
            return AuthInfo.userToken
        }
        val refreshStatus = refreshToken()
        // refreshToken() returns "" only on success, so an empty string here means the refresh
        // worked and AuthInfo.userToken holds the new token; any failure yields "" instead of a
        // token.
        return if (refreshStatus.toString().isEmpty()) {
            AuthInfo.userToken
        } else {
            ""
        }
    }

    /**
     * Retrieves token specifically for job details API.
     * @return User token or client token based on authentication state
     */
    private suspend fun getUserTokenForJobDetails(): String? {
        // When tokens are expired, the client token goes in "x-legacy-auth" in place of the user
        // token, and no user-token refresh is tried on this path.
        if (authUtils.value.isAuthTokensExpired()) {
            return getClientToken()
        }
        return AuthInfo.userToken
    }

    /**
     * Retrieves client access token, refreshing tokens first when a client token is needed.
     * @return Client access token or empty string if refresh fails
     */
    private suspend fun getClientToken(): String? {
        // A refresh runs only when the client token is flagged as needed; if it fails, "" is
        // returned rather than the stored, possibly stale, AccessToken.
        if (DiceClientAuthManager.INSTANCE.isClientTokenNeeded) {
            val refreshStatus = refreshToken()
            if (refreshStatus.toString().isNotEmpty()) {
                return ""
            }
        }
        return appPreferences.getString("AccessToken", "") ?: ""
    }

    /**
     * Refreshes Auth tokens and handles the result of refresh.
     * @return The error (or "Error") on failure, empty string on success
     */
    private suspend fun refreshToken(): Any {
        // Success maps to "" and every failure to a non-empty value (the error, or "Error" when it
        // is null or the result is of another kind), which callers test with toString().
        return when (val refreshTokenResponse = authUtils.value.refreshTokens()) {
            is Result.Success<*> -> ""
            is Result.Error -> refreshTokenResponse.error ?: "Error"
            else -> "Error"
        }
    }

    /**
     * Retrieves a unique identifier for device tracking.
     * Uses user ID if logged in, otherwise uses device ID.
     * @return Unique identifier string
     */
    private fun getXDiceUniqueId(): String? {
        // A logged-in user is identified by UserID, anyone else by the stored DeviceId.
        val key = if (isUserLoggedIn()) "UserID" else "DeviceId"
        return userPreferences.getString(key, "")
    }

}
