package com.telrorix.app.data.networkResponses

import J9.i_2
import J9.l_2

/**
 * Both fields are nullable, so a body missing either one still parses.
 */
@l_2(generateAdapter = true)
data class JobApplyApiErrorMessage(
    @i_2(name = "status") val status: String?,
    @i_2(name = "messages") val messages: List<ApiErrorMessage>?,
)
