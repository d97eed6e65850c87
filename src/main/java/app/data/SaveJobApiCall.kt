/*
 * Sends a SaveJobRequest through the data source's saveJob call and turns the reply into
 * SuccessState holding the body, or ErrorState holding either the status code or the thrown
 * exception. The scope passed to invoke only supplies the tag for error logging.
 */
package app.data

import android.util.Log
import com.telrorix.app.jobDetails.data.remote.request.SaveJobRequest
import kotlinx.coroutines.CoroutineScope
import com.telrorix.app.extensions.TAG
import app.auth.result.ErrorState
import app.auth.result.SuccessState

class SaveJobApiCall(private val apiDataSource: NetworkRepository, private val value: SaveJobRequest) {

    suspend operator fun invoke(scope: CoroutineScope): Any {
        return try {
            apiDataSource.dataSource.saveJob(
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
                    // A status outside the success range, such as 404, yields ErrorState(404).
                    Log.e(scope.TAG, "response error code = ${response.code()}")
                    ErrorState(response.code())
                }
            }

        } catch (error: Exception) {
            error.localizedMessage?.let { message ->
                Log.e(scope.TAG, message)
            }
            // Any Exception from the call, such as a network failure, becomes ErrorState instead
            // of propagating.
            ErrorState(error)
        }
    }

}
