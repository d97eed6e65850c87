package com.telrorix.app.data.networkResponses

import com.squareup.moshi.JsonClass
import com.telrorix.app.data.entity.MyJobsCompany
import com.telrorix.app.data.entity.Position

/**
 * Job Applied json object
 */
@JsonClass(generateAdapter = true)
data class JobApplied(
    val userId: String? = null,
    val jobId: String? = null,
    val jobTitle: String? = null,
    val createdDate: String? = null,
    val company: MyJobsCompany? = null,
    val position: com.telrorix.app.data.entity.Position? = null,
    val status: String? = null,
    val href: String? = null
)
