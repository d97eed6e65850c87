/*
 * Wraps a TokenData under the key "data", defaulting to an empty TokenData.
 */
package com.telrorix.app.data.networkResponses

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TwilioTokenResponse constructor(
    val data: TokenData = TokenData()
)
