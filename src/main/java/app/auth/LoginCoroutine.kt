/*
 * Logs in through the remote source and, on success, saves the response locally only when its
 * userType is "techpro"; the result is returned unchanged.
 */
package app.auth

import app.auth.result.SuccessState
import app.auth.result.UiState
import com.telrorix.app.auth.models.AuthenticationRegistrationResponse

suspend fun loginCoroutine(repository: AuthRepositoryImpl, email: String, password: String): UiState {
  val result = repository.remoteDataSource.login(email, password)
  if (result is SuccessState) {
    val response = result.data as AuthenticationRegistrationResponse
    if (response.userType == "techpro") {
      repository.localDataSource.save(response)
    }
  }
  return result
}
