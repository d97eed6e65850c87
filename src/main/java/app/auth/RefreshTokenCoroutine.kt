/*
 * Exchanges the stored refresh token for new credentials through the remote source and saves the
 * response on success; with no stored token it returns an ErrorState and makes no call.
 */
package app.auth

import app.auth.result.ErrorState
import app.auth.result.SuccessState
import app.auth.result.UiState
import com.telrorix.app.auth.models.AuthenticationRegistrationResponse

suspend fun refreshTokenCoroutine(repository: AuthRepositoryImpl): UiState {
  val refreshToken = repository.localDataSource.sharedPreferences.getString("RefreshToken", null)
  if (refreshToken == null) {
    return ErrorState("Error retrieving Refresh Token")
  }
  val result = repository.remoteDataSource.refreshToken(refreshToken)
  if (result is SuccessState) {
    repository.localDataSource.save(result.data as AuthenticationRegistrationResponse)
  }
  return result
}
