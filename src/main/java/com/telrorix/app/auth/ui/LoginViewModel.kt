/*
 * Runs one login per call in the view model's scope and reports it through a shared flow. Each
 * call first emits Loading, then Success with the user type or Error with the repository's error.
 * Collectors receive only states emitted while they are subscribed.
 */
package com.telrorix.app.auth.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.telrorix.app.auth.data.AuthenticationRepository
import com.telrorix.app.helpers.Result
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

/**
 * Handles UI logic for the login screen of this app.
 */
class LoginViewModel(private val authRepository: AuthenticationRepository) : ViewModel() {

    /**
     * With no replay or buffer, emit suspends until every current subscriber takes the value, and
     * a state emitted with no subscriber is dropped.
     */
    private val _uiState = MutableSharedFlow<LoginUiState>()
    val uiState: SharedFlow<LoginUiState> = _uiState.asSharedFlow()

    /** User login (requires username and password). {@link Result} */
    fun loginUser(userName: String, password: String) {
        viewModelScope.launch {
            _uiState.emit(LoginUiState.Loading("LOADING"))

            val authTokens = authRepository.getAuthTokens(userName, password)
            if (authTokens is Result.Success) {
                _uiState.emit(LoginUiState.Success(authTokens.data.userType))
            }
            if (authTokens is Result.Error) {
                _uiState.emit(LoginUiState.Error(authTokens.error))
            }
        }
    }

    sealed class LoginUiState {
        data class Loading(val message: String) : LoginUiState()
        data class Success(val userType: String?) : LoginUiState()
        /**
         * The error is typed Any?, so a collector must check its type itself.
         */
        data class Error(val error: Any?) : LoginUiState()
    }
}
