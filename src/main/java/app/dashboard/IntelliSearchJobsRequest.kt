/*
 * Requests IntelliSearch jobs through the repository's service, authenticating with the stored
 * user token as a Bearer header plus the repository's API key. Any exception is turned into an
 * ErrorState instead of being thrown.
 */
package app.dashboard

import android.util.Log
import app.auth.result.ErrorState
import app.auth.result.SuccessState
import app.auth.result.UiState
import app.auth2.TokenStore
import com.telrorix.app.DiceJobsConfig
import java.util.Locale

class IntelliSearchJobsRequest(
    private val repository: JobAlertRepository2
) {
    suspend fun fetch(): UiState {
        return try {
            val params = mutableMapOf<String, String>()

            params["createPbaIfNotPresent"] = "true"
            // Locale.toString uses the underscore form, such as "en_US", and follows whatever the
            // device default is at call time.
            params["locale"] = Locale.getDefault().toString()
            params["pageSize"] = DiceJobsConfig.defaultPageSize.toString()
            params["fields"] = DiceJobsConfig.defaultFields

            val response = repository.service.getIntelliSearchJobs(
                "Bearer ${TokenStore.userToken}",
                repository.apiKey,
                params
            )

            // Results are mapped inside the try, so a mapping failure also yields ErrorState.
            SuccessState(response.mapSearchResults())

        } catch (e: Exception) {
            Log.e("JobAlertRepository", "IntelliSearch Jobs request failed", e)
            ErrorState(e)
        }
    }
}
