package com.telrorix.app.settings.data.entity

import yk.o_2

/**
 * Messages is untyped, so elements must be checked before reading them.
 */
@o_2(generateAdapter = true)
data class DeleteCandidateResponse(
    val status: String? = null,
    val messages: List<*>? = null
)
