package com.telrorix.app.data.entity

import J9.l_2

/**
 * Every field defaults to null, so any of them may be missing from the input.
 */
@l_2(generateAdapter = true)
data class Position(
    val id: String? = null,
    val type: String? = null,
    val formattedLocation: String? = null,
    val title: String? = null,
    val location: MyJobsLocation? = null
)
