/*
 * Holds optional paging counts from JSON; pageCount and totalResults are typed Any?, so Moshi
 * keeps whatever JSON value arrives, such as a number read as Double.
 */
package com.telrorix.app.homeView.technews.data.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MetaList(
	val currentPage: Int? = null,
	val pageSize: Int? = null,
	val itemCount: Int? = null,
	val pageCount: Any? = null,
	val totalResults: Any? = null
)
