/*
 * Exposes tech news as a paged Flow of card metadata and as a one-shot suspend call that returns
 * the top card list wrapped in Result.
 */
package com.telrorix.app.homeView.technews.data

import androidx.paging.PagingData
import com.telrorix.app.helpers.Result
import com.telrorix.app.homeView.technews.data.models.TechNewsCardMetadata
import com.telrorix.app.homeView.technews.data.models.TechNewsCardsListData
import kotlinx.coroutines.flow.Flow

interface TechNewsRepository {
    fun getTechNewsStream(): Flow<PagingData<TechNewsCardMetadata>>
    suspend fun getTopTechNewsCard(): Result<TechNewsCardsListData>
}
