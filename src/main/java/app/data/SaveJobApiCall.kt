package app.data

import android.util.Log
import com.telrorix.app.jobDetails.data.remote.request.SaveJobRequest
import kotlinx.coroutines.CoroutineScope
import logging.LogTags
import app.auth.result.ErrorState
import app.auth.result.SuccessState

class SaveJobApiCall(private val apiDataSource: NetworkRepository, private val value: SaveJobRequest) {

    /**
     * Sends the save request. A 2xx response with a body becomes SuccessState, and any other
     * status becomes ErrorState with its code. A thrown Exception becomes ErrorState holding it.
     */
    suspend operator fun invoke(scope: CoroutineScope): Any {
        return try {
            apiDataSource.dataSource.saveJob(
                value
            ).let { response ->
                if (response.isSuccessful) {
                    // An empty body on a 2xx status is treated as a failure.
                    response.body()?.let {
                        SuccessState(it)
                    } ?: run {
                        Log.e(
                            LogTags.tagOf(scope),
                            "response error code = ${response.code()}"
                        )
                        ErrorState(response.code())
                    }
                } else {
                    Log.e(LogTags.tagOf(scope), "response error code = ${response.code()}")
                    ErrorState(response.code())
                }
            }

        } catch (error: Exception) {
            error.localizedMessage?.let { message ->
                Log.e(LogTags.tagOf(scope), message)
            }
            ErrorState(error)
        }
    }

}
