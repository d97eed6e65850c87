/*
 * Sends raw bytes as a multipart file part to the document service, but only when all three stored
 * credentials are present. The whole response body is returned as text inside SuccessState.
 */
package app.profile.api

import app.auth2.TokenStore
import app.network.MultipartUtils
import app.auth.result.ErrorState
import app.auth.result.SuccessState
import app.auth.result.UiState

suspend fun uploadBytes(fileName: String, fileData: ByteArray, contentType: String, 
                        service: ProfileRepository
): UiState {
    return try {
        val authorized = !TokenStore.jwtToken.isNullOrEmpty() &&
                !TokenStore.userToken.isNullOrEmpty() &&
                !TokenStore.candidateId.isNullOrEmpty()

        if (authorized) {
            // The part is built only after the credential check passes, so a missing token costs
            // no request building.
            val filePart = MultipartUtils.createFilePart(fileName, contentType, fileData)
            val response = service.documentService.upload(TokenStore.jwtToken!!, TokenStore.userToken!!,
                TokenStore.candidateId!!, filePart)
            SuccessState(response.string())
        } else {
            ErrorState("Authorization Error")
        }
    }
    catch (e: Exception) {
        // Any exception thrown during the upload or while reading the body becomes an ErrorState
        // carrying that exception.
        ErrorState(e)
    }
}
