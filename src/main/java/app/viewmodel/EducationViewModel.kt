package app.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.auth.result.UiState
import app.profile.api.ProfileRepository

/** The education editor's state; RequestLoadJob posts the UpdateCandidateEducation result to statusResult. */
class EducationViewModel(val repository: ProfileRepository) : ViewModel() {
    val statusResult = MutableLiveData<UiState?>()
}
