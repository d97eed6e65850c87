package com.telrorix.app.elbeBex.data

import android.content.Context
import android.util.Log
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import com.telrorix.app.extensions.TAG
import com.telrorix.app.helpers.Result
import com.telrorix.app.elbeBex.data.models.JobPosted
import com.telrorix.app.elbeBex.data.models.ElbeBexResponse
import com.telrorix.app.elbeBex.data.models.StatusFeed
import com.telrorix.app.elbeBex.data.remote.RecruiterNetworkSource
import com.telrorix.app.util.networkUtils.RetrofitBuilder
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow

/**
 * The context is held for the repository's lifetime because each profile request and each updates
 * paging source is handed it.
 */
class DefaultRecruiterRepository(
    private val context: Context,
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO,
) : RecruiterRepository {

    /**
     * Gets Recruiter Info and overview
     * @param recruiterId user's recruiter Uuid
     * @return An instance of [Result] with the mapped results, or [Result.Error] if
     * an error retrieving or mapping the data. Network or server error.
     */
    override suspend fun getElbeBex(recruiterId: String): Result<ElbeBexResponse> =
        withContext(ioDispatcher) {
            // Any exception from the request or mapping becomes Result.Error, so callers get a
            // result instead of a throw.
            try {
                val networkResponse = RecruiterNetworkSource().getElbeBex(context, recruiterId)

                if (networkResponse.isSuccessful) {
                    // A successful status with an empty body is still reported as an error.
                    if (networkResponse.body() != null) {
                        Result.Success(networkResponse.body()!!)
                    } else {
                        Log.e(TAG, "response error body = ${networkResponse.code()}   ${networkResponse.errorBody()}")
                        Result.Error(networkResponse.errorBody())
                    }
                } else {
                    Log.e(TAG, "response error body =  ${networkResponse.errorBody()}  ${networkResponse.code()}")
                    Result.Error(networkResponse.errorBody())
                }
            } catch (e: Exception) {
                Log.e(TAG, "response error body =  $e")
                Result.Error(e)
            }
        }

    /**
     * Get the network recruiterJobsPosted streaming flow based on the list of recruiter job posts
     * @param recruiterId user's recruiter Uuid
     * @return [Flow] which emits available jobs and manages interacting with the network
     */
    override fun getRecruiterJobsPosted(recruiterId: String): Flow<PagingData<JobPosted>> {
        // Paging needs a new source for every refresh or invalidation, so the factory builds a
        // fresh one on each call instead of reusing an instance.
        return Pager(
            config = PagingConfig(
                pageSize = NETWORK_PAGE_SIZE,
                enablePlaceholders = false,
            ),
            pagingSourceFactory = {
                RecruiterJobsPostedPagingSource(RetrofitBuilder.recruiterJobsApiService, recruiterId)
            },
        ).flow
    }


    /**
     * Get the network recruiter updates streaming flow based on the recruiter's status feed
     * @param recruiterId user's recruiter Uuid
     * @return [Flow] which emits available status updates and manages interacting with the network
     */
    override fun getRecruiterUpdates(recruiterId: String): Flow<PagingData<StatusFeed>> {
        // A fresh source per refresh, as above. This one also receives the context.
        return Pager(
            config = PagingConfig(
                pageSize = NETWORK_PAGE_SIZE,
                enablePlaceholders = false,
            ),
            pagingSourceFactory = {
                RecruiterUpdatesPagingSource(RetrofitBuilder.recruiterStatusFeedApiService, recruiterId, context)
            },
        ).flow
    }

    companion object {
        /**
         * This also sets the paging source's end-of-data test: a page shorter than this ends
         * paging. PagingConfig's default first load is three times this, 60 items.
         */
        const val NETWORK_PAGE_SIZE = 20
    }
}
