/*
 * Registers a user and publishes the outcome on the view model's UI state: loading first, then the
 * network call on the IO dispatcher, then either success with the candidate UUID or an error
 * carrying one display message.
 */
package app.register.ui

import android.util.Log
import com.telrorix.app.auth.models.AuthenticationRegistrationResponse
import com.telrorix.app.auth.models.RegistrationApiErrorResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.auth2.Registration
import result.ErrorState
import result.SuccessState
import util.logTag

class RegisterContinuation(private val viewModel: AuthViewModel, private val registration: Registration) {
    suspend fun run(suspendScope: CoroutineScope) {
        viewModel._uiState.value = LoadingState2()
        val response = withContext(Dispatchers.IO) { viewModel.authRepository.register(registration) }

        when (response) {
            is SuccessState -> {
                // The session is fetched before the success state is set, so observers see success
                // only after fetchCandidateDetails returns, whatever its result.
                viewModel.saveUserSession()
                viewModel._uiState.value = SuccessState2((response.data as AuthenticationRegistrationResponse).candidateUuid)
            }
            is ErrorState -> {
                Log.e(suspendScope.logTag, "Registration Error (RegistrationApiError) - " + response.error)
                // Only the first user message is kept: ["Email taken", "Bad name"] gives "Email
                // taken", while a null first entry, an empty or null list, or any other error type
                // gives an empty string.
                val errorMessage = if (response.error is RegistrationApiErrorResponse) {
                    val allDisplayMessages = (response.error as RegistrationApiErrorResponse).message?.messages?.map { it.userMessage }
                    val userMessage =
                        if (allDisplayMessages != null && allDisplayMessages.isNotEmpty())
                            allDisplayMessages[0] ?: "" else ""
                    userMessage
                } else {
                    ""
                }
                viewModel._uiState.value = ErrorState2(errorMessage)
            }
        }
    }
}
