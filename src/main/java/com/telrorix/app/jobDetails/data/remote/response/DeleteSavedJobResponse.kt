/*
 * Holds a status string, empty by default, and a required MessageResponse list.
 */
package com.telrorix.app.jobDetails.data.remote.response

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class DeleteSavedJobResponse(
    val status: String = "",
    val messages: List<MessageResponse>,
)
