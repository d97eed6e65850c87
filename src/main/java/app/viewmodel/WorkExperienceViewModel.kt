package app.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.auth.result.UiState
import app.profile.api.ProfileRepository

/** The work-experience editor's state; ApplyFilterCoroutine stores the UpdateCandidateWorkExperience result in logEntry. */
class WorkExperienceViewModel(val repository: ProfileRepository) : ViewModel() {
    val logEntry = MutableLiveData<UiState?>()
}
