package com.telrorix.app.settings.data.entity

import yk.o_2

/**
 * All fields are nullable and default to null, so each may be missing.
 */
@o_2(generateAdapter = true)
data class MessageObject (
    val code: String? = null,
    val properties: String? = null,
    val userMessage: String? = null
    )
