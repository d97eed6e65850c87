package app.profile.api

import okhttp3.ResponseBody
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Path

/**
 * The photo service: the candidate's profile photo as raw bytes. The JWT authorises the call; the
 * legacy user token goes along.
 */
interface PhotoApi {

    @GET("candidates/{candidateId}/photo")
    suspend fun getProfilePhoto(
        @Header("Authorization") jwtToken: String,
        @Header("x-legacy-auth") userToken: String,
        @Path("candidateId") candidateId: String
    ): ResponseBody
}
