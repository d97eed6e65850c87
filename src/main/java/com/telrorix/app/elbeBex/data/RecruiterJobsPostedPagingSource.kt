/*
 * Loads a recruiter's posted jobs page by page from the Retrofit service for the Paging library.
 * Pages are numbered from 1. The first load asks for params.loadSize items and later loads ask for
 * NETWORK_PAGE_SIZE, so the next key skips ahead by as many network-sized pages as the previous
 * request covered. Paging ends when a response holds fewer than NETWORK_PAGE_SIZE jobs.
 */
package com.telrorix.app.elbeBex.data

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.telrorix.app.elbeBex.data.DefaultRecruiterRepository.Companion.NETWORK_PAGE_SIZE
import com.telrorix.app.elbeBex.data.models.JobPosted
import com.telrorix.app.elbeBex.data.remote.RecruiterRetrofitService
import retrofit2.HttpException
import java.io.IOException

private const val JOBS_POSTED_STARTING_PAGE_INDEX = 1

/**
 * [PagingSource] for jobs posted by a recruiter
 */
class RecruiterJobsPostedPagingSource(
    private val service: RecruiterRetrofitService,
    private val recruiterId: String,
) : PagingSource<Int, JobPosted>() {

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, JobPosted> {
        val position = params.key ?: JOBS_POSTED_STARTING_PAGE_INDEX
        val jobSearchHeaders = getJobSearchHeaders()
        // With an initial loadSize of 60, page 1 is requested with pageSize 60 and covers items 1
        // to 60. The next key is then 1 + 60 / 20 = 4, and page 4 at size 20 covers items 61 to
        // 80.
        val pageSize = if (position == JOBS_POSTED_STARTING_PAGE_INDEX) params.loadSize else NETWORK_PAGE_SIZE
        val queryParams = getJobSearchByRecruiterParams(recruiterId, position, pageSize)
        return try {
            val response = service.getRecruiterJobsResponse(
                "v1",
                headers = jobSearchHeaders,
                params = queryParams,
            )
            val jobsPosted = response.jobsPosted

            // next is null when there are no more results on the BE
            // any result less than 20, indicates its end of remaining data
            val nextKey =
                if (jobsPosted != null && jobsPosted.size < NETWORK_PAGE_SIZE) {
                    null
                } else {
                    // initial load size = 3 * NETWORK_PAGE_SIZE
                    // ensure we're not requesting duplication in response from page and loadSize
                    (position) + (pageSize / NETWORK_PAGE_SIZE)
                }
            LoadResult.Page(
                data = jobsPosted ?: emptyList(),
                prevKey = if (position == JOBS_POSTED_STARTING_PAGE_INDEX) null else position - 1,
                nextKey = nextKey,
            )
        } catch (exception: IOException) {
            // Only I/O and HTTP failures become a LoadResult.Error; any other exception propagates
            // out of load.
            return LoadResult.Error(exception)
        } catch (exception: HttpException) {
            return LoadResult.Error(exception)
        }
    }

    override fun getRefreshKey(state: PagingState<Int, JobPosted>): Int? {
        // Returns the key of the page nearest the anchor, worked out from that page's own prevKey
        // or nextKey. With no anchor it returns null, so the reload starts again at page 1.
        return state.anchorPosition?.let { anchorPosition ->
            state.closestPageToPosition(anchorPosition)?.prevKey?.plus(1)
                ?: state.closestPageToPosition(anchorPosition)?.nextKey?.minus(1)
        }
    }

    private fun getJobSearchHeaders(): Map<String, String> {
        return mapOf(
            "Accept" to "application/json",
            "x-api-key" to "YOUR_API_KEY",
        )
    }

    private fun getJobSearchByRecruiterParams(
        recruiterId: String,
        pageNumber: Int,
        pageSize: Int,
    ): Map<String, String> {
        // Every query value is sent as a string, and fields names a pipe-separated list of job
        // properties.
        return mapOf(
            "filters.recruiterId" to recruiterId,
            "page" to pageNumber.toString(),
            "includeRemote" to "true",
            "pageSize" to pageSize.toString(),
            "fields" to "id|title|jobLocation|postedDate|companyName|companyLogoUrl|jobId|easyApply|isRemote",
        )
    }
}
