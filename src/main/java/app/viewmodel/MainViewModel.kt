package app.viewmodel

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.search.filter.Visibility
import app.search.filter.WrappedKey
import kotlinx.coroutines.launch
import app.auth.result.ErrorState
import app.auth.result.UiState
import app.profile.api.ProfileRepository

/**
 * The profile screen's state: each job (ErrorHandlerJob, ReloadJob, BitmapCompareJob, SaveDataJob,
 * VisibilityLoadJob) posts its repository result to one of these.
 */
class MainViewModel(val repository: ProfileRepository) : ViewModel() {
    /** RetrieveCandidate: the candidate (SuccessState data is an app.profile.model.Candidate). */
    @JvmField val candidateResult = MutableLiveData<UiState?>()
    /** The candidate itself, once loaded. */
    @JvmField val candidateDetails = MutableLiveData<Any?>()
    /** The profile photo (SuccessState data is a Bitmap). */
    @JvmField val bitmapResult = MutableLiveData<UiState?>()
    /** GetCandidateCompletion: the completeness score (SuccessState data is a Completion). */
    @JvmField val profileResult = MutableLiveData<UiState?>()
    /** A resume or photo upload. */
    @JvmField val uploadResult = MutableLiveData<UiState?>()
    /** UpdateCandidateVisibility. */
    @JvmField val visibilityResult = MutableLiveData<UiState?>()

    /** Whether the last photo loaded differs from the one shown before it. */
    @JvmField var bitmapChanged = false
    @JvmField var isUploading = false
    /** A profile load is in flight (the screen keeps its spinner up). */
    @JvmField var isLoading = false

    /** An expired session: the load ends with the session-expired error the screen shows. */
    fun handleUnauthorized(context: Context) {
        candidateResult.postValue(ErrorState("Your session has expired. Please login again."))
    }

    /** Shows or hides the profile (UpdateCandidateVisibility); the answer goes to visibilityResult. */
    fun updateVisibility(visible: Boolean) {
        viewModelScope.launch {
            visibilityLoad(this@MainViewModel, WrappedKey(if (visible) Visibility.VISIBLE else Visibility.NOT_VISIBLE))
        }
    }
}
