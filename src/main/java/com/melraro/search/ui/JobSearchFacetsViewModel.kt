/*
 * Holds a job search request being edited and loads the facets that match it. Setting
 * jobSearchRequest stores an untouched copy and a working copy. Each filter change edits only the
 * working copy and starts a new facet load. Results come back as LiveData: facets on success, an
 * error string resource otherwise, with loading and a menu-update signal around each load.
 */
package com.melraro.search.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.telrorix.app.jobs.analytics.AnalyticsHelper
import com.melraro.search.JobSearchFacet
import com.melraro.search.JobSearchRequest
import com.melraro.search.R
import com.melraro.search.Result
import com.melraro.search.data.IJobSearchRepository
import kotlinx.coroutines.Job
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

class JobSearchFacetsViewModel(private val _jobSearchRepository: IJobSearchRepository) : ViewModel() {
    private var _originalSearchRequest: JobSearchRequest? = null
    private var _workingSearchRequest = JobSearchRequest()
    private var _loadJob: Job? = null

    private val _facets = MutableLiveData<List<JobSearchFacet>>()
    val facets: LiveData<List<JobSearchFacet>> = _facets

    private val _error = MutableLiveData<Int?>()
    val error: LiveData<Int?> = _error

    private val _loading = MutableLiveData(false)
    val loading: LiveData<Boolean> = _loading

    private val _updateOptionsMenu = MutableLiveData<Unit>()
    val updateOptionsMenu: LiveData<Unit> = _updateOptionsMenu

    /**
     * Uses JobSearchRequest equality. It is also true before any request is set, because the
     * original is then null.
     */
    val hasChanges: Boolean
        get() = _originalSearchRequest != _workingSearchRequest

    val hasFilters: Boolean
        get() = _workingSearchRequest.hasFilters

    var jobSearchRequest: JobSearchRequest
        get() = _workingSearchRequest
        set(searchRequest) {
            // This resets the passed-in object itself, so both stored copies start from page 1.
            searchRequest.page = 1

            _originalSearchRequest = searchRequest.copy()
            _workingSearchRequest = searchRequest.copy()
        }

    fun loadFacets() {
        // Only one load runs at a time. A filter change made during a load replaces the running one.
        _loadJob?.cancel()

        _loadJob = viewModelScope.launch {
            _error.value = null
            _loading.value = true

            val result = _jobSearchRepository.getFacets(_workingSearchRequest)
            // If a newer load cancelled this one during getFacets, the stale result is dropped.
            // loading stays true because the newer load now owns it.
            if (isActive)
                handleFacetsResult(result)
        }
    }

    private fun handleFacetsResult(result: Result<List<JobSearchFacet>>) {
        _loading.value = false

        // On failure, facets keeps its previous list. Every path below signals updateOptionsMenu
        // so the menu can reflect the new state.
        if (result !is Result.Success) {
            _error.value = R.string.generic_error
            _updateOptionsMenu.value = Unit
            return
        }

        // A successful but empty list, for example zero facets, counts as an error and shows
        // no_filters_available instead.
        if (!result.data.any()) {
            _error.value = R.string.no_filters_available
            _updateOptionsMenu.value = Unit
            return
        }

        _facets.value = result.data
        _updateOptionsMenu.value = Unit
    }

    fun resetFilters() {
        _workingSearchRequest.resetFilters()
        AnalyticsHelper.trackJobFilterReset()
        loadFacets()
    }

    fun setFilter(facet: JobSearchFacet, values: List<String>) {
        _workingSearchRequest.setFilter(facet, values)
        trackJobFilter(facet)
        loadFacets()
    }

    fun toggleFilter(facet: JobSearchFacet) {
        _workingSearchRequest.toggleFilter(facet)
        trackJobFilter(facet)
        loadFacets()
    }

    private fun trackJobFilter(facet: JobSearchFacet) {
        // Reads the filter back after the change. If the request holds no filter under that facet
        // name, nothing is tracked.
        val filter = _workingSearchRequest.getFilter(facet.name)
        if (filter != null)
            AnalyticsHelper.trackJobFilter(filter.key, filter.values)
    }
}
