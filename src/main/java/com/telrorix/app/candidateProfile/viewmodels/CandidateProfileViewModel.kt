/*
 * Holds the candidate profile screen's state in LiveData fields and fills them from repository
 * calls launched in viewModelScope. The calls cover the profile, its completeness, visibility, and
 * photo download and upload. Loading the profile is posted onto the main looper. On an auth-style
 * failure it asks AuthUtils for new tokens, then calls itself again with a flag that blocks a
 * second refresh. The other loads post the repository result straight to their LiveData. The photo
 * fields record whether a newly fetched bitmap differs from the previous one and whether an upload
 * is in progress.
 */
package com.telrorix.app.candidateProfile.viewmodels

import android.content.Context
import android.graphics.Bitmap
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.telrorix.app.auth.AuthUtils
import com.telrorix.app.candidateProfile.models.Candidate
import com.telrorix.app.candidateProfile.models.Completion
import com.telrorix.app.candidateProfile.network.ApolloClientBuilder
import com.telrorix.app.candidateProfile.network.CandidateProfileRepository
import com.telrorix.app.helpers.Result
import com.telrorix.app.jobs.analytics.AnalyticsHelper
import com.telrorix.type.VisibilityInput
import com.telrorix.type.VisibilityStatus
import kotlinx.coroutines.launch
import org.koin.java.KoinJavaComponent

class CandidateProfileViewModel(internal val candidateProfileRepository: CandidateProfileRepository) : ViewModel() {

    /**
     * Gets every profile outcome, errors included, whereas candidateProfile below is set only on
     * success and is set to null by userLoggedOut.
     */
    val candidateProfileResponse = MutableLiveData<Result<Candidate>>()
    var candidateProfile = MutableLiveData<Candidate>()

    /**
     * Error may be of type Exception, List<Error>, String, Null
     * */
    val candidateRetrievePhotoResponse = MutableLiveData<Result<Bitmap>>()
    val candidateUploadPhotoResponse = MutableLiveData<Result<String>>()
    val candidateProfileVisibilityResponse = MutableLiveData<Result<Boolean>>()
    val candidateCompletionData = MutableLiveData<Result<Completion>?>()
    var hasPhotoChanged: Boolean = false
    var uploadingPhoto: Boolean = false
    private val authUtils by KoinJavaComponent.inject(AuthUtils::class.java)
    /**
     * Set by refreshtokens just before it calls the load again, and read and cleared at the start
     * of each load, so at most one refresh happens per failed load.
     */
    private var retryingAfterRefresh = false


    fun loadCandidateProfile(context: Context) {
        Handler(Looper.getMainLooper()).post {
            viewModelScope.launch {
                // The flag is copied before it is cleared so that only this run sees it. For
                // example, a first failure sees false and refreshes; the retried load sees true
                // and posts its error.
                val isRetry = retryingAfterRefresh
                retryingAfterRefresh = false
                when (val result = candidateProfileRepository.fetchCandidateProfileData()) {
                    is Result.Success -> {
                        candidateProfileResponse.value = result
                        candidateProfile.value = result.data
                    }
                    is Result.Error -> {
                        if (result.error is List<*> || result.error == null) {


                            // If the error is null, this cast yields a null error, so the
                            // ServerError check fails and the result is posted as is.
                            val error = (result.error as List<*>?)?.get(0) as? com.apollographql.apollo.api.Error
                            // A GraphQL error tagged "ServerError" refreshes tokens and retries
                            // the load once; if the retry fails the same way, it is posted.
                            if (error?.customAttributes?.get("errorType") == "ServerError" && !isRetry) {

                                refreshtokens(context)

                            } else {
                                candidateProfileResponse.value = result
                            }


                        } else if (result.error is Exception) {
                            val error = result.error as Exception
                            if (error.localizedMessage != null) {
                                // Only the exact message "HTTP 401 " (trailing space included)
                                // triggers a refresh; any other exception is posted to
                                // candidateProfileResponse.
                                if (error.localizedMessage == "HTTP 401 ") {
                                    refreshtokens(context)
                                } else {
                                    candidateProfileResponse.value = result
                                }
                            } else {
                                candidateProfileResponse.value = result
                            }
                        } else {
                            candidateProfileResponse.value = result
                        }
                    }
                    else -> {
                        candidateProfileResponse.value = result
                    }
                }
            }
        }
    }

    private fun refreshtokens(context: Context) {
        viewModelScope.launch {
            // When getAuthTokens returns true, the load runs again with the retry flag set. When
            // it returns false, a generic Result.Error("Error") is posted in place of the original
            // error.
            if (authUtils.getAuthTokens()) {
                retryingAfterRefresh = true
                // The application context is passed, so the retried load holds no reference to the
                // caller's context.
                loadCandidateProfile(context.applicationContext)
            } else {
                candidateProfileResponse.value = Result.Error("Error")
            }
        }
    }

    fun loadCandidateCompletion(): Unit {

        ApolloClientBuilder.apolloClient()
        viewModelScope.launch {
            candidateCompletionData.value =
                candidateProfileRepository.fetchCandidateProfileCompleteness()
        }
    }

    fun saveCandidateVisibility(visibility: Boolean): Unit {

        ApolloClientBuilder.apolloClient()
        val newVisibilityStatus =
            if (visibility) VisibilityStatus.VISIBLE else VisibilityStatus.NOT_VISIBLE
        val visibilityInput = VisibilityInput.builder().status(newVisibilityStatus).build()

        viewModelScope.launch {
            candidateProfileVisibilityResponse.value =
                candidateProfileRepository.saveCandidateVisibility(
                    visibilityInput
                )
        }
    }


    fun userLoggedOut(): Unit {
        candidateProfile.value = null
    }

    fun loadCandidatePhoto() {
        viewModelScope.launch {
            val response = candidateProfileRepository.fetchCandidatePhoto()
            // hasPhotoChanged is recomputed only when both the previous and the new fetch
            // succeeded; in any other case it keeps its earlier value, which stays false on the
            // first load.
            if (candidateRetrievePhotoResponse.value != null
                && response is Result.Success
                && candidateRetrievePhotoResponse.value is Result.Success
            ) {
                hasPhotoChanged =
                    !response.data.sameAs(
                        (candidateRetrievePhotoResponse.value as Result.Success<Bitmap>).data
                    )
            }
            // The new response is posted only after the comparison, so the comparison always runs
            // against the previous bitmap.
            candidateRetrievePhotoResponse.value = response
        }
    }

    fun uploadPhoto(
        context: Context,
        photoFileName: String,
        contentType: String,
        photoData: ByteArray
    ) {
        // The flag is set before the coroutine starts, so callers see it immediately. It is
        // cleared before the response is posted, so observers reacting to the response already see
        // it as false.
        uploadingPhoto = true
        viewModelScope.launch {
            val response =
                candidateProfileRepository.uploadPhoto(context, photoFileName, contentType, photoData)
            if (response is Result.Success) {
                // Analytics is tracked only for a successful upload; failures are still posted
                // below.
                AnalyticsHelper.trackPhotoUploadSave()
            }
            uploadingPhoto = false
            candidateUploadPhotoResponse.value = response
        }

    }

    /**
     * Delegates to the repository, which turns an Error payload (an Exception, a list of errors, a
     * String or null) into display text.
     */
    fun getApiErrorMessage(error: Any?): String {
        return candidateProfileRepository.getApiResultError(error)
    }

}
