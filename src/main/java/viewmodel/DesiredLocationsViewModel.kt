package viewmodel

import analytics.AnalyticsHub
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.auth.result.UiState
import app.core.InputValue
import app.profile.api.ProfileRepository
import app.search.filter.FiveSelectionFilter
import app.search.filter.PairKey
import app.search.filter.PairLabelFilter
import com.telrorix.app.data.entity.CandidateLocation
import com.telrorix.app.helpers.Result
import com.telrorix.app.jobSearch.network.ILocationRepository
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/**
 * The desired locations editor: city suggestions for the field being typed in (viewState), and the
 * save of the locations and the relocation choice as the ideal job's location preference.
 */
class DesiredLocationsViewModel(
    private val profileRepository: ProfileRepository,
    private val locationRepository: ILocationRepository
) : ViewModel() {

    private val places = MutableStateFlow<List<String>?>(null)
    val viewState: StateFlow<List<String>?> = places

    private var searchJob: Job? = null

    fun searchPlaces(query: String) {
        searchJob?.cancel()
        searchJob = viewModelScope.launch {
            places.value = if (query.isBlank()) null
                else (locationRepository.getLocationSuggestions(query, true) as? Result.Success)?.data
        }
    }

    /** [status] says how the screen was left (saved or skipped). Only the ideal job's location preference is sent. */
    suspend fun saveUserPreferredLocations(status: String, locations: List<CandidateLocation>, willingToRelocate: Boolean): UiState {
        AnalyticsHub.trackUserAction(status)
        val preference = PairKey(InputValue.of(willingToRelocate), InputValue.of(locations.map {
            PairLabelFilter(InputValue.of(it.municipality), InputValue.of(it.region), it.country ?: "USA",
                it.localizedCountry ?: it.country ?: "United States")
        }))
        return profileRepository.updateOption(FiveSelectionFilter(InputValue.empty(), InputValue.empty(),
            InputValue.empty(), InputValue.empty(), InputValue.of(preference)))
    }
}
