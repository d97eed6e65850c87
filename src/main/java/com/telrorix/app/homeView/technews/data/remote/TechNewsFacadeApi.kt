/*
 * Declares a suspending Retrofit GET that fetches one page of tech news cards.
 */
package com.telrorix.app.homeView.technews.data.remote

import com.telrorix.app.homeView.technews.data.models.TechNewsCardsListData

import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface TechNewsFacadeApi {
    /**
     * With version "v1", itemsPerPage 9 and page 2, the request is
     * v1/techNews?itemsPerPage=9&page=2.
     */
    @GET("{version}/techNews")
    suspend fun getTechNewsCardsList(
        @Path("version") version: String,
        @Query("itemsPerPage")
        itemsPerPage: Int,
        @Query("page")
        page: Int
    ): TechNewsCardsListData
}
