/*
 * Loads the user's saved jobs page by page for the Paging library through JobsApi.getSavedJobs.
 * Before each request, getSavedJobsHeaders checks login state and auth tokens through the
 * Koin-injected AuthUtils and builds a bearer header. Without that header the load fails and no
 * request is made. Each request passes TokenStore.userId as text, along with page, count and a
 * paginated flag. The reply's documents and total decide the next key, and failed replies become
 * No Jobs or a generic message.
 */
package com.telrorix.app.yourJobs.data.pagingsource

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.telrorix.app.auth.AuthUtils
import com.telrorix.app.yourJobs.data.models.SavedJob
import com.telrorix.app.jobs.util.Utility
import org.koin.java.KoinJavaComponent
import app.jobdetails.remote.JobsApi
import retrofit2.HttpException
import app.auth2.TokenStore
import java.io.IOException

class SavedJobsPagingSource(
    private val jobsApi: JobsApi
) : PagingSource<Int, SavedJob>() {

    /**
     * Resolved from Koin the first time value is read inside getSavedJobsHeaders, not when the
     * source is built.
     */
    private val authUtils: Lazy<AuthUtils> = KoinJavaComponent.inject(AuthUtils::class.java)

    /**
     * Previous key plus one, otherwise next key minus one, and null before any anchor exists.
     */
    override fun getRefreshKey(state: PagingState<Int, SavedJob>): Int? {
        var refreshkey : Int? = null
        state.anchorPosition?.let { anchorPosition ->
            refreshkey = state.closestPageToPosition(anchorPosition)?.prevKey?.plus(1) ?: state.closestPageToPosition(anchorPosition)?.nextKey?.minus(1)
        }
        return refreshkey
    }

    /**
     * count carries the loadSize that Paging requests, which can differ from one load to the next.
     */
    private fun getParams(page: Int, pageSize: Int): Map<String, String> {
        return mapOf(
            "paginated" to "true",
            "page" to page.toString(),
            "count" to pageSize.toString()
        )
    }

    /**
     * The checks stop at the first failure, and each gives null: the user is not logged in,
     * getAuthTokens returns false, or the token is null.
     */
    private suspend fun getSavedJobsHeaders(): Map<String, String>? {
        Utility.getInstance()
        if (!Utility.getInstance().isUserLoggedIn()) return null
        if (!authUtils.value.getAuthTokens()) return null
        val token = TokenStore.userToken ?: return null
        return mapOf("Authorization" to "Bearer $token")
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, SavedJob> {

        val page = params.key ?: 1
        try{
            val headers = getSavedJobsHeaders() ?: return LoadResult.Error(Throwable("Authorization Error"))
            val jobAlertID = TokenStore.userId.toString()
            val queryParams = getParams(page, params.loadSize)
            val response = jobsApi.getSavedJobs(headers, jobAlertID, queryParams)
            if (response.isSuccessful){
                val data = response.body()?.documents
                // The body itself carries total, which is compared with the document count below.
                val metaData = response.body()

                // End of list when documents are empty, shorter than NETWORK_PAGE_SIZE, or equal
                // to total. Otherwise skip loadSize / NETWORK_PAGE_SIZE pages: page 2 with
                // loadSize 40 gives 4. Null documents fall through to that computed key.
                val nextKey = if (data != null && data.isEmpty()){
                    null
                } else if (data != null && data.size < NETWORK_PAGE_SIZE){
                    // This indicates the end of the list
                    null
                } else if (data != null && metaData != null && metaData.total == data.size) {
                    // This indicates the end of the list
                    null
                } else {
                    page + (params.loadSize / NETWORK_PAGE_SIZE)
                }
                // Unlike the recommended source, null or empty documents yield an empty Page here
                // instead of an error.
                return LoadResult.Page(
                    data = data ?: emptyList(),
                    prevKey = if (page == 1) null else page - 1,
                    nextKey = nextKey
                )

            }else{
                // The error body is read as text and checked for Not Found; a null body gives the
                // generic message.
                val errorMessage = response.errorBody()?.string()
                return if(errorMessage?.contains("Not Found") == true){
                    LoadResult.Error(Throwable("No Jobs"))
                }else{
                    LoadResult.Error(Throwable("Unexpected error. Contact support if the problem persists."))
                }
            }
        } catch (exception: IOException) {
            return LoadResult.Error(exception)
        } catch (exception: HttpException) {
            return LoadResult.Error(exception)
        }
    }

    companion object {
        /** Used as query page size when reaching remote resources.  */
        internal const val NETWORK_PAGE_SIZE = 20
    }
}
