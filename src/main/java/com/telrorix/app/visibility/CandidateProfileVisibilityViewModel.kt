package com.telrorix.app.visibility

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.auth.result.UiState
import app.profile.api.ProfileRepository
import app.search.filter.Visibility
import app.search.filter.WrappedKey
import app.viewmodel.VisibilityUpdateCoroutine
import kotlinx.coroutines.launch

/**
 * The profile visibility screen's state: the candidate as RetrieveCandidate answers it
 * (RefreshVisibilityBlock) and the answer to UpdateCandidateVisibility (VisibilityUpdateCoroutine).
 */
class CandidateProfileVisibilityViewModel(@JvmField val repository: ProfileRepository) : ViewModel() {
    /** RetrieveCandidate (SuccessState data is an app.profile.model.Candidate). */
    @JvmField val candidateResult = MutableLiveData<UiState?>()
    /** UpdateCandidateVisibility (SuccessState, or ErrorState "Blocked Candidate" / GraphQL errors). */
    @JvmField val visibilityResult = MutableLiveData<UiState?>()

    /** Shows or hides the profile; the answer goes to visibilityResult. */
    fun updateVisibility(visible: Boolean) {
        viewModelScope.launch {
            VisibilityUpdateCoroutine(this@CandidateProfileVisibilityViewModel, WrappedKey(if (visible) Visibility.VISIBLE else Visibility.NOT_VISIBLE))
        }
    }
}
