/*
 * Loads the recruiter's status feed page by page for Paging. load builds auth headers and the page
 * and size query values, calls the status-feed endpoint, and turns the reply into a page keyed by
 * feed page number. Headers carry the logged-in user's legacy token when both tokens are
 * available, and the client token otherwise. Network and HTTP failures come back as
 * LoadResult.Error instead of being thrown.
 */
package com.telrorix.app.elbeBex.data

import android.content.Context

import androidx.paging.PagingSource
import androidx.paging.PagingState

import com.telrorix.app.auth.AuthUtils
import com.telrorix.app.auth.models.AuthInfo
import com.telrorix.app.elbeBex.data.models.StatusFeed
import com.telrorix.app.elbeBex.data.remote.RecruiterRetrofitService
import com.telrorix.app.jobs.util.Utility
import com.telrorix.app.util.networkUtils.getClientToken

import java.io.IOException

import kotlin.Lazy

import org.koin.java.KoinJavaComponent.inject

import retrofit2.HttpException

/**
 * Feed page numbers start at 1, and the page with this key gets no previous key.
 */
private const val UPDATES_STARTING_PAGE_INDEX = 1

/**
 * Pages the recruiter's status feed over the network. Each page is requested with the page number
 * and the item count that Paging asks for, except a keyed refresh, which requests 20 items.
 */
class RecruiterUpdatesPagingSource(
    private val service: RecruiterRetrofitService,
    private val recruiterId: String,
    private val context: Context
) : PagingSource<Int, StatusFeed>() {

    /**
     * Resolved from Koin only when value is first read, which happens only for a logged-in user.
     */
    private val authUtils: Lazy<AuthUtils> = inject(AuthUtils::class.java)

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, StatusFeed> {
        // The first load has a null key, so it starts at page 1.
        val currentPage = params.key?:UPDATES_STARTING_PAGE_INDEX
        val headers = getUpdatesHeaders(context)
        // A refresh with no key uses loadSize, so the first load can ask for several pages' worth
        // in one call.
        val pageSize = if (params is LoadParams.Refresh && params.key != null) 20 else params.loadSize
        val updatesParams = getUpdatesParams(currentPage, pageSize)

        return try {
            // Only IOException and HttpException are caught below, and any other exception leaves
            // load.
            val response = service.getRecruiterStatusFeed(version = "v1", recruiterId = recruiterId, headers = headers, params = updatesParams)
            val updatesList = response.statusFeed
            // A missing list or a page with fewer than 20 updates is the last one
            val nextKey = if (updatesList == null || updatesList.size < 20){
                null
            } else{
                // The key advances by pageSize / 20 page numbers. With pageSize 60, page 1 is
                // followed by page 4.
                currentPage + (pageSize / 20)
            }

            LoadResult.Page(
                data = updatesList ?: emptyList(),
                prevKey = if(currentPage == UPDATES_STARTING_PAGE_INDEX) null else currentPage-1,
                nextKey = nextKey
            )
        }catch (exception: IOException){
            LoadResult.Error(exception)
        }catch (exception: HttpException){
            LoadResult.Error(exception)
        }
    }

    override fun getRefreshKey(state: PagingState<Int, StatusFeed>): Int? {
        // If the closest page has prevKey 2, the refresh key is 3. If that page has no prevKey but
        // has nextKey 2, the refresh key is 1. With no anchor or no page, it returns null and the
        // refresh starts at page 1.
        return state.anchorPosition?.let { anchorPosition ->
            state.closestPageToPosition(anchorPosition)?.prevKey?.plus(1)
                ?: state.closestPageToPosition(anchorPosition)?.nextKey?.minus(1)
        }
    }

    private suspend fun getUpdatesHeaders(context: Context): Map<String, String> {
        val headers = mutableMapOf<String, String>()
        headers["Accept"] = "application/json"

        if (Utility.getInstance().isUserLoggedIn()) {
            val authUtils = authUtils.value
            if (authUtils.getAuthTokens()) {
                val userToken = AuthInfo.userToken
                val jwtToken = AuthInfo.jwtToken
                // The JWT must be present, but only the user token is sent in this header.
                if (userToken != null && jwtToken != null) {
                    headers["x-legacy-auth"] = userToken
                    return headers
                }
            }
        }

        // Reached when logged out or when tokens are missing. With no client token, only Accept is
        // sent.
        val clientToken = getClientToken(context)
        if (clientToken != null) {
            headers["x-legacy-auth"] = clientToken
        }

        return headers
    }

    /**
     * Values become strings because the service passes them through a QueryMap.
     */
    private fun getUpdatesParams(pageNumber: Int, pageSize: Int) : Map<String, String> {
        return mapOf(
            "statusFeedPage" to pageNumber.toString(),
            "numStatusFeed" to "$pageSize"
        )
    }
}
