/*
 * Fetches one page of tech news on an injectable dispatcher and wraps the outcome in a Result
 * instead of throwing.
 */
package com.telrorix.app.homeView.technews.data.remote

import com.telrorix.app.helpers.Result
import com.telrorix.app.homeView.technews.data.TechNewsDataSource
import com.telrorix.app.homeView.technews.data.models.TechNewsCardsListData

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import org.koin.core.annotation.Singleton

/**
 * Koin provides one shared instance of this source.
 */
@Singleton
class TechNewsNetworkDataSource(
    private val techNewsApi: TechNewsFacadeApi,
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO
) : TechNewsDataSource {

    /**
     * The API version is fixed at "v1"; callers choose only the page size and the page.
     */
    override suspend fun getTechNews(itemsPerPage: Int, page: Int): Result<TechNewsCardsListData> =
        withContext(ioDispatcher) {
            try {
                val techNewsCardsListData = techNewsApi.getTechNewsCardsList(
                    version = "v1",
                    itemsPerPage = itemsPerPage,
                    page = page
                )
                Result.Success(techNewsCardsListData)
            } catch (e: Exception) {
                // Every Exception subtype, whatever its cause, is returned as Result.Error rather
                // than rethrown.
                Result.Error(e)
            }
        }
}
