package com.telrorix.app.data.networkResponses

import J9.l_2

/**
 * pageCount and totalResults are Any? and take any JSON value. The rest are nullable ints.
 */
@l_2(generateAdapter = true)
data class MetaList(
    val currentPage: Int? = null,
    val pageSize: Int? = null,
    val itemCount: Int? = null,
    val pageCount: Any? = null,
    val totalResults: Any? = null,
)
