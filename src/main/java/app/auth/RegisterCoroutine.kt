/*
 * Registers through the remote source and saves the response locally on success; success and error
 * results are both returned as received, so callers branch on the UiState type.
 */
package app.auth

import app.auth.result.ErrorState
import app.auth.result.SuccessState
import app.auth.result.UiState
import app.auth2.Registration
import com.telrorix.app.auth.models.AuthenticationRegistrationResponse

suspend fun registerCoroutine(repository: AuthRepositoryImpl, request: Registration): UiState {
  val result = repository.remoteDataSource.register(request)
  if (result is SuccessState) {
    val response = result.data
    repository.localDataSource.save(response as AuthenticationRegistrationResponse)
  } else if (result is ErrorState) {
    return result
  }
  return result
}
