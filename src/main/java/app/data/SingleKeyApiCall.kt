/*
 * Fetches saved jobs for the stored key via getLocalSavedJobs and wraps the reply as SuccessState
 * with its body, or as ErrorState with the status code, logging each failure under the scope's
 * tag. A thrown Exception is caught and returned as ErrorState carrying it.
 */
package app.data

import android.util.Log
import kotlinx.coroutines.CoroutineScope
import com.telrorix.app.extensions.TAG
import app.auth.result.ErrorState
import app.auth.result.SuccessState

class SingleKeyApiCall(private val apiDataSource: NetworkRepository, private val value: String) {

    suspend operator fun invoke(scope: CoroutineScope): Any {
        return try {
            apiDataSource.dataSource.getLocalSavedJobs(
                value
            ).let { response ->
                if (response.isSuccessful) {
                    // The body is wrapped only when it is non-null; a success status with no body
                    // is treated as an error.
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
                    Log.e(scope.TAG, "response error code = ${response.code()}")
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
