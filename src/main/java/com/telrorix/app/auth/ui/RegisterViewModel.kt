/*
 * Drives the registration screen. onRegisterUser runs in viewModelScope and publishes Loading,
 * then calls the authentication repository. It ends by publishing either Success with the new
 * candidate UUID or Error with a message for the user. On success it first fetches the candidate
 * profile and stores it in DiceApplication, so Success is emitted only after that fetch returns.
 * The UI observes registerState, a read-only StateFlow over a private MutableStateFlow that only
 * this class writes.
 */
package com.telrorix.app.auth.ui

import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.telrorix.app.auth.data.AuthenticationRepository
import com.telrorix.app.auth.models.Registration
import com.telrorix.app.auth.models.RegistrationApiErrorResponse
import com.telrorix.app.candidateProfile.network.CandidateProfileRepository
import com.telrorix.app.extensions.TAG
import com.telrorix.app.helpers.Result
import com.telrorix.app.jobs.custom.DiceApplication
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class RegisterViewModel(
    private val authRepository: AuthenticationRepository,
    private val profileRepository: CandidateProfileRepository
) : ViewModel() {

    /**
     * Starts as Success with a null id, so observers see a non-error, non-loading state before any
     * registration is attempted.
     */
    private val _registerState = MutableStateFlow<RegisterState>(RegisterState.Success(null))
    val registerState: StateFlow<RegisterState> get() = _registerState

    fun onRegisterUser(registration: Registration) {
        viewModelScope.launch {
            _registerState.value = RegisterState.Loading("Loading")
            val response = authRepository.registerUser(registration)
            if (response is Result.Success) {
                // This call is awaited before Success is set. A failed profile fetch is ignored,
                // and registration still reports Success.
                getSaveCandidateProfile()
                Log.d(TAG, "Registration Success - ${response.data}")
                _registerState.value = RegisterState.Success(response.data.candidateUUID)
            }
            if (response is Result.Error) {
                Log.e(TAG, "Registration Error (RegistrationApiError) - ${response.error}")
                val errorMessage = getErrorMessage(response)
                _registerState.value = RegisterState.Error(errorMessage)
            }
        }
    }

    // Loads the new candidate's profile and stores it in the application.
    private suspend fun getSaveCandidateProfile() {
        val profileResponse = profileRepository.fetchCandidateProfileData()
        if(profileResponse is Result.Success) {
            DiceApplication.getInstance().setCandidateProfile(profileResponse.data)
        }
    }

    private fun getErrorMessage(response: Result<RegistrationApiErrorResponse>): String {
        var errorMessage = ""
        if (response is Result.Error) {
            if(response.error is RegistrationApiErrorResponse) {
                val errorResponse = response.error
                // Only the first message's userMessage is used. If the message list is absent or
                // empty, or the error is not a RegistrationApiErrorResponse, the result stays an
                // empty string.
                if (!errorResponse.message?.messages.isNullOrEmpty()) {
                    errorMessage = errorResponse.message?.messages?.get(0)?.userMessage.orEmpty()
                }
            }
        }
        return errorMessage
    }

    sealed class RegisterState {
        data class Loading(val message: String) : RegisterState()
        data class Success(val candidateId: String?) : RegisterState()
        /**
         * onRegisterUser fills this with the String from getErrorMessage, which may be empty.
         */
        data class Error(val error: Any?) : RegisterState()
    }

    companion object {
        const val ERROR_EMAIL_ALREADY_EXISTS = "Resource already exists"
    }
}
