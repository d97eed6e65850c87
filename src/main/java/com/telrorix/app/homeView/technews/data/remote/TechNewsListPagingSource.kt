package com.telrorix.app.homeView.technews.data.remote

import androidx.paging.PagingSource
import androidx.paging.PagingState

import com.squareup.moshi.JsonDataException
import com.telrorix.app.homeView.technews.data.models.TechNewsCardMetadata

import java.io.IOException

import retrofit2.HttpException

private const val TECHNEWS_STARTING_PAGE_INDEX = 1

class TechNewsListPagingSource(
    val techNewsApi: TechNewsFacadeApi
) : PagingSource<Int, TechNewsCardMetadata>() {

    /**
     * Refresh restarts near the anchor: prevKey + 1, else nextKey - 1; prevKey 2 gives page 3.
     */
    override fun getRefreshKey(state: PagingState<Int, TechNewsCardMetadata>): Int? =
        state.anchorPosition?.let { anchorPosition ->
            state.closestPageToPosition(anchorPosition)?.prevKey?.plus(1)
                ?: state.closestPageToPosition(anchorPosition)?.nextKey?.minus(1)
        }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, TechNewsCardMetadata> {
        return try {
            // Start refresh at page 1 if undefined.
            val nextPage = params.key ?: TECHNEWS_STARTING_PAGE_INDEX

            val techNewsData = techNewsApi.getTechNewsCardsList(
                version = "v1",
                itemsPerPage = 9,
                page = nextPage
            )

            val techNewsCardsList = techNewsData.techNews
            // A missing currentPage or itemCount counts as 0, and itemCount 0 ends paging.
            val currentPage = techNewsData.meta.currentPage ?: 0
            val itemCount = techNewsData.meta.itemCount ?: 0

            LoadResult.Page(
                data = techNewsCardsList,
                // An unknown current page (0) falls back on the requested page for the previous key.
                prevKey = if (currentPage == 1) null else if (currentPage != 0) currentPage - 1 else if (nextPage > TECHNEWS_STARTING_PAGE_INDEX) nextPage - 1 else null,
                nextKey = if (techNewsCardsList.isEmpty() || itemCount < 9) {
                    null
                } else {
                    // The next key follows the requested page, not the reported currentPage.
                    nextPage + 1
                }
            )
        } catch (e: IOException) {
            // IOException for network failures.
            LoadResult.Error(e)
        } catch (e: HttpException) {
            // HttpException for any non-2xx HTTP status codes.
            LoadResult.Error(e)
        } catch (e: JsonDataException) {
            // JsonDataException for a payload without tech_news or with a null images or author.
            LoadResult.Error(e)
        }
    }
}
