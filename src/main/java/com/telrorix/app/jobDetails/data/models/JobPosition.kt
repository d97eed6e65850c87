package com.telrorix.app.jobDetails.data.models

import com.telrorix.app.elbeBex.data.models.Location
import com.squareup.moshi.JsonClass

/**
 * Location is shared with the elbeBex models, and every field may be null.
 */
@JsonClass(generateAdapter = true)
data class JobPosition(
    val id: String? = null,
    val title: String? = null,
    val location: Location? = null
)
