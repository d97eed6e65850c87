/*
 * Holds the state of a job search form for data binding: keyword and location text, a current
 * device location, and a search radius with its unit. Changes to the keyword and location text
 * start debounced suggestion lookups, and each successful result goes to the one listener
 * registered for it. Loading the current location needs the permission flag set first; otherwise
 * the view model emits a one-shot permission request event instead. Overridden setters on the
 * location and radius fields keep the derived flags in step and hold values within bounds, and
 * jobSearchRequest copies all the fields into one request.
 */
package com.melraro.search.ui

import com.telrorix.app.extensions.Event
import android.location.Location
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.melraro.search.JobSearchConfig
import com.melraro.search.JobSearchRequest
import com.melraro.search.KeywordSuggestionGroup
import com.melraro.search.R
import com.melraro.search.Result
import com.melraro.search.data.IJobSearchRepository
import com.melraro.search.data.ILocationRepository
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class JobSearchViewModel(
    private val _jobSearchRepository: IJobSearchRepository,
    private val _locationRepository: ILocationRepository
) : ViewModel() {

    // handle keywords events
    val keyword = ObservableField<String>()
    /**
     * Holds the pending debounced lookup, so each new text change can cancel it before launching
     * another.
     */
    private var _keywordSuggestionsJob: Job? = null
    /**
     * Defaults to a no-op, so results that arrive before a listener is set are dropped; only one
     * listener is kept, and a later call replaces it.
     */
    private var _keywordSuggestionsListener: (List<KeywordSuggestionGroup>) -> Unit = {}
    fun cancelKeywordSuggestions() = _keywordSuggestionsJob?.cancel()

    fun loadKeywordSuggestions(text: CharSequence?, start: Int, before: Int, count: Int) {
        // cancel previous suggestions job
        cancelKeywordSuggestions()

        // Text shorter than two characters starts no lookup, but the earlier job was already
        // cancelled above, so stale suggestions never arrive. For example, deleting from "de" to
        // "d" cancels the pending "de" lookup.
        if (text.isNullOrBlank() || text.length < 2)
            return

        _keywordSuggestionsJob = viewModelScope.launch {
            // Acts as a debounce: if another change arrives within 500 ms, this job is cancelled
            // here, before the repository is ever called.
            delay(500)

            val result = _jobSearchRepository.getKeywordSuggestions(text.toString())
            handleKeywordSuggestionsResult(result)
        }
    }

    /**
     * Any result that is not a success is ignored silently, so the listener keeps whatever it
     * showed before.
     */
    private fun handleKeywordSuggestionsResult(result: Result<List<KeywordSuggestionGroup>>) {
        when (result) {
            is Result.Success -> _keywordSuggestionsListener.invoke(result.data)
            else -> {}
        }
    }

    fun setKeywordSuggestionsListener(listener: (List<KeywordSuggestionGroup>) -> Unit) {
        _keywordSuggestionsListener = listener
    }

    // handle location events
    val locationKeyword: ObservableField<String> = object : ObservableField<String>() {
        // Keeps hasLocationKeyword in step with the text, so a null or blank value clears the
        // flag.
        override fun set(value: String?) {
            super.set(value)
            hasLocationKeyword.set(!value.isNullOrBlank())
        }
    }
    val currentLatitude: ObservableField<Double> = object : ObservableField<Double>() {
        override fun set(value: Double?) {
            super.set(value)
            // Each coordinate setter overwrites hasCurrentLocation, so the flag reflects whichever
            // coordinate was set last; a null or 0.0 value clears it. After clearCurrentLocation
            // both coordinates are 0.0 and the flag is false.
            hasCurrentLocation.set(!(value == null || value == 0.0))
        }
    }
    val currentLongitude: ObservableField<Double> = object : ObservableField<Double>() {
        override fun set(value: Double?) {
            super.set(value)
            hasCurrentLocation.set(!(value == null || value == 0.0))
        }
    }
    val hasLocationKeyword = ObservableBoolean()
    val hasCurrentLocation = ObservableBoolean()
    /**
     * Carries a string resource id wrapped in Event so it is handled only once; it is reset to
     * null when a new load starts.
     */
    val currentLocationError = MutableLiveData<Event<Int>>()
    val currentLocationLoading = ObservableBoolean()
    val hasLocationPermission = ObservableBoolean()
    val requestLocationPermission = MutableLiveData<Event<Unit>>()

    private var _locationSuggestionsJob: Job? = null
    private var _locationSuggestionsListener: (List<String>) -> Unit = {}
    fun cancelLocationSuggestions() = _locationSuggestionsJob?.cancel()

    /**
     * Uses the same cancel, length check and 500 ms debounce as the keyword lookup, but sends
     * results to the location listener.
     */
    fun loadLocationSuggestions(text: CharSequence?, start: Int, before: Int, count: Int) {
        cancelLocationSuggestions()

        if (text.isNullOrBlank() || text.length < 2)
            return

        _locationSuggestionsJob = viewModelScope.launch {
            delay(500)

            val result = _locationRepository.getLocationSuggestions(text.toString())
            handleLocationSuggestionsResult(result)
        }
    }

    private fun handleLocationSuggestionsResult(result: Result<List<String>>) {
        when (result) {
            is Result.Success -> _locationSuggestionsListener.invoke(result.data)
            else -> {}
        }
    }

    fun setLocationSuggestionsListener(listener: (List<String>) -> Unit) {
        _locationSuggestionsListener = listener
    }

    fun clearCurrentLocation() {
        currentLatitude.set(0.0)
        currentLongitude.set(0.0)
    }

    fun loadCurrentLocation() {
        // check for location permission of the app
        if (!hasLocationPermission.get()) {
            requestLocationPermission.value = Event(Unit)
            return
        }

        // check if current location is already loading
        if (currentLocationLoading.get())
            return

        // Clears any typed location and any previous coordinates, so both hasLocationKeyword and
        // hasCurrentLocation read false until a new result arrives.
        locationKeyword.set("")
        currentLatitude.set(0.0)
        currentLongitude.set(0.0)
        currentLocationError.value = null

        // show loader; this also prevents a new request from being made
        // while the current one is still processing
        currentLocationLoading.set(true)

        viewModelScope.launch {
            val result = _locationRepository.getCurrentLocation()
            handleCurrentLocationResult(result)
            // Runs only after the result has been handled, so on success the coordinates are
            // already set when the loader disappears.
            currentLocationLoading.set(false)
        }
    }

    /**
     * On success both coordinates are set, which makes hasCurrentLocation true unless the
     * longitude is exactly 0.0. Any other result posts the location error message instead.
     */
    private fun handleCurrentLocationResult(result: Result<Location>) {
        when (result) {
            is Result.Success -> {
                currentLatitude.set(result.data.latitude)
                currentLongitude.set(result.data.longitude)
            }
            else ->
                currentLocationError.value = Event(R.string.location_error)
        }
    }

    // handle distance from current location events
    val radius: ObservableField<Int> = object : ObservableField<Int>(JobSearchConfig.defaultRadius) {
        override fun set(value: Int?) {
            val desiredValue = when {
                // Null, zero and negative values map to the default radius, not to RADIUS_MIN. For
                // example, set(-3) stores defaultRadius, set(2) stores 5 and set(250) stores 100.
                value == null || value <= 0 -> {
                    // fall back to the default radius
                    JobSearchConfig.defaultRadius
                }
                value < RADIUS_MIN -> RADIUS_MIN
                value > RADIUS_MAX -> RADIUS_MAX
                else -> value
            }

            super.set(desiredValue)
            // Notifies bound views even when the stored value did not change. This pushes a
            // clamped value back to the view, for example when 250 is entered again while 100 is
            // already stored.
            notifyChange()
        }
    }
    val radiusUnit: ObservableField<String> = object : ObservableField<String>(JobSearchConfig.defaultRadiusUnit) {
        override fun set(value: String?) {
            // fall back to the default unit for blank values
            val desiredValue = when {
                value.isNullOrBlank() -> JobSearchConfig.defaultRadiusUnit
                else -> value
            }

            super.set(desiredValue)
        }
    }

    /**
     * The explicit notifyChange refreshes the view even when the value is unchanged, such as when
     * a blank entry is replaced by the default unit.
     */
    fun onRadiusUnitChanged(value: String) {
        radiusUnit.set(value)
        radiusUnit.notifyChange()
    }

    /**
     * Rebuilt on every read; missing values become empty strings, 0.0 or 0 rather than null.
     */
    val jobSearchRequest
        get() = JobSearchRequest(
            keyword = keyword.get().orEmpty(),
            locationKeyword = locationKeyword.get().orEmpty(),
            latitude = currentLatitude.get() ?: 0.0,
            longitude = currentLongitude.get() ?: 0.0,
            radius = radius.get() ?: 0,
            radiusUnit = radiusUnit.get().orEmpty()
        )

    /**
     * True when either the radius or the unit differs from its configured default.
     */
    val hasModifiedRadius
        get() = radius.get() != JobSearchConfig.defaultRadius || radiusUnit.get() != JobSearchConfig.defaultRadiusUnit

    companion object {
        /**
         * Inclusive bounds applied by the radius setter to positive values.
         */
        const val RADIUS_MIN = 5
        const val RADIUS_MAX = 100
    }
}
