package com.telrorix.app.data.networkResponses

import J9.l_2

/**
 * Every field defaults to null, so an absent key and an explicit null read the same.
 */
@l_2(generateAdapter = true)
data class Meta(
    val currentPage: Int? = null,
    val pageSize: Int? = null,
    val pageCount: Int? = null,
    val totalResults: Int? = null,
)
