/*
 * Publishes location suggestions for the typed query into results, keeping only the newest search.
 */
package viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.telrorix.app.helpers.Result
import com.telrorix.app.jobSearch.network.ILocationRepository
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/** City suggestions ("Austin, TX, USA") for what is typed in a location field. */
class SearchViewModel(private val locationRepository: ILocationRepository) : ViewModel() {
    val results = MutableLiveData<List<String>>()
    private var searchJob: Job? = null

    fun search(query: String) {
        // Cancelling the previous job keeps a slow earlier answer from overwriting a newer one.
        searchJob?.cancel()
        searchJob = viewModelScope.launch {
            // A blank query skips the repository. Like an error result, it posts an empty list
            // rather than null.
            val found = if (query.isBlank()) null else locationRepository.getLocationSuggestions(query, true)
            results.value = (found as? Result.Success)?.data ?: emptyList()
        }
    }
}
