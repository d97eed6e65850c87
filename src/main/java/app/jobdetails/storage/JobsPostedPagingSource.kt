package app.jobdetails.storage

import androidx.paging.PagingSource
import androidx.paging.PagingSource.LoadParams
import androidx.paging.PagingSource.LoadResult
import androidx.paging.PagingState
import com.telrorix.app.elbeBex.data.models.JobPosted
import retrofit2.HttpException
import com.telrorix.app.elbeBex.data.remote.RecruiterRetrofitService
import java.io.IOException

class JobsPostedPagingSource(
    private val service: RecruiterRetrofitService,
    private val recruiterId: String?,
    private val clientBrandId: String?
) : PagingSource<Int, JobPosted>() {

    /**
     * Maps the anchor back to a key: one past the page's prevKey, or one before its nextKey. For
     * example, prevKey 2 gives 3.
     */
    override fun getRefreshKey(state: PagingState<Int, JobPosted>): Int? {
        return state.anchorPosition?.let { anchorPosition ->
            val anchorPage = state.closestPageToPosition(anchorPosition)
            anchorPage?.prevKey?.plus(1) ?: anchorPage?.nextKey?.minus(1)
        }
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, JobPosted> {
        try {
            // Start refresh at page 1 when no key is given.
            val currentPage = params.key ?: 1
            // Only page 1 takes the larger first load; other pages are 20 items, as their keys count.
            val pageSize = if (currentPage == 1) params.loadSize else 20
            val headers = mapOf(
                "Accept" to "application/json",
                "x-api-key" to "YOUR_API_KEY"
            )

            val queryParams = mutableMapOf(
                "page" to "$currentPage", "includeRemote" to "true",
                "pageSize" to "$pageSize",
                "fields" to "id|title|jobLocation|postedDate|companyName|companyLogoUrl|jobId|easyApply|isRemote"
            )

            // Each filter is sent only when its id is non-null. With both null, neither filter
            // parameter is added.
            recruiterId?.let {
                queryParams["filters.recruiterId"] =
                    it
            }
            clientBrandId?.let {
                queryParams["filters.clientBrandId"] =
                    it
            }

            // Load the page data
            val response = service.getRecruiterJobsResponse("v1", headers, queryParams)
            val jobs = response.jobsPosted
            val totalResultSize = response.meta?.totalResults
            // A null job list is treated the same as an empty one.
            return if (jobs != null && jobs.isNotEmpty()) {

                // Check if there is potentially more data on the server
                val nextKey =
                    if (jobs.isNotEmpty() && jobs.size >= 20 && (totalResultSize == null || jobs.size != totalResultSize)) {
                        // Keys advance in steps of 20 items, so a load of 60 from page 1 gives
                        // next key 4. Paging ends when fewer than 20 jobs come back or the count
                        // equals totalResults.
                        currentPage + pageSize / 20
                    } else {
                        null
                    }

                // Page 1 has no previous key. Any other page steps back by one.
                val prevKey = if (currentPage != 1) currentPage - 1 else null

                // Return the LoadResult.Page with our data, prev, and next keys.
                // This will only occur if our service call succeeds.
                LoadResult.Page(
                    data = jobs,
                    prevKey = prevKey,
                    nextKey = nextKey
                )
            } else {
                // An empty response ends the list with an empty page.
                LoadResult.Page(data = emptyList(), prevKey = if (currentPage != 1) currentPage - 1 else null, nextKey = null)
            }
        } catch (e: IOException) {
            // IOException for network failures, handled as LoadResult error.
            return LoadResult.Error(e)
        } catch (e: HttpException) {
            // HttpException for any non-20X HTTP status codes, handled as LoadResult error.
            return LoadResult.Error(e)
        }
    }
}
