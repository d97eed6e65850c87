/*
 * Wraps the required tech_news card list with a meta block that defaults to MetaList().
 */
package com.telrorix.app.data.networkResponses

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TechNewsCardsListData(
    @Json(name = "tech_news") val techNews : List<TechNewsCardMetadata>,
    @Json(name = "meta") val meta: MetaList = MetaList()
)
