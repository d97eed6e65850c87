/*
 * Holds the ideal job editor's state as LiveData: the title list read from a stream, the filtered
 * suggestions, a loading flag around that read, the travel value and the save result. Filtering
 * searches the in-memory list, which starts empty, so loadJobTitles must finish before
 * filterJobTitles can return anything. saveIdealJob maps the editor state into the repository's
 * five-field filter, then publishes Loading followed by the repository's answer.
 */
package viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.auth.result.LoadingState
import app.auth.result.UiState
import app.core.InputValue
import app.profile.api.ProfileRepository
import app.search.filter.EmploymentType
import app.search.filter.FiveSelectionFilter
import app.search.filter.PairKey
import app.search.filter.PairLabelFilter
import app.search.filter.PairSelectionFilter
import com.telrorix.app.data.entity.IdealJobState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.InputStream
import java.util.Locale

/**
 * The ideal job editor: job title suggestions from the titles list, the travel share chosen, and the
 * save of the ideal job (UpdateIdealJob: title, employment types, compensation, travel, locations).
 */
class IdealJobViewModel(private val profileRepository: ProfileRepository) : ViewModel() {

    private var jobTitles: List<String> = emptyList()
    private val suggestions = MutableLiveData<List<String>>(emptyList())
    val jobTitleSuggestions: LiveData<List<String>> = suggestions
    private val loading = MutableLiveData(false)
    val isLoading: LiveData<Boolean> = loading
    val desiredTravel = MutableLiveData<Int?>()
    private val result = MutableLiveData<UiState>()
    val saveResult: LiveData<UiState> = result

    /** Reads the titles list (one a line) off the main thread. */
    suspend fun loadJobTitles(titles: InputStream) {
        loading.value = true
        // use closes the reader even when reading throws. Blank lines are dropped so they can
        // never match a query.
        jobTitles = withContext(Dispatchers.IO) { titles.bufferedReader().use { it.readLines() }.filter { it.isNotBlank() } }
        loading.value = false
    }

    /** At most 30 titles containing [text], in list order; none for a blank text. */
    fun filterJobTitles(text: String) {
        // Both the query and each title are trimmed or lowercased with the default locale, so
        // matching ignores case. For example, typing " eng " finds "Senior Engineer".
        val query = text.trim().lowercase(Locale.getDefault())
        suggestions.value = if (query.isEmpty()) emptyList()
            else jobTitles.filter { it.lowercase(Locale.getDefault()).contains(query) }.take(30)
    }

    fun saveIdealJob(state: IdealJobState) {
        result.value = LoadingState(true)
        // With no desired compensation, the third field is sent as empty rather than as a filter
        // built from nulls.
        val compensation = state.desiredCompensation?.let {
            PairSelectionFilter(InputValue.of(it.salary), InputValue.of(it.hourlyRate.toDouble()))
        }
        // A null location list is sent as empty. A location with no country goes out as "USA" and
        // "United States", and a missing localized country falls back to the country.
        val locations = PairKey(InputValue.of(state.willingToRelocate), InputValue.of((state.desiredLocations ?: arrayListOf()).map {
            PairLabelFilter(InputValue.of(it.municipality), InputValue.of(it.region), it.country ?: "USA",
                it.localizedCountry ?: it.country ?: "United States")
        }))
        val idealJob = FiveSelectionFilter(
            InputValue.of(state.desiredJobTitle),
            InputValue.of((state.employmentTypes ?: arrayListOf()).map { EmploymentType.valueOf(it.name) }),
            if (compensation == null) InputValue.empty() else InputValue.of(compensation),
            InputValue.of(state.desiredTravel),
            InputValue.of(locations)
        )
        // Loading is set before the launch, so observers see it at once. The coroutine runs in
        // viewModelScope, so if the view model is cleared first, no result replaces Loading.
        viewModelScope.launch { result.value = profileRepository.updateOption(idealJob) }
    }
}
