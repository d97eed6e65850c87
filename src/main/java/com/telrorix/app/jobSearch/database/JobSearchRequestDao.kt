/*
 * Stores and reads back the single current job search as one request row plus its filter rows.
 * Writes go through the transactional insert: it clears both tables, inserts the request, then
 * builds one filter row per filter, tagged with the request's generated id. Reads select the
 * newest request, and Room attaches its filters through the relation on that id.
 */
package com.telrorix.app.jobSearch.database

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.telrorix.app.jobSearch.models.JobSearchFilter
import com.telrorix.app.jobSearch.models.JobSearchRequest
import kotlinx.coroutines.flow.Flow

@Dao
abstract class JobSearchRequestDao {

    /**
     * Newest row first, so this emits the most recent search, or null while none is stored. The
     * Flow re-emits whenever the table changes.
     */
    @Query("SELECT * FROM $JOB_SEARCH_REQUEST_DATABASE ORDER BY jobSearchRequestId DESC LIMIT 1")
    abstract fun getJobSearchRequest(): Flow<JobSearchRequestWithFiltersDatabaseModel?>

    /**
     * Returns the row id Room assigns, which the transactional insert uses as the owner id of
     * every filter row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertJobSearchRequest(jobSearchRequestDatabaseModel: JobSearchRequestDatabaseModel): Long

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract suspend fun insertAllJobSearchFilters(jobSearchFiltersDatabaseModel: List<JobSearchFilterDatabaseModel>)

    // Only the latest search is kept: stored requests and filters are cleared before inserting.
    @Transaction
    open suspend fun insertJobSearchRequest(request: JobSearchRequest) {
        deleteAllJobSearchRequests()
        deleteAllFilters()
        // The request must go in before the filters because their owner id is this returned id.
        // The mapped model leaves jobSearchRequestId null, so Room generates a new one.
        val searchRequestId = insertJobSearchRequest(mapSearchRequestToDatabaseModel(request))
        val filters: MutableList<JobSearchFilterDatabaseModel> = mutableListOf()
        request.filters.forEach { jobSearchFilter ->
            filters.add(createFilterDatabaseModel(jobSearchFilter, searchRequestId))
        }
        insertAllJobSearchFilters(filters)
    }

    private fun mapSearchRequestToDatabaseModel(jobSearchRequest: JobSearchRequest): JobSearchRequestDatabaseModel {
        return JobSearchRequestDatabaseModel(
            keyword = jobSearchRequest.keyword,
            locationKeyword = jobSearchRequest.locationKeyword,
            latitude = jobSearchRequest.latitude,
            longitude = jobSearchRequest.longitude,
            radius = jobSearchRequest.radius,
            radiusUnit = jobSearchRequest.radiusUnit,
            page = jobSearchRequest.page,
            sortBy = jobSearchRequest.sortBy,
            searchLocation = jobSearchRequest.searchLocation
        )
    }

    // Only the first item of each filter is stored.
    private fun createFilterDatabaseModel(
        filter: JobSearchFilter,
        searchRequestDatabaseId: Long
    ): JobSearchFilterDatabaseModel {
        // A filter whose items list is empty throws here, which rolls back the whole transaction,
        // including the earlier deletes.
        return JobSearchFilterDatabaseModel(
            jobSearchRequestOwnerId = searchRequestDatabaseId,
            name = filter.name,
            displayName = filter.displayName,
            item = filter.items[0]
        )
    }

    /**
     * Called first in the transactional insert, together with deleteAllFilters, so no older
     * request or orphaned filter survives a new save.
     */
    @Query("DELETE FROM $JOB_SEARCH_REQUEST_DATABASE")
    abstract fun deleteAllJobSearchRequests()

    @Query("DELETE FROM ${JOB_SEARCH_FILTER_DATABASE}")
    abstract fun deleteAllFilters()
}
