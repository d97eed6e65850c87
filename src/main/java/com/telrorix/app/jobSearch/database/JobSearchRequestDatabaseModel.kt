/*
 * Room entity for one stored job search request. Its id is null until the row is inserted, and
 * then Room generates it.
 */
package com.telrorix.app.jobSearch.database

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.telrorix.app.jobSearch.models.JobSearchRequest

/**
 * jobSearchRequestId is the parent column that filter rows point to through
 * jobSearchRequestOwnerId.
 */
@Entity(tableName = JOB_SEARCH_REQUEST_DATABASE)
data class JobSearchRequestDatabaseModel constructor(
    @PrimaryKey(autoGenerate = true)
    var jobSearchRequestId: Long? = null,
    val keyword: String,
    val locationKeyword: String,
    val latitude: Double,
    val longitude: Double,
    val radius: Int,
    val radiusUnit: String,
    val page: Int,
    val sortBy: JobSearchRequest.SortByOption,
    val searchLocation: JobSearchRequest.SearchLocation
)
