/*
 * Downloads the candidate's photo using the three stored credentials and decodes it into a bitmap.
 * Every outcome comes back as a UiState, so callers receive failures as a value instead of an
 * exception.
 */
package app.profile.api

import android.graphics.BitmapFactory
import app.auth2.TokenStore
import app.auth.result.ErrorState
import app.auth.result.SuccessState
import app.auth.result.UiState

suspend fun fetchBitmap(service: ProfileRepository): UiState {
    return try {
        // All three values must be non-null and non-empty. For example, an empty candidateId
        // yields "Authorization Error" without any network call.
        val authorized = !TokenStore.jwtToken.isNullOrEmpty() &&
                !TokenStore.userToken.isNullOrEmpty() &&
                !TokenStore.candidateId.isNullOrEmpty()

        if (authorized) {
            val jwtToken = TokenStore.jwtToken!!
            val userToken = TokenStore.userToken!!
            val candidateId = TokenStore.candidateId!!

            val response = service.photoService.download(jwtToken, userToken, candidateId)
            val imageBytes = response.bytes()
            val bitmap = BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.size)

            // decodeByteArray returns null when the bytes are not a decodable image, which is
            // reported here as a generic error.
            if (bitmap != null) {
                SuccessState(bitmap)
            } else {
                ErrorState("Something went wrong")
            }
        } else {
            ErrorState("Authorization Error")
        }
    }
    catch (e: Exception) {
        // Network, HTTP and read failures are all wrapped here together with their exception.
        ErrorState(e)
    }
}
