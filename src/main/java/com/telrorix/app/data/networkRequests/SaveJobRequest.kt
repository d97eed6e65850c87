/*
 * Holds a job id and title, each defaulting to an empty string.
 */
package com.telrorix.app.data.networkRequests

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class SaveJobRequest (
    val jobId : String = "",
    val jobTitle : String = "",
        ) {
}
