/*
 * Holds a job search form's state in LiveData fields that the UI binds to, and converts between
 * that state and a JobSearchRequest. setJobSearchRequest fills the fields from a request, and
 * getJobSearchRequest writes them back into the searchRequest field when it is set, or into a new
 * request. Current-location lookup and typed suggestions run as coroutines in viewModelScope
 * against two repositories and publish their loading, error and result values through read-only
 * LiveData. Suggestion lookups are debounced: each text change cancels the pending job and starts
 * a new one that waits 500 ms.
 */
package com.telrorix.app.jobSearch.viewModels

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.telrorix.app.DiceJobsConfig
import com.telrorix.app.extensions.hasValue
import com.telrorix.app.extensions.isNullOrBlank
import com.telrorix.app.extensions.isNullOrZero
import com.telrorix.app.helpers.Result
import com.telrorix.app.jobSearch.models.JobSearchRequest
import com.telrorix.app.jobSearch.models.KeywordSuggestionGroup
import com.telrorix.app.jobSearch.models.Location
import com.telrorix.app.jobSearch.network.IJobSearchRepository
import com.telrorix.app.jobSearch.network.ILocationRepository
import com.telrorix.app.jobs.R
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class JobSearchViewModel constructor(
    private val _jobSearchRepository: IJobSearchRepository,
    private val _locationRepository: ILocationRepository
) :
    ViewModel() {

    /**
     * getJobSearchRequest turns REMOTE_ONLY and EXCLUDE_REMOTE into a remote filter on the
     * request, and ALL_JOBS into no remote filter.
     */
    enum class RemoteOption {
        ALL_JOBS,
        REMOTE_ONLY,
        EXCLUDE_REMOTE
    }

    /**
     * When set, getJobSearchRequest mutates and returns this same object instead of building a new
     * one, and clearLocation zeroes its coordinates.
     */
    var searchRequest: JobSearchRequest? = null

    val keyword = MutableLiveData<String>("")
    val locationKeyword = MutableLiveData<String>("")
    val preciseLocation = MutableLiveData<Location?>()
    /**
     * Clamps every value written through setValue, so 3 becomes 5, 250 becomes 100 and null
     * becomes the configured default radius.
     */
    val radius = object : MutableLiveData<Int>(DiceJobsConfig.defaultRadius) {
        override fun setValue(value: Int?) {
            super.setValue(
                when {
                    value == null -> DiceJobsConfig.defaultRadius
                    value < RADIUS_MIN -> RADIUS_MIN
                    value > RADIUS_MAX -> RADIUS_MAX
                    else -> value
                }
            )
        }
    }
    val radiusUnit = MutableLiveData(DiceJobsConfig.defaultRadiusUnit)

    val remoteOption = MutableLiveData(RemoteOption.ALL_JOBS)
    /**
     * Read once from the config at construction, as a plain value rather than LiveData.
     */
    val showRemoteOptions = DiceJobsConfig.includeRemote
    val sortOption = MutableLiveData(JobSearchRequest.SortByOption.RELEVANCE)

    /**
     * Holds a string resource id for the UI to show; null means no error.
     */
    private val _currentLocationError = MutableLiveData<Int?>()
    val currentLocationError: LiveData<Int?> = _currentLocationError
    private val _currentLocationLoading = MutableLiveData<Boolean?>()
    val currentLocationLoading: LiveData<Boolean?> = _currentLocationLoading

    private val _keywordSuggestions = MutableLiveData<List<KeywordSuggestionGroup>>()
    val keywordSuggestions: LiveData<List<KeywordSuggestionGroup>> = _keywordSuggestions
    /**
     * Kept so the next text change can cancel a lookup still waiting out its delay.
     */
    private var _keywordSuggestionsJob: Job? = null

    private val _locationSuggestions = MutableLiveData<List<String>>()
    val locationSuggestions: LiveData<List<String>> = _locationSuggestions
    private var _locationSuggestionsJob: Job? = null

    fun requestLocationUpdates(context: Context) {
        viewModelScope.launch {
            _locationRepository.requestLocationUpdates(context)
        }
    }

    fun setRadiusUnit(value: String) {
        radiusUnit.value = value
    }

    fun setRemoteOption(value: RemoteOption) {
        remoteOption.value = value
        // A remote-only search has no location, so any typed or precise location is dropped.
        if (value == RemoteOption.REMOTE_ONLY) {
            clearLocation()
        }
    }

    fun setSortOption(value: JobSearchRequest.SortByOption) {
        sortOption.value = value
    }

    fun clearLocation() {
        locationKeyword.value = ""
        preciseLocation.value = null
        // getJobSearchRequest overwrites coordinates only when preciseLocation has a value, so
        // without this a reused request would keep the old ones.
        searchRequest?.latitude = 0.0
        searchRequest?.longitude = 0.0
    }

    fun getJobSearchRequest(): JobSearchRequest {
        val request = searchRequest ?: JobSearchRequest(keyword = keyword.value ?: "")
        request.keyword = keyword.value ?: ""

        when {
            // A precise location takes precedence over typed text and supplies the coordinates;
            // with typed text only, coordinates already on a reused request are left unchanged.
            preciseLocation.hasValue -> {
                request.locationKeyword = preciseLocation.value!!.name
                request.latitude = preciseLocation.value!!.latitude
                request.longitude = preciseLocation.value!!.longitude
            }
            !locationKeyword.isNullOrBlank() -> request.locationKeyword = locationKeyword.value!!
            else -> request.locationKeyword = ""
        }

        // When this check fails, the request keeps the radius and unit it already had.
        if (!radius.isNullOrZero() && !radiusUnit.isNullOrBlank()) {
            request.radius = radius.value!!
            request.radiusUnit = radiusUnit.value!!
        }

        // Every filter on a reused request is removed first, so only the remote filter chosen
        // below is left on it.
        request.filters.clear()
        when {
            remoteOption.value == RemoteOption.REMOTE_ONLY -> request.setRemoteFilter(
                RemoteOption.REMOTE_ONLY)
            remoteOption.value == RemoteOption.EXCLUDE_REMOTE -> request.setRemoteFilter(
                RemoteOption.EXCLUDE_REMOTE)
        }

        request.sortBy = sortOption.value ?: JobSearchRequest.SortByOption.RELEVANCE

        return request
    }

    fun setJobSearchRequest(searchRequest: JobSearchRequest) {
        // Only a request with filters is stored for reuse; without filters getJobSearchRequest
        // later builds a fresh one.
        if (searchRequest.hasFilters) {
            this.searchRequest = searchRequest
        }

        keyword.value = searchRequest.keyword

        // With coordinates the location goes to preciseLocation and locationKeyword is left
        // untouched.
        if (searchRequest.hasLatLong) {
            preciseLocation.value = Location(
                searchRequest.locationKeyword,
                searchRequest.latitude,
                searchRequest.longitude
            )
        } else {
            locationKeyword.value = searchRequest.locationKeyword
        }

        // Passes through the clamping setter, so an out-of-range radius on the request is
        // corrected here.
        radius.value = searchRequest.radius
        radiusUnit.value = searchRequest.radiusUnit

        // With neither filter, remoteOption keeps its current value instead of being reset to
        // ALL_JOBS.
        if (searchRequest.hasRemoteOnlyFilter) {
            remoteOption.value = RemoteOption.REMOTE_ONLY
        } else if (searchRequest.hasExcludeRemoteFilter) {
            remoteOption.value = RemoteOption.EXCLUDE_REMOTE
        }

        sortOption.value = searchRequest.sortBy
    }

    fun loadCurrentLocation(context: Context) {
        // Ignores repeat taps while a lookup is running, so only one lookup runs at a time.
        if (_currentLocationLoading.value == true) {
            return
        }

        _currentLocationError.value = null
        _currentLocationLoading.value = true

        viewModelScope.launch {
            // The name lookup runs only after the position lookup succeeds, and a failure of
            // either sets the error and clears loading. On success the typed text is cleared so
            // the new precise location is used.
            val locationResult = _locationRepository.getCurrentLocation(context)

            if (locationResult is Result.Success) {
                val latitude = locationResult.data.latitude
                val longitude = locationResult.data.longitude

                val locationNameResult = _locationRepository.getLocationName(latitude, longitude)

                if (locationNameResult is Result.Success) {
                    _currentLocationLoading.value = false
                    locationKeyword.value = ""
                    preciseLocation.value = Location(
                        locationNameResult.data,
                        locationResult.data.latitude,
                        locationResult.data.longitude
                    )
                } else {
                    _currentLocationError.value = R.string.location_error
                    _currentLocationLoading.value = false
                }
            } else {
                _currentLocationError.value = R.string.location_error
                _currentLocationLoading.value = false
            }
        }
    }

    fun cancelKeywordSuggestions() = _keywordSuggestionsJob?.cancel()
    /**
     * start, before and count are unused; only text matters.
     */
    fun loadKeywordSuggestions(text: CharSequence?, start: Int, before: Int, count: Int) {
        cancelKeywordSuggestions()

        // Text such as "a" only cancels the pending job, and the previously published suggestions
        // stay in place.
        if (text.isNullOrBlank() || text.length < 2) return
        _keywordSuggestionsJob = viewModelScope.launch {
            delay(500) // debounce
            val result = _jobSearchRepository.getKeywordSuggestions(text.toString())
            // A failed lookup is ignored and leaves the last suggestions visible.
            if (result is Result.Success) {
                _keywordSuggestions.value = result.data
            }
        }
    }

    fun cancelLocationSuggestions() = _locationSuggestionsJob?.cancel()
    /**
     * Follows the same cancel, length check and debounce steps as keyword suggestions, against the
     * location repository.
     */
    fun loadLocationSuggestions(text: CharSequence?, start: Int, before: Int, count: Int) {
        cancelLocationSuggestions()

        if (text.isNullOrBlank() || text.length < 2) return
        _locationSuggestionsJob = viewModelScope.launch {
            delay(500) // debounce
            val result = _locationRepository.getLocationSuggestions(text.toString(), true)
            if (result is Result.Success) {
                _locationSuggestions.value = result.data
            }
        }
    }


    companion object {
        /**
         * Bounds enforced by the radius setter.
         */
        const val RADIUS_MIN = 5
        const val RADIUS_MAX = 100
    }
}
