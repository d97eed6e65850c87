/*
 * Downloads the candidate's document from the document service and returns its body as text, gated
 * on the three stored credentials.
 */
package app.profile.api

import app.auth2.TokenStore
import app.auth.result.ErrorState
import app.auth.result.SuccessState

/**
 * Although the return type is Any, every path yields either a SuccessState or an ErrorState, so
 * callers must check the type themselves.
 */
suspend fun fetchText(service: ProfileRepository): Any {
    return try {
        val authorized = !TokenStore.jwtToken.isNullOrEmpty() &&
                !TokenStore.userToken.isNullOrEmpty() &&
                !TokenStore.candidateId.isNullOrEmpty()

        if (authorized) {
            val jwtToken = TokenStore.jwtToken!!
            val userToken = TokenStore.userToken!!
            val candidateId = TokenStore.candidateId!!

            val response = service.documentService.download(jwtToken, userToken, candidateId)
            // string() reads the entire body into memory at once.
            val text = response.string()
            SuccessState(text)
        } else {
            ErrorState("Authorization Error")
        }
    }
    catch (e: Exception) {
        ErrorState(e)
    }
}
