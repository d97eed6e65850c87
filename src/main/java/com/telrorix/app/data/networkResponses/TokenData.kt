/*
 * User ID and token pair, both non-null strings that default to empty.
 */
package com.telrorix.app.data.networkResponses

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TokenData constructor(
    val userId: String = "",
    val token: String = ""
)
