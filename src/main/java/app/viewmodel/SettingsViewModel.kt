package app.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.auth.result.UiState
import app.profile.api.ProfileRepository

/**
 * The ideal-job and visibility settings' state: InputFetchJob posts the UpdateIdealJob result to
 * optionResult, VisibilityFetchJob the UpdateCandidateVisibility result to visibilityResult.
 */
class SettingsViewModel(val repository: ProfileRepository) : ViewModel() {
    val optionResult = MutableLiveData<UiState?>()
    val visibilityResult = MutableLiveData<UiState?>()
}
