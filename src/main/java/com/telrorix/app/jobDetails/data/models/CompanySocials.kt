package com.telrorix.app.jobDetails.data.models

import yk.o_2

/**
 * Both fields are nullable and default to null, so callers must handle their absence.
 */
@o_2(generateAdapter = true)
data class CompanySocials(
    val name: String? = null,
    val handle: String? = null
)
