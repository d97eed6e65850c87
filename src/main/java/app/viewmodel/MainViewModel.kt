package app.viewmodel

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.auth.result.ErrorState
import app.auth.result.UiState
import app.profile.api.ProfileRepository

/**
 * The profile screen's state: each job (ErrorHandlerJob, ReloadJob, BitmapCompareJob, SaveDataJob,
 * VisibilityLoadJob) posts its repository result to one of these.
 */
class MainViewModel(val repository: ProfileRepository) : ViewModel() {
    /** RetrieveCandidate: the candidate (SuccessState data is an app.profile.model.Candidate). */
    val candidateResult = MutableLiveData<UiState?>()
    /** The candidate itself, once loaded. */
    val candidateDetails = MutableLiveData<Any?>()
    /** The profile photo (SuccessState data is a Bitmap). */
    val bitmapResult = MutableLiveData<UiState?>()
    /** GetCandidateCompletion: the completeness score (SuccessState data is a Completion). */
    val profileResult = MutableLiveData<UiState?>()
    /** A resume or photo upload. */
    val uploadResult = MutableLiveData<UiState?>()
    /** UpdateCandidateVisibility. */
    val visibilityResult = MutableLiveData<UiState?>()

    /** Whether the last photo loaded differs from the one shown before it. */
    var bitmapChanged = false
    var isUploading = false
    /** A profile load is in flight (the screen keeps its spinner up). */
    var isLoading = false

    /** An expired session: the load ends with the session-expired error the screen shows. */
    fun handleUnauthorized(context: Context) {
        candidateResult.postValue(ErrorState("Your session has expired. Please login again."))
    }
}
