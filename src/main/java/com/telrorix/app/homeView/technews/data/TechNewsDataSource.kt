/*
 * Contract for fetching one page of tech news, with failure reported through Result.
 */
package com.telrorix.app.homeView.technews.data

import com.telrorix.app.helpers.Result
import com.telrorix.app.homeView.technews.data.models.TechNewsCardsListData

interface TechNewsDataSource {
    suspend fun getTechNews(itemsPerPage: Int, page: Int): Result<TechNewsCardsListData>
}
