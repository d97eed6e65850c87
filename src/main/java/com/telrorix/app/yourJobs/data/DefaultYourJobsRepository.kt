/*
 * Supplies the job screens with data: saved and recommended jobs come as paged flows backed by
 * paging sources, while applied jobs and saved-job deletion are single suspend calls that return a
 * UiState. The suspend calls run on ioDispatcher, which defaults to Dispatchers.IO and can be
 * replaced through the constructor. They treat an HTTP success with a body as a SuccessState.
 * Every other outcome, including thrown exceptions, becomes an ErrorState, and most of these paths
 * also write to the log.
 */
package com.telrorix.app.yourJobs.data

import android.util.Log
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import app.auth.result.ErrorState
import app.auth.result.SuccessState
import app.auth.result.UiState
import app.jobdetails.remote.JobsApi
import com.telrorix.app.yourJobs.data.models.RecommendedJob
import com.telrorix.app.yourJobs.data.models.SavedJob
import com.telrorix.app.yourJobs.data.pagingsource.RecommendedJobsPagingSource
import com.telrorix.app.yourJobs.data.pagingsource.SavedJobsPagingSource
import com.telrorix.app.yourJobs.data.remote.IJobAlertRestService
import com.telrorix.app.yourJobs.data.remote.YourJobsDataSource
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.withContext
import com.telrorix.app.extensions.TAG

class DefaultYourJobsRepository (
    private val yourJobsDataSource: YourJobsDataSource,
    private val jobsApi: JobsApi,
    private val jobAlertApi:IJobAlertRestService,
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO ): YourJobsRepository {

    companion object {
        /**
         * This is the page size for both pagers; by Paging defaults, the first load asks for three
         * pages, which is 60 items.
         */
        const val NETWORK_PAGE_SIZE = 20
    }

    /**
     * The factory lambda runs again after each invalidation and builds a fresh source, because an
     * invalidated PagingSource cannot be reused.
     */
    override fun getSavedJobs(): Flow<PagingData<SavedJob>> = Pager(PagingConfig(NETWORK_PAGE_SIZE)) {
            SavedJobsPagingSource(jobsApi)
        }.flow

    override fun getRecommendedJobs(): Flow<PagingData<RecommendedJob>> =
        Pager(PagingConfig(NETWORK_PAGE_SIZE)) {
            return@Pager RecommendedJobsPagingSource(jobAlertApi)
        }.flow

    override suspend fun getAppliedJobsNew() = withContext(ioDispatcher) {
        try {
            val job = yourJobsDataSource.getAppliedJobs()
            // A successful response with no body becomes ErrorState(errorBody()), which Retrofit
            // leaves null for successful responses.
            return@withContext if (job.isSuccessful) {
                job.body()?.run{
                    SuccessState(this)
                }?: ErrorState(job.errorBody())
            } else {
                // A 404 is given a fixed message; any other failure code passes on the raw error
                // body.
                return@withContext if (job.raw().code == 404)
                    ErrorState("User not Found")
                else
                    ErrorState(job.errorBody())
            }
        } catch (e: Exception) {
            // The exception is logged only when it has a message, but the ErrorState is returned
            // either way.
            e.localizedMessage?.let { error -> Log.e(this.TAG, error)}
            return@withContext ErrorState(e)
        }
    }

    override suspend fun deleteSavedJob(jobId: String) = withContext(ioDispatcher) {
        try {
            val response = yourJobsDataSource.deleteSavedJob(jobId)
            if (response.isSuccessful) {
                // A successful response with a null body is also an error here; for example, a 204
                // with no content yields ErrorState(204).
                response.body()?.run{
                    return@withContext SuccessState(this)
                }?: run {
                    Log.e(this.TAG, "response error code = ${response.raw().code}")
                    ErrorState(response.raw().code)
                }
            } else {
                // Failed responses are logged and returned as just their HTTP status code, and the
                // error body is dropped.
                Log.e(this.TAG, "response error code = ${response.raw().code}")
                return@withContext ErrorState(response.raw().code)
            }
        } catch (e: Exception) {
            e.localizedMessage?.let { error -> Log.e(this.TAG, error)}
            return@withContext ErrorState(e)
        }
    }

}
