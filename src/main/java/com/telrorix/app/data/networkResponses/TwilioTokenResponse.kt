package com.telrorix.app.data.networkResponses

import J9.JsonClass

/**
 * A response without "data" still parses, giving a TokenData with empty strings.
 */
@JsonClass(generateAdapter = true)
data class TwilioTokenResponse constructor(
    val data: TokenData = TokenData()
)
