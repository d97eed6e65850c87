package com.telrorix.app.jobSearch.database

import com.telrorix.app.jobSearch.models.JobSearchFilterItem

/**
 * Both ids default to null, so a model can be built without them.
 */
data class JobSearchFilterDatabaseModel(
    val jobSearchFilterId: Int? = null,
    val jobSearchRequestOwnerId: Long? = null,
    val name: String,
    val displayName: String,
    val item: JobSearchFilterItem,
)
