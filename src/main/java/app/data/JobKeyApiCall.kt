/*
 * Calls markJobViewed with the stored key and maps the reply the same way as the other API call
 * wrappers. A non-null body becomes SuccessState, a failed or empty reply becomes ErrorState with
 * the status code, and a thrown exception becomes ErrorState carrying it. Failures are logged
 * under the tag of the scope passed to invoke.
 */
package app.data

import android.util.Log
import kotlinx.coroutines.CoroutineScope
import com.telrorix.app.extensions.TAG
import app.auth.result.ErrorState
import app.auth.result.SuccessState

class JobKeyApiCall(private val apiDataSource: NetworkRepository, private val value: String) {

    /**
     * The result is typed Any, so callers tell success from failure by checking which state type
     * comes back.
     */
    suspend operator fun invoke(scope: CoroutineScope): Any {
        return try {
            apiDataSource.dataSource.markJobViewed(
                value
            ).let { response ->
                if (response.isSuccessful) {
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
            error.localizedMessage?.let { message ->
                Log.e(scope.TAG, message)
            }
            ErrorState(error)
        }
    }

}
