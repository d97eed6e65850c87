/*
 * Runs a paged job search against a repository and exposes the results, loading flags and error
 * string resources as LiveData for a screen to observe. searchRequest is shared mutable state: the
 * first load fetches it as set, and each load-more call advances its page before fetching again.
 * First-page and later-page fetches use separate loading and error streams, and later pages are
 * appended without duplicates. Location lookups in either direction return one-shot LiveData, and
 * a successful first-page search is logged to analytics.
 */
package com.melraro.jobs.search.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.telrorix.app.jobs.analytics.AnalyticsHelper
import com.melraro.common.data.ApiResult
import com.melraro.jobs.R
import com.melraro.jobs.search.data.IJobSearchRepository
import com.melraro.jobs.search.data.ILocationRepository
import com.melraro.jobs.search.models.JobSearchRequest
import com.melraro.jobs.search.models.JobSearchResult
import com.melraro.jobs.search.models.JobSearchResults

import kotlinx.coroutines.launch

class JobSearchResultsViewModel(private val _jobSearchRepository: IJobSearchRepository,
                                private val _locationRepository: ILocationRepository) : ViewModel() {

    /**
     * Read by every fetch, by filtersMenuIcon and by logJobSearch, so changes made here take
     * effect on the next fetch.
     */
    var searchRequest = JobSearchRequest()

    private val _searchResults = MutableLiveData<List<JobSearchResult>>()
    val searchResults: LiveData<List<JobSearchResult>> = _searchResults

    private val _hasMoreResults = MutableLiveData(false)
    val hasMoreResults: LiveData<Boolean> = _hasMoreResults

    /**
     * Holds a string resource id, or null when no error is showing.
     */
    private val _error = MutableLiveData<Int?>()
    val error: LiveData<Int?> = _error

    private val _loading = MutableLiveData(false)
    val loading: LiveData<Boolean> = _loading

    private val _loadingMore = MutableLiveData(false)
    val loadingMore: LiveData<Boolean> = _loadingMore

    private val _moreError = MutableLiveData<Int?>()
    val moreError: LiveData<Int?> = _moreError

    /**
     * Computed on each read, so it follows the current filters on searchRequest.
     */
    val filtersMenuIcon get() = if (searchRequest.hasFilters) R.drawable.ic_funnel_filled else R.drawable.ic_funnel

    /**
     * Each call gets its own LiveData, which stays empty until the repository returns and is then
     * set once.
     */
    fun getLatLong(locationName: String): LiveData<ApiResult<Pair<Double, Double>>> {
        val liveData = MutableLiveData<ApiResult<Pair<Double, Double>>>()
        viewModelScope.launch {
            liveData.value = _locationRepository.getLatLong(locationName)
        }
        return liveData
    }

    fun getLocationName(latitude: Double, longitude: Double): LiveData<ApiResult<String>> {
        val liveData = MutableLiveData<ApiResult<String>>()
        viewModelScope.launch {
            liveData.value = _locationRepository.getLocationName(latitude, longitude)
        }
        return liveData
    }

    fun loadSearchResults() {
        // Ignores the call while a first-page fetch is already marked as loading.
        if (_loading.value == true) return

        viewModelScope.launch {
            // Clears the previous error before the new fetch, so a stale message is not left
            // showing.
            _error.value = null

            _loading.value = true

            val results = _jobSearchRepository.getSearchResults(searchRequest)

            handleSearchResults(results)
        }
    }

    private fun handleSearchResults(results: ApiResult<JobSearchResults>) {
        _loading.value = false

        // On failure or an empty result the earlier list stays in searchResults, and only the
        // error is set.
        if (results !is ApiResult.Success) {
            _error.value = R.string.generic_error
            return
        }

        if (!results.data.hasResults) {
            _error.value = R.string.no_search_results
            return
        }

        _hasMoreResults.value = results.data.hasMoreResults

        _searchResults.value = results.data.results

        logJobSearch(results.data.searchId)
    }

    fun loadMoreResults() {
        if (_loadingMore.value == true) return

        // Moves the shared request to the next page before fetching. The page number is kept
        // when the fetch comes back empty, and stepped back when the fetch fails.
        searchRequest.page = searchRequest.page + 1

        viewModelScope.launch {
            _loadingMore.value = true
            _moreError.value = null

            val results = _jobSearchRepository.getSearchResults(searchRequest)

            if (results !is ApiResult.Success) searchRequest.page = searchRequest.page - 1

            handleMoreResults(results)
        }
    }

    private fun handleMoreResults(results: ApiResult<JobSearchResults>) {
        _loadingMore.value = false

        if (results !is ApiResult.Success) {
            _moreError.value = R.string.generic_error
            return
        }

        if (!results.data.hasResults) {
            _moreError.value = R.string.no_more_search_results
            return
        }

        _hasMoreResults.value = results.data.hasMoreResults

        // If no first page was ever loaded, the value is null and stays null. Otherwise, for
        // example, [a, b] plus [b, c] becomes [a, b, c].
        _searchResults.value = _searchResults.value?.plus(results.data.results)?.distinct()
    }

    private fun logJobSearch(searchId: String) {
        // Coordinates take precedence over the keyword: latitude 1.5 and longitude 2.0 are logged
        // as "1.5, 2.0".
        val location = if (searchRequest.hasLatLong) "${searchRequest.latitude}, ${searchRequest.longitude}" else searchRequest.locationKeyword

        AnalyticsHelper.trackJobSearch(
                searchRequest.keyword,
                location,
                searchId)
    }
}
