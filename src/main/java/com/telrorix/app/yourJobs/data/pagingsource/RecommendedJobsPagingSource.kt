/*
 * Loads recommended jobs page by page for the Paging library through
 * IJobAlertRestService.getRecommendedJobs. Each load sends three things: a bearer value built from
 * TokenStore.userToken, the _apiKey value, and a header map carrying the page number, page size,
 * locale and field list. Page keys start at 1, and the reply's meta total and the page size decide
 * whether there is a next key. getRefreshKey derives a restart key from the page nearest the
 * anchor. Empty lists, 404 replies, other failed replies and I/O or HTTP exceptions all end as
 * LoadResult.Error.
 */
package com.telrorix.app.yourJobs.data.pagingsource

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.telrorix.app.yourJobs.data.models.RecommendedJob
import com.telrorix.app.yourJobs.data.remote.IJobAlertRestService
import com.telrorix.app.DiceJobsConfig
import retrofit2.HttpException
import app.auth2.TokenStore
import java.io.IOException

class RecommendedJobsPagingSource(private val jobAlertApi: IJobAlertRestService):
    PagingSource<Int, RecommendedJob>() {

    private val _apiKey = "YOUR_API_KEY"

    /**
     * Returns the key of the page nearest the anchor: a previous key of 2 gives 3, otherwise a
     * next key of 4 gives 3, and before any anchor exists the result is null.
     */
    override fun getRefreshKey(state: PagingState<Int, RecommendedJob>): Int? {
        var refreshkey : Int? = null
        state.anchorPosition?.let { anchorPosition ->
            refreshkey = state.closestPageToPosition(anchorPosition)?.prevKey?.plus(1) ?: state.closestPageToPosition(anchorPosition)?.nextKey?.minus(1)
        }
        return refreshkey
    }

    private fun getHeaderParams(page: Int, pageSize: Int): Map<String, String> {
        // LinkedHashMap keeps the entries in insertion order, and locale is the device default in
        // Locale.toString form, such as en_US.
        val headerParams: MutableMap<String, String> = LinkedHashMap()
        headerParams["createPbaIfNotPresent"] = "true"
        headerParams["locale"] = java.util.Locale.getDefault().toString()
        headerParams["pageSize"] = pageSize.toString()
        headerParams["fields"] = DiceJobsConfig.defaultFields
        headerParams["page"] = page.toString()
        return headerParams
    }

    private fun getAuthHeader(): String{
        return "Bearer ${TokenStore.userToken}"
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, RecommendedJob> {

        // A null key means the first load, so paging starts at page 1.
        val position = params.key ?: 1
        return try{
            val response = jobAlertApi.getRecommendedJobs(getAuthHeader(), _apiKey, getHeaderParams(position, params.loadSize))

            if (response.isSuccessful){
                response.body()?.let {
                    val data = it.data
                    val metaData = it.meta
                    val totalRecords = metaData?.totalResults

                    if(data != null){
                        val listCounts = data.size
                        // An empty list is reported as an error rather than as an empty Page, so
                        // the caller sees No Jobs.
                        if(listCounts == 0){
                            return LoadResult.Error(Throwable("No Jobs"))
                        }else{
                            // No next key when meta is present and the page holds every result or
                            // fewer than NETWORK_PAGE_SIZE items. Otherwise the key skips ahead by
                            // loadSize / NETWORK_PAGE_SIZE pages: position 1 with loadSize 60
                            // gives 4.
                            val nextKey = if (data.isEmpty() || metaData != null && (totalRecords != null && listCounts == totalRecords || listCounts < NETWORK_PAGE_SIZE)){
                                null
                            } else {
                                position + (params.loadSize / NETWORK_PAGE_SIZE)
                            }

                            return LoadResult.Page(
                                data = data,
                                prevKey = if (position == 1) null else position - 1,
                                nextKey = nextKey
                            )
                        }
                    }
                }
                // Reached when the body or its data is null.
                return LoadResult.Error(Throwable("Unexpected error. Contact support if the problem persists."))

            }else{
                if(response.raw().code==404){
                    return LoadResult.Error(Throwable("No Jobs"))
                }else{
                    // use reads the error body as text and then closes it, and that text becomes
                    // the error message.
                    return LoadResult.Error(Throwable(response.errorBody()?.use { it.string() }))
                }
            }
        } catch (exception: IOException) {
            return LoadResult.Error(exception)
        } catch (exception: HttpException) {
            return LoadResult.Error(exception)
        }
    }

    companion object {
        /** Used as query page size when reaching remote resources. */
        internal const val NETWORK_PAGE_SIZE = 20
    }
}
