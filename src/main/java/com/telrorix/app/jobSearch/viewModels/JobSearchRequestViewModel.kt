/*
 * Exposes the repository's stored job search request to the UI as LiveData and saves new requests
 * back through the repository. The repository's request-with-filters flow is mapped into a
 * JobSearchRequest, turning its filter rows into JobSearchFilter objects with a private list
 * extension, then converted to LiveData so observers get each value the flow emits. Writes run in
 * the ViewModel's coroutine scope.
 */
package com.telrorix.app.jobSearch.viewModels

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import com.telrorix.app.jobSearch.database.JobSearchFilterDatabaseModel
import com.telrorix.app.jobSearch.database.JobSearchRequestRepository
import com.telrorix.app.jobSearch.models.JobSearchFilter
import com.telrorix.app.jobSearch.models.JobSearchRequest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

/**
 * Manages the job search data.
 * Also updates and fetches job search request data from the repository.
 */

class JobSearchRequestViewModel(private val repository: JobSearchRequestRepository) : ViewModel() {
    /**
     * The mapping below reads this flow once at construction, so assigning this property later
     * would not change what jobSearchRequest emits.
     */
    private var _jobSearchRequestWithFilters = repository.jobSearchRequestWithFilters

    val jobSearchRequest: LiveData<JobSearchRequest> = _jobSearchRequestWithFilters.map {
        // With no stored row, observers get a default JobSearchRequest rather than null.
        if (it == null) {
            JobSearchRequest()
        } else {
            val jobSearchRequest = it.jobSearchRequestDatabaseModel
            val filters = it.jobSearchFilterDatabaseModels
            JobSearchRequest(
                jobSearchRequest.keyword,
                jobSearchRequest.locationKeyword,
                jobSearchRequest.latitude,
                jobSearchRequest.longitude,
                jobSearchRequest.radius,
                jobSearchRequest.radiusUnit,
                jobSearchRequest.page,
                jobSearchRequest.sortBy,
                filters.mapFilters().toMutableList(),
                jobSearchRequest.searchLocation
            )
        }
    }.asLiveData()

    /**
     * Saves the request through the repository.
     *
     * @param jobSearchRequest object to update or insert in DB
     */

    fun insertJobSearchRequest(jobSearchRequest: JobSearchRequest) {
        // Launched in viewModelScope, so an unfinished insert is cancelled when the ViewModel is
        // cleared.
        viewModelScope.launch {
            repository.insertJobSearchRequest(jobSearchRequest)
        }
    }

    /**
     * Extension method to map @see[JobSearchFilterDatabaseModel](s) to @see[JobSearchFilter](s)
     */

    private fun List<JobSearchFilterDatabaseModel>.mapFilters(): List<JobSearchFilter> {
        val jobSearchFilters = mutableListOf<JobSearchFilter>()
        // Each row becomes its own filter holding one item, so two rows with the same name give
        // two filters, not one with two items.
        forEach {
            jobSearchFilters.add(
                JobSearchFilter(
                    it.name,
                    it.displayName,
                    mutableListOf(it.item),
                )
            )
        }
        return jobSearchFilters
    }
}
