/*
 * Room entity for one job search filter row; leaving the id null lets Room generate it on insert.
 */
package com.telrorix.app.jobSearch.database

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.telrorix.app.jobSearch.models.JobSearchFilterItem

@Entity(tableName = JOB_SEARCH_FILTER_DATABASE)
data class JobSearchFilterDatabaseModel(
    @PrimaryKey(autoGenerate = true)
    val jobSearchFilterId: Int? = null,
    val jobSearchRequestOwnerId: Long? = null,
    val name: String,
    val displayName: String,
    val item: JobSearchFilterItem,
)
