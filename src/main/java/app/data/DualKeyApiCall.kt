/*
 * Sends the job-details request with the two stored strings and folds the outcome into one result:
 * SuccessState with the body, or ErrorState with the status code or the thrown exception. The
 * coroutine scope serves only as the source of the log tag.
 */
package app.data

import android.util.Log
import kotlinx.coroutines.CoroutineScope
import com.telrorix.app.extensions.TAG
import app.auth.result.ErrorState
import app.auth.result.SuccessState

class DualKeyApiCall(
    private val apiDataSource: NetworkRepository,
    private val value: String,
    private val jt: String,
) {

    suspend operator fun invoke(scope: CoroutineScope): Any {
        return try {
            apiDataSource.networkDataSource.getJobDetails(
                value, jt
            ).let { response ->
                if (response.isSuccessful) {
                    // A success status without a body, for example a 204, still ends as
                    // ErrorState(204).
                    response.body()?.let {
                        SuccessState(it)
                    } ?: run {
                        Log.e(
                            scope.TAG,
                            "response error code = ${response.code()}"
                        )
                        ErrorState(response.code())
                    }
                } else {
                    Log.e(
                        scope.TAG,
                        "response error code =  ${response.errorBody()}"
                    )
                    ErrorState(response.code())
                }
            }

        } catch (error: Exception) {
            // When the exception has no message, nothing is logged, but ErrorState is still
            // returned.
            error.localizedMessage?.let { message ->
                Log.e(scope.TAG, message)
            }
            ErrorState(error)
        }
    }

}
