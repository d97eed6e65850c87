/*
 * Turns each job-details network call into a Result and runs the call on the injected dispatcher,
 * which is Dispatchers.IO unless another is passed in. Every public method takes the same path. It
 * calls the matching JobDetailsDataSource method and returns Success with the body when the HTTP
 * status is successful and a body is present. It returns Error with the status code when the
 * status fails or the body is null, and Error with the exception when the call throws. The class
 * keeps no state between calls, so the methods can be called in any order.
 */
package com.telrorix.app.jobDetails.data

import android.util.Log
import com.telrorix.app.extensions.TAG
import com.telrorix.app.helpers.Result
import com.telrorix.app.jobDetails.data.models.JobDetailsResponse
import com.telrorix.app.jobDetails.data.remote.JobDetailsDataSource
import com.telrorix.app.jobDetails.data.remote.request.ApplyJobRequest
import com.telrorix.app.data.networkRequests.SaveJobRequest
import com.telrorix.app.data.networkResponses.AppliedJobResponse
import com.telrorix.app.jobDetails.data.remote.response.DeleteSavedJobResponse
import com.telrorix.app.jobDetails.data.remote.response.SavedViewedJobResponse
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.Response

/**
 * Callers on any thread can use this class, because each method moves its own work onto
 * ioDispatcher and the caller's coroutine only suspends until the Result is ready.
 */
class DefaultJobDetailsRepository(
    private val networkDataSource: JobDetailsDataSource,
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO,
) : JobDetailsRepository {

    override suspend fun getJobDetails(jobId: String): Result<JobDetailsResponse> =
        withContext(ioDispatcher) {
            // The try block wraps the whole request, so a thrown exception such as a network
            // failure comes back as Result.Error(e) instead of reaching the caller.
            return@withContext try {
                val response = networkDataSource.getJobDetails(jobId)
                if (response.isSuccessful) {
                    // A successful status can still carry no body, for example a 204. That case
                    // becomes Result.Error with the status code, so Success always holds a
                    // non-null value.
                    when (response.body()) {
                        null -> {
                            Log.e(TAG, "response error code = ${response.code()}")
                            Result.Error(response.code())
                        }
                        else -> Result.Success(response.body()!!)
                    }
                } else {
                    // This branch logs the error body object, while saveJob, deleteSavedJob and
                    // applyToExternalJob log the numeric code. Either way the returned Error
                    // carries response.code(), for example 404.
                    Log.e(TAG, "response error code =  ${response.errorBody()}")
                    Result.Error(response.code())
                }
            } catch (e: Exception) {
                // Exceptions without a message are not logged, but they are still returned as
                // Result.Error.
                e.localizedMessage?.let { Log.e(TAG, it) }
                return@withContext Result.Error(e)
            }
        }


    /**
     * Sends a viewed-job record for jobId and maps the reply the same way getJobDetails does: a
     * body becomes Success, while a null body or a failed status becomes Error(code).
     */
    override suspend fun submitViewedJob(jobId: String): Result<SavedViewedJobResponse> =
        withContext(ioDispatcher) {
            return@withContext try {
                val response = networkDataSource.submitViewedJob(jobId)
                if (response.isSuccessful) {
                    when (response.body()) {
                        null -> {
                            Log.e(TAG, "response error code = ${response.code()}")
                            Result.Error(response.code())
                        }
                        else -> Result.Success(response.body()!!)
                    }
                } else {
                    Log.e(TAG, "response error code =  ${response.errorBody()}")
                    Result.Error(response.code())
                }
            } catch (e: Exception) {
                e.localizedMessage?.let { Log.e(TAG, it) }
                return@withContext Result.Error(e)
            }
        }

    /**
     * Saves a job described by saveJobRequest. A save and a submitted view both return
     * SavedViewedJobResponse on success.
     */
    override suspend fun saveJob(saveJobRequest: SaveJobRequest): Result<SavedViewedJobResponse> =
        withContext(ioDispatcher) {
            return@withContext try {
                val response = networkDataSource.saveJob(saveJobRequest)
                if (response.isSuccessful) {
                    when (response.body()) {
                        null -> {
                            Log.e(TAG, "response error code = ${response.code()}")
                            Result.Error(response.code())
                        }
                        else -> Result.Success(response.body()!!)
                    }
                } else {
                    Log.e(TAG, "response error code = ${response.code()}")
                    Result.Error(response.code())
                }
            } catch (e: Exception) {
                e.localizedMessage?.let { Log.e(TAG, it) }
                return@withContext Result.Error(e)
            }
        }

    /**
     * Removes a saved job by jobId. A successful status without a body still counts as Error.
     */
    override suspend fun deleteSavedJob(jobId: String): Result<DeleteSavedJobResponse> =
        withContext(ioDispatcher) {
            return@withContext try {
                val response = networkDataSource.deleteSavedJob(jobId)
                if (response.isSuccessful) {
                    when (response.body()) {
                        null -> {
                            Log.e(TAG, "response error code = ${response.code()}")
                            Result.Error(response.code())
                        }
                        else -> Result.Success(response.body()!!)
                    }
                } else {
                    Log.e(TAG, "response error code = ${response.code()}")
                    Result.Error(response.code())
                }
            } catch (e: Exception) {
                e.localizedMessage?.let { Log.e(TAG, it) }
                return@withContext Result.Error(e)
            }
        }

    /**
     * Calls the data source's applyJob with applyJobRequest and wraps the AppliedJobResponse body
     * in Success.
     */
    override suspend fun applyToExternalJob(applyJobRequest: ApplyJobRequest): Result<AppliedJobResponse> =
        withContext(ioDispatcher) {
            return@withContext try {
                val response = networkDataSource.applyJob(applyJobRequest)
                if (response.isSuccessful) {
                    when (response.body()) {
                        null -> {
                            Log.e(TAG, "response error code = ${response.code()}")
                            Result.Error(response.code())
                        }
                        else -> Result.Success(response.body()!!)
                    }
                } else {
                    Log.e(TAG, "response error code = ${response.code()}")
                    Result.Error(response.code())
                }
            } catch (e: Exception) {
                e.localizedMessage?.let { Log.e(TAG, it) }
                return@withContext Result.Error(e)
            }
        }


    /**
     * Maps a Response to a Result in one expression: Success with the body when the status
     * succeeds and the body is non-null, otherwise Error with errorBody().
     */
    private fun <T> Response<T>.mapToResult(): Result<T> {
        return if (this.isSuccessful) {
            this.body()?.let {
                Result.Success(it)
            } ?: run {
                // On a successful response with no body, errorBody() is what gets passed to Error
                // here, not the status code that the public methods use.
                Result.Error(this.errorBody())
            }
        } else {
            Result.Error(this.errorBody())
        }
    }
}
