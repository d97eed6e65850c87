/*
 * Uploads a file as a multipart part to the photo service under the same three-credential check,
 * returning the response body text. The Context is used only to read the localized authorization
 * error message.
 */
package app.profile.api

import android.content.Context
import app.auth2.TokenStore
import com.telrorix.app.jobs.R
import app.network.MultipartUtils
import app.auth.result.ErrorState
import app.auth.result.SuccessState
import app.auth.result.UiState

suspend fun uploadFile(fileName: String, fileData: ByteArray, contentType: String,
                       service: ProfileRepository, context: Context
): UiState {
    return try {
        val authorized = !TokenStore.jwtToken.isNullOrEmpty() &&
                !TokenStore.userToken.isNullOrEmpty() &&
                !TokenStore.candidateId.isNullOrEmpty()

        if (authorized) {
            val filePart = MultipartUtils.createFilePart(fileName, contentType, fileData)
            // The credentials are read straight from TokenStore after the check, so they are the
            // values that passed it unless TokenStore changes in between.
            val response = service.photoService.upload(TokenStore.jwtToken!!, TokenStore.userToken!!,
                TokenStore.candidateId!!, filePart)
            SuccessState(response.string())
        } else {
            // The failure text comes from string resources, unlike the fixed English messages used
            // elsewhere.
            ErrorState(context.getString(R.string.authorization_error))
        }
    }
    catch (e: Exception) {
        // Upload or body-read exceptions are wrapped here instead of being thrown to the caller.
        ErrorState(e)
    }
}
