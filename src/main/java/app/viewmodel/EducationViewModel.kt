package app.viewmodel

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.auth.result.UiState
import app.profile.api.ProfileRepository
import app.profile.model.Education
import app.profile.model.EducationLevel
import app.profile.model.Location2
import app.search.filter.StringListFilter
import com.telrorix.app.jobSearch.network.ILocationRepository
import com.telrorix.app.jobSearch.network.LocationRepository
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.koin.java.KoinJavaComponent

/**
 * The education editor's state: the list as loaded and as edited, the entry being added or changed
 * (level, school location, the device location and the city suggestions for it), and the
 * UpdateCandidateEducation result (statusResult, posted by RequestLoadJob).
 */
class EducationViewModel(@JvmField val repository: ProfileRepository) : ViewModel() {
    /** The list being edited. */
    @JvmField val educations = MutableLiveData<ArrayList<Education>?>()
    /** The list as loaded, to tell whether anything changed. */
    @JvmField val originalEducations = MutableLiveData<ArrayList<Education>?>()
    /** Set when a row of the list is tapped: the form loads the entry at editIndex once. */
    @JvmField var shouldLoadEducation = false
    @JvmField var editIndex: Int? = null
    @JvmField var editedEducation: Education? = null
    @JvmField val educationLevel = MutableLiveData<EducationLevel?>()
    @JvmField val schoolLocation = MutableLiveData<Location2?>()
    /** City suggestions for the school location field. */
    @JvmField val locationResults = MutableLiveData<List<String>?>()
    /** The device's location, named by the reverse lookup. */
    @JvmField val currentLocation = MutableLiveData<app.jobsearch2.Location2?>()
    /** A string resource to show in a dialog. */
    @JvmField val errorMessage = MutableLiveData<Int?>()
    @JvmField var searchJob: Job? = null
    @JvmField val statusResult = MutableLiveData<UiState?>()

    val locationRepository: ILocationRepository by lazy {
        LocationRepository.create(KoinJavaComponent.get(Context::class.java))
    }

    /** Sends the list (UpdateCandidateEducation). */
    fun save(request: StringListFilter) {
        viewModelScope.launch { requestLoad(this@EducationViewModel, request) }
    }

    /** Finds the device's location and its city name. */
    fun lookupLocation(context: Context) {
        viewModelScope.launch { locationLookup(this@EducationViewModel, context) }
    }

    /** City suggestions for the typed text, after a short pause. */
    fun searchLocations(query: String): Job = viewModelScope.launch { queryTimeout(this@EducationViewModel, query) }
}
