/*
 * Holds the required tech_news card list and optional paging meta, which defaults to an all-null
 * MetaList.
 */
package com.telrorix.app.homeView.technews.data.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TechNewsCardsListData(
	@Json(name = "tech_news") val techNews: List<TechNewsCardMetadata>,
	val meta: MetaList = MetaList()
)
