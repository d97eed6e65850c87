/*
 * Logs in with the given credentials and reports through the view model's events flow: a
 * MessagingRemoteDataSource event is emitted before the request, then LoginSuccessEvent with the
 * user type or LoginErrorEvent with the error. Only the login runs on the IO dispatcher; the emits
 * stay in the caller's context.
 */
package app.register.ui

import com.telrorix.app.auth.models.AuthenticationRegistrationResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import result.ErrorState
import result.SuccessState

class RegisterFlowCollector(private val viewModel: YourJobsViewModel, private val username: String, private val password: String) {
    suspend fun run(suspendScope: CoroutineScope) {
        viewModel.events.emit(MessagingRemoteDataSource())
        val loginResponse = withContext(Dispatchers.IO) { viewModel.authRepository.login(username = username, password = password) }
        if (loginResponse is SuccessState) {
            val authData = loginResponse.data as AuthenticationRegistrationResponse
            viewModel.events.emit(LoginSuccessEvent(authData.userType))
        } else if (loginResponse is ErrorState) {
            viewModel.events.emit(LoginErrorEvent(loginResponse.error))
        }
    }
}
