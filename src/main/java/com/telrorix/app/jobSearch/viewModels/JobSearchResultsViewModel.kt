/*
 * Holds job search screen state as LiveData, fetching search results and location data through the
 * two repositories inside viewModelScope. loadSearchResults sends the current searchRequest and
 * replaces the result list, while loadMoreResults advances the request's page, sends it again and
 * appends the new results to the existing list. Each path has its own loading and error flags, and
 * the error values are string resource ids. The mutable searchRequest is shared by both loaders
 * and by analytics tracking, so callers fill it in before loading.
 */
package com.telrorix.app.jobSearch.viewModels

import android.content.Context
import android.location.Location

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.telrorix.app.helpers.Result
import com.telrorix.app.jobSearch.models.JobSearchRequest
import com.telrorix.app.jobSearch.models.JobSearchResult
import com.telrorix.app.jobSearch.models.JobSearchResults
import com.telrorix.app.jobSearch.network.IJobSearchRepository
import com.telrorix.app.jobSearch.network.ILocationRepository
import com.telrorix.app.jobs.R
import com.telrorix.app.jobs.analytics.AnalyticsHelper

import kotlinx.coroutines.launch

class JobSearchResultsViewModel(
    private val _jobSearchRepository: IJobSearchRepository,
    private val _locationRepository: ILocationRepository,
) : ViewModel() {
    //location coordinates
    private val _locationCoordinates = MutableLiveData<Result<Location>>()
    val locationCoordinates: LiveData<Result<Location>>
        get() = _locationCoordinates

    //search request
    var searchRequest = JobSearchRequest()

    //search results
    private val _searchResults = MutableLiveData<List<JobSearchResult>?>()
    val searchResults: LiveData<List<JobSearchResult>?>
        get() = _searchResults

    private val _hasMoreResults = MutableLiveData(false)
    val hasMoreResults: LiveData<Boolean>
        get() = _hasMoreResults

    private val _error = MutableLiveData<Int?>()
    val error: LiveData<Int?>
        get() = _error

    private val _loading = MutableLiveData(false)
    val loading: LiveData<Boolean>
        get() = _loading

    private val _loadingMore = MutableLiveData(false)
    val loadingMore: LiveData<Boolean>
        get() = _loadingMore

    private val _moreError = MutableLiveData<Int?>()
    val moreError: LiveData<Int?>
        get() = _moreError

    /**
     * Each call returns a new LiveData that receives its one value when the repository answers, so
     * observers see nothing until then.
     */
    fun getLatLong(locationName: String): LiveData<Result<Pair<Double, Double>>> {
        val liveData = MutableLiveData<Result<Pair<Double, Double>>>()

        viewModelScope.launch {
            liveData.value = _locationRepository.getLatLong(locationName)
        }

        return liveData
    }

    fun getLocationName(latitude: Double, longitude: Double): LiveData<Result<String>> {
        val liveData = MutableLiveData<Result<String>>()

        viewModelScope.launch {
            liveData.value = _locationRepository.getLocationName(latitude, longitude)
        }

        return liveData
    }

    fun loadCurrentLocation(context: Context) {
        viewModelScope.launch {
            _locationCoordinates.value = _locationRepository.getCurrentLocation(context)
        }
    }

    fun loadSearchResults() {
        // Skips the call while a first-page search is already in flight, so two requests cannot
        // race to replace the list.
        if (_loading.value == true) {
            return
        }

        viewModelScope.launch {
            _error.value = null
            _loading.value = true

            val searchResultsTask =
                _jobSearchRepository.getSearchResults(searchRequest)

            handleSearchResults(searchResultsTask)
        }
    }

    /**
     * A success with hits replaces the list and is tracked. An empty success and a failure each
     * set a different error id and leave the previous list as it was.
     */
    private fun handleSearchResults(result: Result<JobSearchResults>) {
        _loading.value = false

        if (result is Result.Success) {
            if (result.data.hasResults) {
                _hasMoreResults.value = result.data.hasMoreResults
                _searchResults.value = result.data.results
                trackJobSearch(result.data.searchId)
            } else {
                _error.value = R.string.no_search_results
            }
        } else {
            _error.value = R.string.generic_error
        }
    }

    fun loadMoreResults() {
        if (_loadingMore.value == true) {
            return
        }

        // The page is advanced before the request so that the repository fetches the next page.
        // handleMoreResults undoes this on failure, so page 2 becomes 3 and then goes back to 2 if
        // the call fails.
        searchRequest.page++

        viewModelScope.launch {
            _loadingMore.value = true
            _moreError.value = null

            val searchResultsTask =
                _jobSearchRepository.getSearchResults(searchRequest)

            handleMoreResults(searchResultsTask)
        }
    }

    private fun handleMoreResults(result: Result<JobSearchResults>) {
        _loadingMore.value = false

        if (result is Result.Success) {
            if (result.data.hasResults) {
                _hasMoreResults.value = result.data.hasMoreResults
                // If the list is null, for example after clearSearchResultsList, the safe calls
                // keep it null and nothing is appended. distinct() drops results equal to ones
                // already listed and keeps the first occurrence.
                _searchResults.value =
                    _searchResults.value?.plus(result.data.results)?.distinct()
            } else {
                // Unlike a failure, an empty page keeps the advanced page number.
                _moreError.value = R.string.no_more_search_results
            }
        } else {
            _moreError.value = R.string.generic_error
            searchRequest.page--
        }
    }

    private fun trackJobSearch(searchId: String) {
        // The analytics location is the coordinates as "latitude, longitude" when the request has
        // them, otherwise the location keyword.
        val location = if (searchRequest.hasLatLong) {
            "${searchRequest.latitude}, ${searchRequest.longitude}"
        } else {
            searchRequest.locationKeyword
        }

        AnalyticsHelper.trackJobSearch(
            searchRequest.keyword,
            location,
            searchId,
        )
    }

    /**
     * Null rather than an empty list means loadMoreResults cannot append anything until
     * loadSearchResults sets a list again.
     */
    fun clearSearchResultsList() {
        _searchResults.value = null
    }
}
