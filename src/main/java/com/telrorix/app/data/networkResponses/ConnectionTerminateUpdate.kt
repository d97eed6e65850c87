package com.telrorix.app.data.networkResponses

import J9.i_2
import J9.l_2

/**
 * connectionId has no default and is non-null, so input without it is rejected.
 */
@l_2(generateAdapter = true)
data class ConnectionTerminateUpdate(
    @i_2(name = "connectionId")
    val connectionId: String,
)
