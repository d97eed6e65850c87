/*
 * Holds the job search request and publishes its results, loading flags and errors as LiveData for
 * the results screen. loadSearchResults fetches the current request and replaces the list, while
 * loadMoreResults advances the page and appends to the list. Each has its own loading flag, so a
 * second call made while one is running is ignored. Errors are published as string resource ids,
 * and a successful first page is also reported to analytics.
 */
package com.melraro.search.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.telrorix.app.jobs.analytics.AnalyticsHelper
import com.melraro.search.JobSearchRequest
import com.melraro.search.JobSearchResult
import com.melraro.search.JobSearchResults
import com.melraro.search.R
import com.melraro.search.Result
import com.melraro.search.data.IJobSearchRepository
import kotlinx.coroutines.launch

class JobSearchResultsViewModel internal constructor(
    private val _jobSearchRepository: IJobSearchRepository
) : ViewModel() {

    var searchRequest = JobSearchRequest()

    val filtersMenuIcon get() = if(searchRequest.hasFilters) R.drawable.ic_funnel_filled else R.drawable.ic_funnel

    // Initial Search Results
    private val _searchResults = MutableLiveData<List<JobSearchResult>?>()
    val searchResults: LiveData<List<JobSearchResult>?> = _searchResults

    private val _hasMoreResults = MutableLiveData(false)
    val hasMoreResults : LiveData<Boolean> = _hasMoreResults

    private val _error = MutableLiveData<Int?>()
    val error: LiveData<Int?> = _error

    private val _loading = MutableLiveData(false)
    val loading: LiveData<Boolean> = _loading

    // More Results
    private val _loadingMore = MutableLiveData(false)
    val loadingMore: LiveData<Boolean> = _loadingMore

    private val _moreError = MutableLiveData<Int?>()
    val moreError: LiveData<Int?> = _moreError

    fun loadSearchResults() {
        // The flag is set inside the coroutine, but when called on the main thread,
        // viewModelScope's immediate main dispatcher sets it before launch returns, so a repeated
        // call is dropped here.
        if(_loading.value == true) return

        viewModelScope.launch {
            _error.value = null
            _loading.value = true

            val result = _jobSearchRepository.getSearchResults(searchRequest)

            handleSearchResults(result)
        }
    }

    private fun handleSearchResults(result: Result<JobSearchResults>?) {
        _loading.value = false

        // A null result also lands here, since null is not a Result.Success; the earlier list
        // stays published beneath the error.
        if (result !is Result.Success) {
            _error.value = R.string.generic_error
        } else if (!result.data.hasResults) {
            _error.value = R.string.no_search_results
        } else {
            _hasMoreResults.value = result.data.hasMoreResults

            _searchResults.value = result.data.results

            // Track Job Search
            trackJobSearch(result.data.searchId)
        }
    }

    fun loadMoreResults() {
        if(_loadingMore.value == true) return

        // The page is moved before the request is sent, so 1 becomes 2; a failure restores 1 so
        // that a retry asks for page 2 again, while an empty success keeps 2.
        searchRequest.page++

        viewModelScope.launch {
            _loadingMore.value = true
            _moreError.value = null

            val result = _jobSearchRepository.getSearchResults(searchRequest)

            handleMoreResults(result)
        }
    }

    private fun handleMoreResults(result: Result<JobSearchResults>?) {
        _loadingMore.value = false

        if (result !is Result.Success) {
            _moreError.value = R.string.generic_error
            searchRequest.page--
        } else if (!result.data.hasResults) {
            _moreError.value = R.string.no_more_search_results
        } else {
            _hasMoreResults.value = result.data.hasMoreResults

            // Appends the new page and drops repeats by equals; if no first page was ever
            // published, the safe-call chain leaves the list null.
            _searchResults.value = _searchResults.value?.plus(result.data.results)?.distinct()
        }
    }

    private fun trackJobSearch(searchId: String) {
        val location =
            if(searchRequest.hasLatLong) "${searchRequest.latitude}, ${searchRequest.longitude}"
            else searchRequest.locationKeyword

        AnalyticsHelper.trackJobSearch(
            keyword = searchRequest.keyword,
            location = location,
            searchId = searchId
        )
    }
}
