package com.telrorix.app.jobSearch.viewModels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.telrorix.app.helpers.Result
import com.telrorix.app.jobSearch.models.JobSearchFacet
import com.telrorix.app.jobSearch.models.JobSearchFacetResult
import com.telrorix.app.jobSearch.models.JobSearchRequest
import com.telrorix.app.jobSearch.network.IJobSearchRepository
import com.telrorix.app.jobs.R
import com.telrorix.app.jobs.analytics.AnalyticsHelper
import kotlinx.coroutines.Job
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

/**
 * Edits a working copy of the search request, compares it with the original to detect changes, and
 * reloads facets after every filter edit.
 */
class JobSearchFacetsViewModel(
    private val _jobSearchRepository: IJobSearchRepository
) : ViewModel() {

    /**
     * The search request before the user made any changes using the UI. Only used to determine
     * if the user actually made any changes (AKA diff checker).
     */
    private var _originalSearchRequest: JobSearchRequest? = null

    /**
     * Tracks whether the search has been changed by the user.
     */
    var filterHasChanged: Boolean = false
        get() = hasFilterChanged()

    /**
     * The search request that the user edits and will eventually use to perform
     * a search.
     */
    private var _workingSearchRequest: JobSearchRequest = JobSearchRequest()
    private var _loadJob: Job? = null

    /**
     * Null until the first successful load; failed or empty loads keep the previous list.
     */
    private val _facets =
        MutableLiveData<List<JobSearchFacet>?>()
    val facets: LiveData<List<JobSearchFacet>?> = _facets

    private val _error =
        MutableLiveData<Int?>()
    /**
     * Holds a string resource ID; null means no error and is restored at the start of every load.
     */
    val error: LiveData<Int?> = _error

    private val _loading = MutableLiveData(false)
    val loading: LiveData<Boolean> = _loading

    private val _updateOptionsMenu =
        MutableLiveData<Unit>()
    /**
     * Emitted after every finished load, success or not.
     */
    val updateOptionsMenu: LiveData<Unit> = _updateOptionsMenu

    /**
     * True when there is at least 1 search filter configured.
     */
    val hasFilters: Boolean
        get() {
            return _workingSearchRequest.hasFilters
        }

    /**
     * Diff checker that determines if the original and working search are the same.
     * Returns true when they are different (AKA changed).
     *
     * @return Boolean
     */
    private fun hasFilterChanged(): Boolean {
        // Sorted by name so reordering filters doesn't count as a change. Before jobSearchRequest
        // is set this is null, so any working list compares as changed.
        val originalFilters = _originalSearchRequest?.filters?.sortedBy { it.name }
        val workingFilters = _workingSearchRequest.filters.sortedBy { it.name }

        return originalFilters != workingFilters
    }

    /**
     * Sets the search filters given the current job search parameters (search term and 'me').
     *
     * @param searchRequest The current job search parameters.
     */
    var jobSearchRequest: JobSearchRequest
        get() = _workingSearchRequest
        set(searchRequest) {
            // This also changes the caller's object, so the caller and both copies start on page
            // 1.
            searchRequest.page = 1
            // Both copies come from one request, so hasFilterChanged returns false until a filter
            // is edited.
            _originalSearchRequest = searchRequest.copy()
            _workingSearchRequest = searchRequest.copy()
        }

    /**
     * Loads the facets and updates live data on same thread.
     */
    fun loadFacets() {
        // A filter change made while a job is running replaces that job.
        _loadJob?.cancel()

        // Start a new job.
        _loadJob = viewModelScope.launch {
            // Reset any error status.
            _error.value = null
            _loading.value = true

            // Uses the working request, so facets reflect unsaved filter edits.
            val result = _jobSearchRepository.getFacets(_workingSearchRequest)

            // Handle the result on the UI thread to modify live data
            // properties.
            if (isActive)
                handleFacetsResult(result)
        }
    }

    /**
     * Handles the result after loading the facets.
     *
     * @param result The result.
     */
    private fun handleFacetsResult(result: Result<List<JobSearchFacet>>) {
        _loading.value = false

        // When a result could not be obtained, show error dialog and exit.
        if (result !is Result.Success) {
            _error.value = R.string.generic_error

            // Update options menu to remove any outstanding loading spinner.
            _updateOptionsMenu.value = Unit

            return
        }

        // When no filters could be retrieved, show appropriate warning.
        if (!result.data.any()) {
            // An empty facet list is treated as an error rather than replacing the drawer items.
            _error.value = R.string.no_filters_available

            // Update options menu to remove any outstanding loading spinner.
            _updateOptionsMenu.value = Unit

            return
        }

        // Update facets on UI thread, this will trigger the create/refresh of the drawer items.
        _facets.value = result.data

        // Update options menu to remove any outstanding loading spinner.
        _updateOptionsMenu.value = Unit
    }

    /**
     * Resets all filters of the working search request.
     */
    fun resetFilters() {
        // Reset working filters.
        _workingSearchRequest.resetFilters()

        AnalyticsHelper.trackJobFilterReset()

        // Update the facets drawer list.
        loadFacets()
    }

    /**
     * Sets a filter given the provide values.
     *
     * @param facet The facet to set.
     * @param facetResults The selected filter values.
     */
    fun setFilter(facet: JobSearchFacet, facetResults: List<JobSearchFacetResult>) {
        _workingSearchRequest.setFilter(facet, facetResults)

        // Runs after the change so analytics gets the updated values; nothing is tracked when the
        // facet has no filter afterwards.
        trackJobFilter(facet)

        // Update the facets drawer list.
        loadFacets()
    }

    /**
     * Sets the company filter given the provide values.
     *
     * @param facet The facet to set.
     * @param companies The selected companies.
     */
    fun setCompanyFilter(facet: JobSearchFacet, companies: List<String>) {
        _workingSearchRequest.setCompanyFilter(facet, companies)

        trackJobFilter(facet)

        // Update the facets drawer list.
        loadFacets()
    }

    /**
     * Toggles the filter on or off.
     *
     * @param facet The facet to toggle.
     */
    fun toggleFilter(facet: JobSearchFacet) {
        _workingSearchRequest.toggleFilter(facet)

        trackJobFilter(facet)

        // Update the facets drawer list.
        loadFacets()
    }

    /**
     * Tracks the event of applying a job search filter.
     *
     * @param facet The facet that was applied.
     */
    private fun trackJobFilter(facet: JobSearchFacet) {
        val filter =
            _workingSearchRequest.getFilter(facet.name) ?: return

        AnalyticsHelper.trackJobFilter(filter.name, filter.values)
    }
}
