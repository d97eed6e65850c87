package com.telrorix.app.settings.data.entity

import yk.o_2

/**
 * The date is a plain String, so this class enforces no format.
 */
@o_2(generateAdapter = true)
data class DeleteCandidateRequest (
    val feedbackId:String? = null,
    val feedbackDescription:String? = null,
    val feedBackDate:String? = null
)
