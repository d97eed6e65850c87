/*
 * Serves tech news two ways: as a paged Flow built from a paging source, and as a single top card
 * fetched through the network data source.
 */
package com.telrorix.app.homeView.technews.data

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import com.telrorix.app.helpers.Result
import com.telrorix.app.homeView.technews.data.models.TechNewsCardMetadata
import com.telrorix.app.homeView.technews.data.models.TechNewsCardsListData
import com.telrorix.app.homeView.technews.data.remote.TechNewsListPagingSource
import kotlinx.coroutines.flow.Flow

class DefaultTechNewsRepository(
    private val techNewsPagingSource: TechNewsListPagingSource,
    private val techNewsNetworkDataSource: TechNewsDataSource
) : TechNewsRepository {
    /**
     * Each refresh gets a new TechNewsListPagingSource built on the injected source's techNewsApi,
     * because Paging needs a fresh PagingSource after invalidation.
     */
    override fun getTechNewsStream(): Flow<PagingData<TechNewsCardMetadata>> {
        return Pager(
            config = PagingConfig(pageSize = ITEMS_PER_PAGE, enablePlaceholders = false),
            pagingSourceFactory = { TechNewsListPagingSource(techNewsPagingSource.techNewsApi) }
        ).flow
    }

    /**
     * Asks for page 1 with one item per page.
     */
    override suspend fun getTopTechNewsCard(): Result<TechNewsCardsListData> {
        return techNewsNetworkDataSource.getTechNews(itemsPerPage = 1, page = 1)
    }

    companion object {
        /**
         * With placeholders disabled, the paged list holds only the items that have loaded.
         */
        const val ITEMS_PER_PAGE = 9;
    }
}
