/*
 * Holds the registration UI state and saves the signed-in candidate: saveUserSession fetches
 * candidate details and, only on success, passes the Candidate to the application's
 * setSearchResults, while failures are dropped.
 */
package app.register.ui

import androidx.lifecycle.ViewModel
import app.auth.AuthRepository
import app.profile.api.ProfileRepository
import app.profile.model.Candidate
import com.telrorix.app.jobs.custom.DiceApplication
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import result.SuccessState

class AuthViewModel(val authRepository: AuthRepository, val sessionRepository: ProfileRepository) :
    ViewModel() {

    /**
     * Starts as a success with null data, so collectors see that state before any request.
     */
    val _uiState: MutableStateFlow<UiState> = MutableStateFlow(SuccessState2(null))
    val uiState: StateFlow<UiState> = _uiState

    suspend fun saveUserSession() {
        val response = sessionRepository.fetchCandidateDetails()
        if (response is SuccessState) {
            val user = response.data as Candidate
            DiceApplication.getInstance().setSearchResults(user)
        }
    }
}
