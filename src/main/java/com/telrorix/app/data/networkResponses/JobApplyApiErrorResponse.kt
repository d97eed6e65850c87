package com.telrorix.app.data.networkResponses

import J9.i_2
import J9.l_2

/**
 * Message is a nested object, not a string; if it is absent it reads as null.
 */
@l_2(generateAdapter = true)
data class JobApplyApiErrorResponse(
    @i_2(name = "message") val message: JobApplyApiErrorMessage?,
)
