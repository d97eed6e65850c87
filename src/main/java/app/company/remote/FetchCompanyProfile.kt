/*
 * Fetches a company profile through the repository's API and returns a SuccessState with the
 * response, or an ErrorState when no token is available or the call throws; callers must check
 * which one came back.
 */
package app.company.remote

import app.auth.result.ErrorState
import app.auth.result.SuccessState
import app.auth2.TokenStore
import com.telrorix.app.companyProfile.data.entity.CompanyProfileResponse
import com.telrorix.app.jobs.util.Utility

/**
 * Fetches the company profile for a given company ID.
 */
suspend fun fetchCompanyProfile(
    repository: CompanyProfileRepository,
    companyId: String
): Any {
    return try {
        // Logged-in users send their stored JWT; anyone else sends a fixed placeholder value
        // instead.
        val token = if (Utility.getInstance().isUserLoggedIn()) TokenStore.jwtToken else "custom-authorized"
        // A null stored token ends the call early with an authorization error, before the API is
        // contacted.
        val headers = token?.let {
            mapOf("Authorization" to it)
        } ?: return ErrorState("Authorization Error")

        val response: CompanyProfileResponse =
            repository.api.fetchCompanyProfile("v1", companyId, 3, headers)
        SuccessState(response)
    } catch (e: Exception) {
        // Any exception from the request becomes an ErrorState carrying its message, which may be
        // null.
        ErrorState(e.message)
    }
}
