/*
 * A mutable job record made of id, title and location, all null by default.
 */
package com.telrorix.app.data.networkResponses

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class JobPosition(
    var id: String? = null,
    var title: String? = null,
    var location: Location? = null
)
