package viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.auth.result.ErrorState
import app.auth.result.SuccessState
import app.auth.result.UiState
import app.profile.api.ProfileRepository
import app.search.filter.TaggedKey
import app.search.filter.TripleSelectionFilter
import com.telrorix.app.data.entity.Candidate
import com.telrorix.app.data.entity.CandidateLocation
import com.telrorix.app.helpers.Result
import com.telrorix.app.jobSearch.network.ILocationRepository

/**
 * The "about you" editor's state: the location and work authorization chosen, and the save of the
 * contact info (UpdateCandidateContactInfo) followed by the career info (UpdateCandidateCareerInfo).
 */
class AboutMeViewModel(
    private val profileRepository: ProfileRepository,
    private val locationRepository: ILocationRepository
) : ViewModel() {

    val location = MutableLiveData<CandidateLocation?>()
    /** The chosen location once completed with its postal code. */
    val currentLocation = MutableLiveData<CandidateLocation?>()
    /** The first value set is the candidate's own (originalSelection). */
    val workAuthorization = object : MutableLiveData<Candidate.WorkAuthorizationTypes?>() {
        override fun setValue(value: Candidate.WorkAuthorizationTypes?) {
            if (!isInitialized) originalSelection = value
            super.setValue(value)
        }
    }
    var originalSelection: Candidate.WorkAuthorizationTypes? = null
        private set
    val selection: Candidate.WorkAuthorizationTypes? get() = workAuthorization.value
    val errorMessage = MutableLiveData<String?>()
    /** The contact info result. */
    val profileState = MutableLiveData<UiState?>()
    /** The career info result. */
    val updateResult = MutableLiveData<UiState?>()
    /** Loading while a save runs, then the result of the whole save. */
    val saveState = MutableLiveData<UiState?>()

    /** Looks up the postal code of the chosen location, which the contact info needs. */
    suspend fun loadCurrentLocation() {
        val chosen = location.value
        val name = chosen?.getLocationDisplayName()
        val postalCode = name?.let { (locationRepository.getPostalCodeFromLocation(it) as? Result.Success)?.data }
        if (chosen == null || postalCode == null) {
            errorMessage.value = LOCATION_NOT_FOUND
            return
        }
        val completed = chosen.copy(postalCode = postalCode)
        location.value = completed
        currentLocation.value = completed
    }

    suspend fun updateCandidate(input: TaggedKey, candidateId: String, additionalInfo: TripleSelectionFilter,
                                areaCode: String?, phoneNumber: String?) {
        val contact = profileRepository.updateSetting(input)
        profileState.value = contact
        val result = if (contact is SuccessState) {
            profileRepository.submitTextUpdate(candidateId, additionalInfo).also { updateResult.value = it }
        } else {
            contact
        }
        if (result is ErrorState) {
            errorMessage.value = ProfileRepository.toErrorMessage(result.error)
        }
        saveState.value = result
    }

    private companion object {
        const val LOCATION_NOT_FOUND = "The provided location was not found. Please enter a valid location."
    }
}
