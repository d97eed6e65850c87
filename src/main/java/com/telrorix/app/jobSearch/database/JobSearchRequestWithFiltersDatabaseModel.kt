/*
 * Room read model pairing one request row with every filter row whose jobSearchRequestOwnerId
 * equals that request's jobSearchRequestId.
 */
package com.telrorix.app.jobSearch.database

import androidx.room.Embedded
import androidx.room.Relation

data class JobSearchRequestWithFiltersDatabaseModel constructor(
    @Embedded val jobSearchRequestDatabaseModel: JobSearchRequestDatabaseModel,
    @Relation(
        parentColumn = "jobSearchRequestId",
        entityColumn = "jobSearchRequestOwnerId"
    )
    val jobSearchFilterDatabaseModels: List<JobSearchFilterDatabaseModel>
)
